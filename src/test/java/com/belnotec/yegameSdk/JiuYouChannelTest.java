/*
 * Runs the demo on sdkChannelID 31. The server's answer routes the SDK to the JiuYou channel
 * plugin, which is built on UCGameSdk. The tests cover init with the game id and orientation,
 * login through the UC session id, role submission, pay with a server pre-order, logout, exit, and
 * starting from UCLoginActivity. A last test checks that destroying the game stops the SDK from
 * turning UC logouts into onLogout. Results come from the UCGameSdk, Demo and MergeSDK log tags
 * and from the requests and answers the MergeServer recorded.
 */
package com.belnotec.yegameSdk;

import static com.belnotec.yegameSdk.TestSupport.answerData;
import static com.belnotec.yegameSdk.TestSupport.click;
import static com.belnotec.yegameSdk.TestSupport.logged;
import static com.belnotec.yegameSdk.TestSupport.logs;
import static com.belnotec.yegameSdk.TestSupport.requests;
import static com.belnotec.yegameSdk.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnotec.yegameSdk.yegame.chinaSDK;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.SDKParams;
import com.demo.game.R;
import com.fenrotix.channel.jiuyou.JYsdkSDK;
import com.fenrotix.channel.jiuyou.UCLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Properties;

import cn.uc.gamesdk.UCGameSdk;

/** Issue 4: the JiuYou (UC) channel, which the server's sdkChannelID 31 picks through the SDK's plugin settings. */
@RunWith(RobolectricTestRunner.class)
public class JiuYouChannelTest extends DemoGameBase {

    /**
     * The channel the server hands back; it is also checked as the sdkChannelID field of the login
     * request.
     */
    private static final int JIUYOU_CHANNEL = 31;

    @Override
    protected int channel() {
        return JIUYOU_CHANNEL;
    }

    @Test
    public void initRegistersAndInitsUcWithTheGameId() throws Exception {
        launchAndInit();
        assertTrue(logged("UCGameSdk", "initSdk ParamInfo{gameId=1234567, orientation=LANDSCAPE}"));
        // On channel 31 the platform ChannelSDK must not be initialized.
        assertFalse("the platform channel is not started", logged("ChannelSDK", "wdInital"));
    }

    @Test
    public void initTakesThePortraitOrientationSetting() throws Exception {
        launchAndInit();
        // configs is private, so reflection changes ORIENTATION in the live SDKParams before init
        // is run again.
        Field configs = SDKParams.class.getDeclaredField("configs");
        configs.setAccessible(true);
        ((Properties) configs.get(chinaSDK.getInstance().getSDKParams())).setProperty("ORIENTATION", "portrait");
        // Calling the plugin's init directly makes it read the changed setting.
        JYsdkSDK.getInstance().init(demo);
        assertTrue(logged("UCGameSdk", "initSdk ParamInfo{gameId=1234567, orientation=PORTRAIT}"));
    }

    @Test
    public void loginChecksTheUcSessionWithTheServer() throws Exception {
        launchAndInit();
        loginAndWait();
        // The session id that UC returned at login, taken from the "login sid=" log line.
        String sid = logs("UCGameSdk").stream().filter(m -> m.startsWith("login sid=")).findFirst().get()
                .substring("login sid=".length());
        JSONObject posted = new JSONObject(requests(server, "us.login.check").get(0).get("extension"));
        // The SDK must post that session id as the token for the server's login check.
        assertEquals(sid, posted.getString("token"));
        // Request parameters are strings, so the channel is compared as "31".
        assertEquals(String.valueOf(JIUYOU_CHANNEL), requests(server, "us.login.check").get(0).get("sdkChannelID"));
        JSONObject token = new JSONObject(logs("Demo").stream().filter(m -> m.contains("token_bg")).findFirst().get());
        assertEquals(answerData(server, "us.login.check").getString("userID"), token.getString("userID"));
    }

    @Test
    public void roleDataReachesUcAndTheServerAfterLogin() throws Exception {
        launchAndInit();
        loginAndWait();
        click(demo, R.id.button_submit);
        waitUntil("us.info.user", () -> !requests(server, "us.info.user").isEmpty());
        String submitted = logs("UCGameSdk").stream().filter(m -> m.startsWith("submitRoleData")).findFirst().get();
        // Each field of the demo's role must appear in UC's submitRoleData log line.
        for (String value : new String[]{"roleId=241909000056", "roleName=赵子龙", "roleLevel=1",
                "roleCTime=20180909", "zoneId=4667", "zoneName=天地140服"}) {
            assertTrue(submitted, submitted.contains(value));
        }
    }

    @Test
    public void payWithAPreOrderHandsTheServersOrderToUc() throws Exception {
        launchAndInit();
        loginAndWait();
        PayParams params = new PayParams();
        params.setPrice(6);
        params.setBuyNum(1);
        params.setOrderID("game-order-7");
        BelnoTecSDK.getInstance().sdkPay(params, true);
        // The wait ends when MergeSDK logs that the pay page closed, after UC's pay call.
        waitUntil("the pay page closed", () -> logs("MergeSDK").contains("页面关闭"));
        JSONObject order = answerData(server, "cp.pay.create");
        // The server's order answer carries the UC pay fields in extension, and each must reach UC
        // unchanged.
        JSONObject extension = order.getJSONObject("extension");
        String paid = logs("UCGameSdk").stream().filter(m -> m.startsWith("pay ")).findFirst().get();
        assertTrue(paid, paid.contains("cpOrderId=" + order.getString("orderID")));
        for (String key : new String[]{"callbackInfo", "accountId", "sign", "amount", "notifyUrl"}) {
            assertTrue(paid, paid.contains(key + "=" + extension.getString(key)));
        }
        // callbackInfo carries the game's order id, and amount is the price with two decimals, so
        // 6 gives "6.00".
        assertEquals("game-order-7", extension.getString("callbackInfo"));
        assertEquals("6.00", extension.getString("amount"));
    }

    @Test
    public void payWithoutTheServersOrderFailsWithMinus50() throws Exception {
        launchAndInit();
        // The demo button pays without a pre-order. This channel needs the server's order, so the
        // game gets -50 and UC is never asked to pay.
        click(demo, R.id.button_pay);
        assertTrue(logs("Demo").contains("-50==="));
        assertFalse(logs("UCGameSdk").stream().anyMatch(m -> m.startsWith("pay ")));
    }

    @Test
    public void logoutAfterLoginGivesOnLogout() throws Exception {
        launchAndInit();
        loginAndWait();
        // Logout goes through UC, and UC's logout then reaches the game as onLogout.
        BelnoTecSDK.getInstance().sdkLogout();
        TestSupport.idle();
        assertTrue(logs("UCGameSdk").contains("logout"));
        assertTrue(logs("Demo").contains("onLogout"));
    }

    @Test
    public void exitIsUcsAndEndsTheGame() throws Exception {
        launchAndInit();
        // Unlike the platform channel, UC supports exit, so sdkExit hands over to UC and the
        // activity finishes.
        assertTrue(BelnoTecSDK.getInstance().sdkIsSupportExit());
        BelnoTecSDK.getInstance().sdkExit();
        assertTrue(logs("UCGameSdk").contains("exit"));
        assertTrue(demo.isFinishing());
    }

    @Test
    public void ucLoginActivityStartsTheLoginFlow() throws Exception {
        launchAndInit();
        // Starting UCLoginActivity on its own begins a login that ends in exactly one server
        // check.
        Robolectric.buildActivity(UCLoginActivity.class).setup();
        waitUntil("onLoginResult", () -> logged("Demo", "token_bg"));
        assertEquals(1, requests(server, "us.login.check").size());
    }

    @Test
    public void ucLoginActivityBeforeInitDoesNotCrash() throws Exception {
        launch("ANOTHER_APP");
        waitUntil("onResult(-10)", () -> logs("Demo").contains("-10==="));
        Robolectric.buildActivity(UCLoginActivity.class).setup();
        // Before a successful init, the login fails with AliNotInitException. MergeSDK logs it
        // instead of crashing, and no login check is sent.
        assertTrue(logs("MergeSDK").contains("AliNotInitException"));
        assertTrue(requests(server, "us.login.check").isEmpty());
    }

    @Test
    public void destroyingTheGameUnregistersTheReceiver() throws Exception {
        launchAndInit();
        loginAndWait();
        controller.pause().stop().destroy();
        // After destroy, a UC logout still happens, but the game must no longer receive onLogout.
        UCGameSdk.defaultSdk().logout(demo, null);
        assertTrue(logs("UCGameSdk").contains("logout"));
        assertFalse(logs("Demo").contains("onLogout"));
    }
}
