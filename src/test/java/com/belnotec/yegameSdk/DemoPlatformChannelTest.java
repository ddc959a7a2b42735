/*
 * Runs the demo activity end to end on channel 2 against a MergeServer. Results are read from the
 * Robolectric log tags Demo, ChannelSDK and MergeSDK and from the requests and answers the server
 * recorded. Init is tested on success, on an app id the server does not serve, with the server
 * down, on a failure code and with no network. The other tests cover login, role submission, pay
 * with and without a pre-order, id verification, logout and switch, exit, and lifecycle
 * forwarding. Demo log entries such as "-10===" carry the result codes the game receives.
 */
package com.belnotec.yegameSdk;

import static com.belnotec.yegameSdk.TestSupport.answerData;
import static com.belnotec.yegameSdk.TestSupport.logged;
import static com.belnotec.yegameSdk.TestSupport.logs;
import static com.belnotec.yegameSdk.TestSupport.requests;
import static com.belnotec.yegameSdk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.belnotec.yegameSdk.yegame.chinaImpl;
import com.belnotec.yegameSdk.yegame.impl.UploadInfoManager;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.demo.game.R;
import com.sdk.inner.platform.Commplatform;
import com.sun.net.httpserver.HttpServer;
import com.syvadex.bggameSdk.bggameDemo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;



/** Issue 3: the demo game screen on the platform channel (sdkChannelID 2), against the stand-in merge server. */
@RunWith(RobolectricTestRunner.class)
public class DemoPlatformChannelTest extends DemoGameBase {

    @Override
    protected int channel() {
        // The sdkChannelID the server answers with, which selects the platform channel;
        // DemoGameBase passes it to startServer.
        return 2;
    }

    private void click(int id) {
        TestSupport.click(demo, id);
    }

    private static void clickDialog(int which) {
        // Takes the most recently shown AlertDialog, so call it right after the action that opens
        // the dialog under test.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Button handlers may post work to the main looper, and idling runs that work before the
        // next assertion.
        TestSupport.idle();
    }

    private static String latestDialogMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void initTakesThePlatformChannel() throws Exception {
        launchAndInit();
        // Init must ask the server for channel info exactly once.
        assertEquals(1, requests(server, "us.info.channel").size());
        // The channel SDK receives the app id prefixed with the channel number: 2 and YOUR_APP_ID
        // give 2_YOUR_APP_ID.
        assertTrue(logged("ChannelSDK", "wdInital appId=2_YOUR_APP_ID"));
    }

    @Test
    public void initWithAnAppIdTheServerDoesNotServeFails() throws Exception {
        // The server serves only ANOTHER_APP while the SDK sends YOUR_APP_ID, so init must end in
        // -10 and never reach onInit.
        launch("ANOTHER_APP");
        waitUntil("onResult(-10)", () -> logs("Demo").contains("-10==="));
        assertTrue(logged("MergeSDK", "appID YOUR_APP_ID is not served here"));
        assertFalse(logs("Demo").contains("onInit"));
    }

    @Test
    public void initWithTheServerDownFails() throws Exception {
        server = TestSupport.startServer("YOUR_APP_ID", 2, null);
        // Stopping the server right away leaves MERGE_AUTH_URL pointing at a port with no
        // listener, so the connection itself fails.
        server.stop();
        Robolectric.buildActivity(bggameDemo.class).setup();
        waitUntil("onResult(-10)", () -> logs("Demo").contains("-10==="));
        assertFalse(logs("Demo").contains("onInit"));
    }

    @Test
    public void initWithAServerFailureCodeOfMinusOneGivesMinus11() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            // HTTP 200 with state.code -1 is a refusal by the server. It must give -11, not the
            // -10 of a failed connection.
            byte[] body = "{\"state\":{\"code\":-1,\"msg\":\"busy\"},\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        try {
            // Points the SDK at this handler instead of a MergeServer. Port 0 above lets the
            // system choose a free port.
            TestSupport.putMetaData("MERGE_AUTH_URL", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
            Robolectric.buildActivity(bggameDemo.class).setup();
            waitUntil("onResult(-11)", () -> logs("Demo").contains("-11==="));
            assertFalse(logs("Demo").contains("onInit"));
        } finally {
            // Stopped in finally so that a timed-out wait does not leave the port bound.
            failing.stop(0);
        }
    }

    @Test
    public void aLoginTheServerRefusesGivesMinus60() throws Exception {
        launchAndInit();
        // Feeds an empty JSON login result straight to chinaImpl, without the button. The login
        // extension then has no token, and the game gets -60.
        chinaImpl.getInstance().onLoginResult("{}");
        waitUntil("onResult(-60)", () -> logs("Demo").contains("-60==="));
        assertTrue(logged("MergeSDK", "no token in the login extension"));
    }

    @Test
    public void initWithoutNetworkShowsTheRetryDialogAndRetries() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, SDKTools.isNetworkAvailable returns false, so init stops before
        // any request is sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch("YOUR_APP_ID");
        // The dialog appears during setup, and the failure reason follows the colon.
        assertEquals("未初始化成功:网络连接失败", latestDialogMessage());
        assertTrue(requests(server, "us.info.channel").isEmpty());
        // The positive button retries init, and this test expects the retry to reach onInit.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        waitUntil("onInit after 重试", () -> logs("Demo").contains("onInit"));
    }

    @Test
    public void loginGivesTheServersUser() throws Exception {
        launchAndInit();
        loginAndWait();
        JSONObject user = answerData(server, "us.login.check");
        // The Demo log line with token_bg is the JSON the game received in onLoginResult.
        String logged = logs("Demo").stream().filter(m -> m.contains("token_bg")).findFirst().get();
        JSONObject token = new JSONObject(logged);
        assertEquals(user.getString("userID"), token.getString("userID"));
        assertEquals(user.getString("sdkUserID"), token.getString("sdkUserID"));
        // The login check must post a JSON extension that includes the channel's token.
        assertTrue(new JSONObject(requests(server, "us.login.check").get(0).get("extension")).has("token"));
    }

    @Test
    public void loginBeforeInitSucceededShowsTheRetryDialog() throws Exception {
        launch("ANOTHER_APP");
        waitUntil("onResult(-10)", () -> logs("Demo").contains("-10==="));
        // Login after a failed init must not reach the channel. It shows the retry dialog with the
        // init failure reason.
        click(R.id.button_login);
        assertEquals("未初始化成功:appID YOUR_APP_ID is not served here", latestDialogMessage());
        assertFalse(logged("ChannelSDK", "wdLogin"));
    }

    @Test
    public void submitNeedsLoginThenReachesTheChannelAndTheServer() throws Exception {
        launchAndInit();
        // Submitting before login gives -40 and sends no role data to the server.
        click(R.id.button_submit);
        assertTrue(logs("Demo").contains("-40==="));
        assertTrue(requests(server, "us.info.user").isEmpty());

        loginAndWait();
        click(R.id.button_submit);
        waitUntil("us.info.user", () -> !requests(server, "us.info.user").isEmpty());
        // These role and server values come from the demo's submit button and must reach the
        // channel unchanged.
        assertTrue(logged("ChannelSDK", "wdSubExtraData type=3 server=4667/天地140服 role=241909000056/赵子龙/1"));
        JSONObject role = new JSONObject(requests(server, "us.info.user").get(0).get("extension"));
        assertEquals(answerData(server, "us.login.check").getString("userID"), role.getString("userID"));
        // The role report must carry the same udid as init, which matches SDKTools.creatUUID
        // caching one id.
        String initUdid = new JSONObject(requests(server, "us.info.channel").get(0).get("extension")).getString("udid");
        assertEquals(initUdid, role.getString("udid"));
    }

    @Test
    public void payTheTypedPriceIsAnsweredUnpaid() throws Exception {
        launchAndInit();
        ((EditText) demo.findViewById(R.id.text)).setText("");
        click(R.id.button_pay);
        // An empty price field must stop the pay before the channel is called.
        assertFalse("no price, no pay", logged("ChannelSDK", "wdPay"));
        ((EditText) demo.findViewById(R.id.text)).setText("6");
        click(R.id.button_pay);
        // The typed "6" reaches the channel as the float 6.0.
        assertTrue(logged("ChannelSDK", "wdPay totalFee=6.0"));
        // resetSdk leaves the platform's pay answer false, so the game gets -50.
        assertTrue(logs("Demo").contains("-50==="));
    }

    @Test
    public void payWithAPreOrderUsesTheServersOrder() throws Exception {
        launchAndInit();
        loginAndWait();
        PayParams params = new PayParams();
        params.setPrice(6);
        params.setBuyNum(2);
        params.setOrderID("game-order-1");
        params.setProductID("101");
        // true requests a server pre-order (cp.pay.create) before the channel is asked to pay.
        BelnoTecSDK.getInstance().sdkPay(params, true);
        waitUntil("the channel's pay", () -> logged("ChannelSDK", "wdPay"));
        JSONObject order = new JSONObject(requests(server, "cp.pay.create").get(0).get("extension"));
        // Price 6 times count 2 gives 12. The server receives 1200, a hundred times that, and the
        // channel gets totalFee 12.0.
        assertEquals(1200.0, order.getDouble("total"), 0.001);
        assertEquals("game-order-1", order.getString("gameOrder"));
        String orderID = answerData(server, "cp.pay.create").getString("orderID");
        assertTrue(logged("ChannelSDK", "totalFee=12.0"));
        // The channel pays under the orderID the server created, not the game's own order id.
        assertTrue(logged("ChannelSDK", "orderId=" + orderID));
        assertTrue(logs("Demo").contains("-50==="));
    }

    @Test
    public void aPreOrderThatFailsNeverReachesTheChannel() throws Exception {
        launchAndInit();
        // With the server stopped, cp.pay.create fails, which must end in -50 without calling the
        // channel.
        server.stop();
        BelnoTecSDK.getInstance().sdkPay(new PayParams(), true);
        waitUntil("onResult(-50)", () -> logs("Demo").contains("-50==="));
        assertFalse(logged("ChannelSDK", "wdPay"));
    }

    @Test
    public void aPaidOrderIsCheckedWithTheServer() throws Exception {
        launchAndInit();
        // The platform reports the payment as paid, so the SDK confirms it with us.pay.checkPay
        // instead of answering -50.
        Commplatform.setPayAnswer(true);
        BelnoTecSDK.getInstance().sdkPay(new PayParams(), true);
        waitUntil("us.pay.checkPay", () -> !requests(server, "us.pay.checkPay").isEmpty());
        String orderID = answerData(server, "cp.pay.create").getString("orderID");
        JSONObject checked = new JSONObject(requests(server, "us.pay.checkPay").get(0).get("extension"));
        assertEquals(orderID, checked.getString("orderID"));
        assertFalse(logs("Demo").contains("-50==="));
    }

    @Test
    public void adReportingWithoutAPlatformChannelDoesNotCrash() {
        // Each report runs with no platform channel set up, and the test passes if none of them
        // throws.
        UploadInfoManager upload = UploadInfoManager.getInstance();
        upload.register();
        upload.login();
        upload.createRole("1", "4667", "天地140服", "241909000056", "赵子龙", "1", "0", "");
        upload.levelUp("2", "4667", "天地140服", "241909000056", "赵子龙", "2", "0", "");
        upload.pay(new PayParams());
    }

    @Test
    public void realNameButtonReachesTheChannelsIdVerification() throws Exception {
        launchAndInit();
        // In this demo the share button starts real-name verification.
        click(R.id.button_share);
        assertTrue(logs("ChannelSDK").contains("wdIDVerification"));
        assertTrue(logs("MergeSDK").contains("onIDVerification......"));
    }

    @Test
    public void switchAndLogoutGiveOnLogout() throws Exception {
        launchAndInit();
        click(R.id.button_logout);
        // Logout before login must not reach the channel.
        assertFalse("logout before login does nothing", logs("ChannelSDK").contains("wdLogout"));

        loginAndWait();
        click(R.id.button_logout);
        assertTrue(logs("Demo").contains("onLogout"));

        click(R.id.button_switch);
        // Switching account also logs out, so after logout and switch there are two wdLogout and
        // two onLogout entries.
        assertEquals(2, logs("ChannelSDK").stream().filter("wdLogout"::equals).count());
        assertEquals(2, logs("Demo").stream().filter("onLogout"::equals).count());
    }

    @Test
    public void exitAsksForConfirmation() throws Exception {
        launchAndInit();
        // The platform channel reports no exit support of its own, so the demo shows its own
        // confirmation dialog.
        assertFalse(BelnoTecSDK.getInstance().sdkIsSupportExit());
        click(R.id.button_exit);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The positive button keeps the game running; the neutral button below finishes it.
        assertFalse("好吧 keeps the game open", demo.isFinishing());

        // The back button opens the same exit dialog.
        demo.onBackPressed();
        TestSupport.idle();
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        assertTrue("一会再玩 ends the game", demo.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannelSdk() throws Exception {
        launchAndInit();
        // Walks the activity through pause, resume, stop and destroy; each step must show up in
        // the ChannelSDK log.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(logs("ChannelSDK").contains("onActivityPause"));
        assertTrue(logs("ChannelSDK").contains("onActivityResume"));
        assertTrue(logs("ChannelSDK").contains("onActivityDestroy"));
    }
}
