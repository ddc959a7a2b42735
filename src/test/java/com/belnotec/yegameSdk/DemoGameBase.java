package com.belnotec.yegameSdk;

import static com.belnotec.yegameSdk.TestSupport.logged;
import static com.belnotec.yegameSdk.TestSupport.logs;
import static com.belnotec.yegameSdk.TestSupport.waitUntil;

import com.demo.game.R;
import com.syvadex.bggameSdk.bggameDemo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import mergeserver.MergeServer;

/** The demo game launched against the stand-in merge server, with its permissions granted. */
public abstract class DemoGameBase {

    protected MergeServer server;
    protected ActivityController<bggameDemo> controller;
    protected bggameDemo demo;

    /** The sdkChannelID that the server gives. */
    protected abstract int channel();

    @Before
    public void setUp() throws Exception {
        // Without this reset, the singletons would carry init and login state over from the
        // previous test.
        TestSupport.resetSdk();
        TestSupport.grantPermissions();
    }

    @After
    public void tearDown() {
        // server is null when the test never launched or started no server of its own.
        if (server != null) {
            server.stop();
        }
    }

    protected void launch(String servedAppId) throws Exception {
        server = TestSupport.startServer(servedAppId, channel(), null);
        controller = Robolectric.buildActivity(bggameDemo.class).setup();
        demo = controller.get();
    }

    protected void launchAndInit() throws Exception {
        launch("YOUR_APP_ID");
        // Init talks to the server off the main thread. The demo logs onInit only once init
        // succeeds.
        waitUntil("onInit", () -> logs("Demo").contains("onInit"));
    }

    /** The demo's login button, then the server's check of the channel's login. */
    protected void loginAndWait() {
        TestSupport.click(demo, R.id.button_login);
        // Login is done once the demo logs its result containing token_bg.
        waitUntil("onLoginResult", () -> logged("Demo", "token_bg"));
    }
}
