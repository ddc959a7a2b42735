package com.belnotec.yegameSdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Sets a meta-data value of the application, as the manifest would. */
    public static void putMetaData(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
        metaData.putString(key, value);
    }
}
