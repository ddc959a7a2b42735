/*
 * Robolectric tests for the H5 game shell: each test starts a MergeServer that serves app id
 * "YOUR_APP_ID" with sdkChannelID 2 and GAME_URL, opens WebViewActivity, takes its WebView, and
 * takes the object registered under "fenrotix" to call the page's bridge methods directly. Answers
 * are read back in three places: the last URL the WebView loaded (the shell answers the page with
 * "javascript:" URLs), the server's logged requests, and the log tags. Many steps finish off the
 * calling thread, so tests poll with waitUntil instead of asserting at once.
 */
package com.belnotec.yegameSdk;

import static com.belnotec.yegameSdk.TestSupport.answerData;
import static com.belnotec.yegameSdk.TestSupport.logged;
import static com.belnotec.yegameSdk.TestSupport.logs;
import static com.belnotec.yegameSdk.TestSupport.requests;
import static com.belnotec.yegameSdk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnotec.yegameSdk.yegame.ui.WebViewActivity;
import com.sdk.inner.platform.ControlCenter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import mergeserver.MergeServer;

/** Issue 5: the H5 game shell and its JavaScript bridge "fenrotix", on the platform channel. */
@RunWith(RobolectricTestRunner.class)
public class WebViewShellTest {

    /**
     * Seeing the WebView load this address is how the tests know that init with the server has
     * finished.
     */
    private static final String GAME_URL = "https://game.example/h5/index.html";

    private MergeServer server;
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity shell;
    private WebView webView;
    private WebViewActivity.JSInterface page;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSdk();
        // The server builds the channel app id as sdkChannelID + "_" + appID, so these arguments
        // give the page "2_YOUR_APP_ID".
        server = TestSupport.startServer("YOUR_APP_ID", 2, GAME_URL);
    }

    @After
    public void tearDown() {
        // A fresh server starts in every setUp, so each one is stopped here whether the test
        // passed or failed.
        server.stop();
    }

    private void open() {
        // setup() drives the activity through create, start and resume, so the shell has built its
        // WebView before the lookups below.
        controller = Robolectric.buildActivity(WebViewActivity.class).setup();
        shell = controller.get();
        // The WebView is taken as the first child of the content frame; this cast fails if the
        // shell puts another view there first.
        webView = (WebView) ((ViewGroup) shell.findViewById(android.R.id.content)).getChildAt(0);
        // If the shell registered no interface under "fenrotix" this is null, and every bridge
        // call in a test throws.
        page = (WebViewActivity.JSInterface) shadowOf(webView).getJavascriptInterface("fenrotix");
    }

    private void openAndInit() {
        // Permissions are granted before opening so the shell skips its request and inits at once,
        // unlike startWithoutPermissionsAsksThenInits.
        TestSupport.grantPermissions();
        open();
        waitUntil("the game page", () -> GAME_URL.equals(lastUrl()));
    }

    private String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void waitForUrl(String prefix) {
        // The null check covers the time before the WebView has loaded anything.
        waitUntil(prefix, () -> lastUrl() != null && lastUrl().startsWith(prefix));
    }

    /** The login JSON that the page gets, read from the JavaScript string literal as the page would. */
    private JSONObject loginAndReadCallback() throws Exception {
        page.apkLogin();
        waitForUrl("javascript:asgdLoginCallback('");
        String call = lastUrl();
        // Cuts the prefix and the closing "')" to leave only the string literal, e.g.
        // "javascript:asgdLoginCallback('{...}')" gives "{...}".
        String literal = call.substring("javascript:asgdLoginCallback('".length(), call.length() - "')".length());
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            // A bare single quote would end the JavaScript string, so the page would not get the
            // whole JSON.
            if (c == '\'') {
                fail("an unescaped quote ends the string early: " + call);
            }
            // A backslash escapes the next character, so ++i skips to it and it is kept as is: \'
            // becomes ' and \\ becomes \.
            json.append(c == '\\' ? literal.charAt(++i) : c);
        }
        return new JSONObject(json.toString());
    }

    @Test
    public void startInitsAndLoadsTheServersGameAddress() {
        openAndInit();
        // Exactly one us.info.channel request shows that init asked the server once.
        assertEquals(1, requests(server, "us.info.channel").size());
    }

    @Test
    public void startWithoutPermissionsAsksThenInits() {
        open();
        ShadowActivity.PermissionsRequest request = shadowOf(shell).getLastRequestedPermission();
        // Without granted permissions the shell asks with request code 100, sends nothing to the
        // server, and the page sees an empty app id.
        assertEquals(100, request.requestCode);
        assertTrue(requests(server, "us.info.channel").isEmpty());
        assertEquals("", page.getRealAppid());

        // Grants every requested permission and answers with the same code 100, which lets init go
        // ahead.
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shell.onRequestPermissionsResult(100, request.requestedPermissions, granted);
        waitUntil("the game page", () -> GAME_URL.equals(lastUrl()));
    }

    @Test
    public void onlyTheGamesOwnSiteOpensInTheBridgedWebView() {
        openAndInit();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A URL on the game's own host loads in the bridged WebView.
        client.shouldOverrideUrlLoading(webView, "https://game.example/h5/level2.html");
        assertEquals("https://game.example/h5/level2.html", lastUrl());

        // Another host is not loaded here: the last URL stays the same, and an ACTION_VIEW intent
        // carries the address to an outside browser instead.
        client.shouldOverrideUrlLoading(webView, "https://other.example/page.html");
        assertEquals("https://game.example/h5/level2.html", lastUrl());
        Intent browser = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page.html", browser.getDataString());
    }

    @Test
    public void loginAnswersThePageWithTheServersUser() throws Exception {
        openAndInit();
        JSONObject result = loginAndReadCallback();
        // A state code of 1 is the server's success answer.
        assertEquals(1, result.getJSONObject("state").getInt("code"));
        JSONObject data = result.getJSONObject("data");
        // The fields the page gets must match the user in the server's answer to us.login.check.
        JSONObject user = answerData(server, "us.login.check");
        assertEquals(user.getString("userID"), data.getString("userID"));
        assertEquals(user.getString("token"), data.getString("token"));
        assertEquals(user.getString("sdkUserName"), data.getString("sdkUserName"));
    }

    @Test
    public void theLoginTokenStaysOutOfTheLogWithoutDebug() throws Exception {
        // The meta-data is set before opening so the shell reads it when it starts.
        TestSupport.putMetaData("LOG_DEBUG", "false");
        openAndInit();
        String token = loginAndReadCallback().getJSONObject("data").getString("token");
        // Nothing logged under "MergeSDK" may contain the login token.
        assertFalse(logged("MergeSDK", token));
    }

    @Test
    public void payWithThePagesOrderIsAnsweredUnpaid() throws Exception {
        openAndInit();
        loginAndReadCallback();
        // The last two arguments are the page's order and the role level, which the order's
        // extension must carry through.
        page.apkPay(6, "天地140服", "4667", "赵子龙", "241909000056", "100元宝", "101", "extra", "h5-order-1", 3);
        // The channel stub answers -3 unpaid unless setPayAnswer(true) was called, and the page
        // sees that as asgdResult('-50').
        waitUntil("asgdResult", () -> "javascript:asgdResult('-50')".equals(lastUrl()));
        JSONObject order = new JSONObject(requests(server, "cp.pay.create").get(0).get("extension"));
        assertEquals("h5-order-1", order.getString("gameOrder"));
        assertEquals(3, order.getInt("roleLevel"));
        // The channel's orderId must be the orderID the server created, which shows the server's
        // order reaches wdPay.
        assertTrue(logged("ChannelSDK", "orderId=" + answerData(server, "cp.pay.create").getString("orderID")));
    }

    @Test
    public void submitInfoNeedsLoginThenReachesTheChannelAndTheServer() throws Exception {
        openAndInit();
        // Before login the shell refuses role data and answers the page with asgdResult('-40').
        page.apkSubmitInfo(3, "241909000056", "赵子龙", "5", 4667, "天地140服", 1600000000, 0);
        waitUntil("asgdResult", () -> "javascript:asgdResult('-40')".equals(lastUrl()));

        loginAndReadCallback();
        page.apkSubmitInfo(3, "241909000056", "赵子龙", "5", 4667, "天地140服", 1600000000, 0);
        waitUntil("us.info.user", () -> !requests(server, "us.info.user").isEmpty());
        // The arguments map onto the log line as dataType 3, server 4667/天地140服 and role
        // 241909000056/赵子龙/5.
        assertTrue(logged("ChannelSDK", "wdSubExtraData type=3 server=4667/天地140服 role=241909000056/赵子龙/5"));
    }

    @Test
    public void logoutAndSwitchReloadTheGame() throws Exception {
        openAndInit();
        loginAndReadCallback();
        page.apkLogout();
        // After login the last URL is the javascript callback, so seeing GAME_URL again shows the
        // game was reloaded.
        waitUntil("the game page", () -> GAME_URL.equals(lastUrl()));

        loginAndReadCallback();
        page.apkSwitch();
        waitUntil("the game page", () -> GAME_URL.equals(lastUrl()));
        // Logout and switch each call wdLogout once, so the count is 2.
        assertEquals(2, logs("ChannelSDK").stream().filter("wdLogout"::equals).count());
    }

    /** Keeps the test's process alive where the shell ends it. */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Turns System.exit into an exception that the test can catch and read.
            throw new SecurityException("System.exit(" + status + ")");
        }
    }

    @Test
    public void exitAndBackAskThenEndTheGame() {
        openAndInit();
        page.apkExit();
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
        // The positive button of the exit dialog keeps the game open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(shell.isFinishing());

        shell.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Back shows the dialog again; its neutral button ends the game.
        again.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Installed only around the idle that runs the exit, and removed in finally so no later
        // code runs under it.
        System.setSecurityManager(new NoExit());
        try {
            TestSupport.idle();
            fail("the shell ends the process");
        } catch (SecurityException e) {
            assertEquals("System.exit(0)", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(shell.isFinishing());
    }

    @Test
    public void pageQueriesAnswerFromTheSdk() {
        openAndInit();
        assertEquals("2", page.apkVersion());
        // This is the channel app id from the server's extension, sdkChannelID "2" + "_" +
        // "YOUR_APP_ID".
        assertEquals("2_YOUR_APP_ID", page.getRealAppid());
        String udid = page.apkgetUdid();
        assertFalse(udid.isEmpty());
        // The udid is the device id that wdInital stored in BaseInfo.
        assertEquals(ControlCenter.getInstance().getBaseInfo().UUID, udid);
        page.apkCheckRedState(true);
        // The main looper is idled before checking the log, since the call's logging may run there
        // after apkCheckRedState returns.
        TestSupport.idle();
        assertTrue(logs("gameSDK").contains("apkCheckRedState:true"));
    }
}
