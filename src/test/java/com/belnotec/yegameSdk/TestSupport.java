package com.belnotec.yegameSdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.belnotec.yegameSdk.yegame.PluginFactory;
import com.belnotec.yegameSdk.yegame.base.Comm;
import com.belnotec.yegameSdk.yegame.chinaImpl;
import com.belnotec.yegameSdk.yegame.chinaSDK;
import com.belnotec.yegameSdk.yegame.impl.Channel_gameSDK;
import com.belnotec.yegameSdk.yegame.plugin.plgPay;
import com.belnotec.yegameSdk.yegame.plugin.plgUser;
import com.fenrotix.channel.jiuyou.JYsdkSDK;
import com.sdk.ChannelSDK;
import com.sdk.inner.platform.Commplatform;
import com.sdk.inner.platform.ControlCenter;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.uc.gamesdk.UCGameSdk;
import mergeserver.MergeServer;

/** Shared steps of the tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Sets a meta-data value of the application, as the manifest would. */
    public static void putMetaData(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // This writes into the package info that Robolectric serves, so the SDK's later meta-data
        // reads see the value.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
        metaData.putString(key, value);
    }

    /** Singletons keep their state in one sandbox: start each test from new ones. */
    public static void resetSdk() throws ReflectiveOperationException {
        // Each class needs a static field named instance, or setup fails with
        // NoSuchFieldException. A new singleton must be added here too.
        Class<?>[] singletons = {BelnoTecSDK.class, Comm.class, chinaSDK.class, chinaImpl.class, PluginFactory.class,
                plgUser.class, plgPay.class, Channel_gameSDK.class, JYsdkSDK.class, ChannelSDK.class,
                ControlCenter.class, UCGameSdk.class};
        for (Class<?> singleton : singletons) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The pay answer is static as well, so it goes back to unpaid.
        Commplatform.setPayAnswer(false);
    }

    /** Starts the stand-in merge server and points the SDK at it. */
    public static MergeServer startServer(String appId, int sdkChannelID, String gameUrl) throws IOException {
        // Port 0 lets the server pick a free port. getUrl then gives the address to put in
        // MERGE_AUTH_URL.
        MergeServer server = new MergeServer(appId, sdkChannelID, gameUrl, 0);
        server.start();
        putMetaData("MERGE_AUTH_URL", server.getUrl());
        return server;
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds: the SDK's server calls run on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Waits at most 10 seconds, checking every 10 ms. The looper runs before each check so
        // that posted callbacks have landed.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On timeout the test fails, naming what it was waiting for.
        fail("timed out waiting for " + what);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the activity, as a player would. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The messages logged under the tag. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static boolean logged(String tag, String message) {
        return logs(tag).stream().anyMatch(m -> m.contains(message));
    }

    /** The requests for the service that the server answered. */
    public static List<Map<String, String>> requests(MergeServer server, String service) {
        List<Map<String, String>> found = new ArrayList<>();
        // Copied before iterating, because the server adds requests from its own threads.
        for (Map<String, String> request : new ArrayList<>(server.requests())) {
            if (service.equals(request.get("service"))) {
                found.add(request);
            }
        }
        return found;
    }

    /** The "data" of the server's answer to the latest request for the service. */
    public static JSONObject answerData(MergeServer server, String service) throws Exception {
        List<Map<String, String>> found = requests(server, service);
        // Uses the latest answer only. Throws if the service was never requested.
        return new JSONObject(found.get(found.size() - 1).get("answer")).getJSONObject("data");
    }
}
