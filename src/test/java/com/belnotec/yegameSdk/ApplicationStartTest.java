/*
 * Robolectric checks of startup. The application built from the manifest is chinaApplication and
 * sets CrashHandler as the default uncaught-exception handler. It forwards attach, create and
 * configuration-change callbacks to a proxy class named in meta-data. The demo activity inflates
 * its price field, login button and result view. SDKTools.creatUUID returns the same non-empty id
 * on repeated calls.
 */
package com.belnotec.yegameSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.EditText;

import com.belnotec.yegameSdk.yegame.IApplicationListener;
import com.belnotec.yegameSdk.yegame.SDKTools;
import com.belnotec.yegameSdk.yegame.chinaApplication;
import com.belnotec.yegameSdk.yegame.utils.CrashHandler;
import com.demo.game.R;
import com.syvadex.bggameSdk.bggameDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Issue 2: the application and the demo screen start. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    /** A game's proxy application, named by the meta-data APPLICATION_PROXY_NAME. */
    public static class RecordingProxy implements IApplicationListener {
        /**
         * Static, so that the proxy instance chinaApplication creates and the test read one shared
         * list. The test clears it first so that calls from earlier runs do not leak in.
         */
        static final List<String> calls = new ArrayList<>();

        @Override
        public void onProxyCreate() {
            calls.add("create");
        }

        @Override
        public void onProxyAttachBaseContext(Context base) {
            calls.add("attach");
        }

        @Override
        public void onProxyConfigurationChanged(Configuration config) {
            calls.add("configuration");
        }
    }

    @Test
    public void chinaApplicationStartsAndInstallsTheCrashHandler() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric instantiates the application class named in the manifest, so this checks
        // that the manifest names chinaApplication.
        assertTrue(app instanceof chinaApplication);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void chinaApplicationForwardsToTheProxyApplication() {
        // Set before attachBaseContext because the expected list starts with "attach", so the
        // proxy must already be found at that point.
        TestSupport.putMetaData("APPLICATION_PROXY_NAME", RecordingProxy.class.getName());
        RecordingProxy.calls.clear();
        chinaApplication app = new chinaApplication();
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        app.onCreate();
        app.onConfigurationChanged(new Configuration());
        // The expected order follows the Application lifecycle: attach, then create, then a
        // configuration change.
        assertEquals(List.of("attach", "create", "configuration"), RecordingProxy.calls);
    }

    @Test
    public void demoOpensWithItsLayoutAndThePriceField() {
        bggameDemo demo = Robolectric.buildActivity(bggameDemo.class).setup().get();
        EditText price = demo.findViewById(R.id.text);
        assertNotNull(price);
        // The price field opens with text that parses to 1.0, e.g. "1" or "1.0".
        assertEquals(1.0f, Float.parseFloat(price.getText().toString()), 0f);
        assertNotNull(demo.findViewById(R.id.button_login));
        assertNotNull(demo.findViewById(R.id.result));
    }

    @Test
    public void creatUUIDKeepsOneDeviceId() {
        Context context = RuntimeEnvironment.getApplication();
        String udid = SDKTools.creatUUID(context);
        assertFalse(udid.isEmpty());
        // The second call must read the cached id instead of generating a new UUID.
        assertEquals(udid, SDKTools.creatUUID(context));
    }
}
