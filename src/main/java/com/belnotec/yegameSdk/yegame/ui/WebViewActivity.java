/*
 * Full-screen activity that hosts a web game in a WebView and bridges it to the native SDK in both
 * directions. Page script calls the JSInterface methods to log in, pay, submit role data, switch
 * or exit. The SDK answers through the listener registered in init, which calls named JavaScript
 * functions on the page. The game URL comes from channel info inside onInit, so nothing loads
 * until permissions are settled and the SDK reports init. Activity results, new intents and the
 * lifecycle callbacks from onStart to onDestroy are forwarded to the SDK before the superclass
 * handles them.
 */
package com.belnotec.yegameSdk.yegame.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.belnotec.yegameSdk.BelnoTecListener;
import com.belnotec.yegameSdk.BelnoTecSDK;
import com.belnotec.yegameSdk.yegame.SDKTools;
import com.belnotec.yegameSdk.yegame.chinaSDK;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.utils.ResourceUtil;
import com.belnotec.yegameSdk.yegame.verify.SDKToken;
import com.sdk.inner.platform.ControlCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends Activity {
    /**
     * Created in onCreate. Listener callbacks post to the main thread before they touch it.
     */
    private YEWebview mWebView;
    private final BelnoTecSDK sdk = BelnoTecSDK.getInstance();
    /**
     * Game page address, null until onInit parses it from channel info. shouldOverrideUrlLoading
     * compares hosts against it, and onLogout reloads it.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mWebView = new YEWebview(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        setContentView(mWebView);

        webViewSetting();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只有游戏自己的站点留在带JS接口的WebView中，其他网址交给系统浏览器
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                // A link stays in this WebView only when both hosts are known and equal. With the
                // game on host A, a link to host A loads in place and a link to host B opens in
                // the browser. Before mUrl is set, every link goes outside.
                if (host != null && mUrl != null && host.equals(Uri.parse(mUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // If no installed app can handle the link, the exception is only printed
                        // and the tap has no effect.
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Both branches return true, so the WebView never navigates on its own. Every load
                // goes through the explicit calls above.
                return true;
            }
        });
        // A transparent color lets the drawable set on the next line show behind the page.
        mWebView.setBackgroundColor(0);
        mWebView.setBackgroundResource(ResourceUtil.getDrawableResIDByName(this,"webview_bg"));
        // Exposes the JSInterface methods to page script as a global object. They become visible
        // to pages loaded after this call, which includes the game page loaded later in onInit.
        mWebView.addJavascriptInterface(new JSInterface(), "fenrotix");
        // Init runs now only if the permissions are already held. Otherwise it waits for
        // onRequestPermissionsResult with the SDK's request code.
        if (SDKTools.isPermission(this)) {
            init();
        } else {
            SDKTools.checkPermission(this);
        }

    }

    private void webViewSetting() {

        // setSafeBrowsingEnabled exists only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Wide viewport plus overview mode lay the page out at its declared width, then scale it
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);

        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists from API 21 and applies to this WebView only.
        // setAcceptCookie above is process-wide.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        // Lets page script use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        mWebView.setVerticalScrollbarOverlay(true);
        // onJsAlert only calls the default, so alerts behave as with the base WebChromeClient.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i("onRequestPermissionsResult");
        // Init runs on any result carrying the SDK's request code, whether or not the user granted
        // the permissions. Results for other codes are only passed to the superclass.
        if (requestCode == SDKTools.PERMISSION_REQUEST_CODE) {
            init();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 注册SDK回调并初始化SDK
     */
    private void init() {
        // The listener is registered before sdkInit, so any callback the SDK fires during init
        // already has a receiver.
        BelnoTecSDK.getInstance().setSdkListener(new BelnoTecListener() {
            @Override
            public void onResult(final int code, String msg) {
                LogUtil.i(code + "==========");
                // WebView methods must be called on the UI thread, so each callback posts its
                // WebView work through sdkRunOnMainThread.
                sdk.sdkRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The numeric code reaches the page as a quoted string. For example, code
                        // 30 becomes asgdResult('30').
                        mWebView.loadUrl("javascript:" + "asgdResult" + "('" + code + "')");
                    }
                });
            }

            @Override
            public void onLoginResult(SDKToken msg) {
                final String result = buildLoginResult(msg.toString());
                LogUtil.d("onLoginResult:" + result);
                sdk.sdkRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 转义后放入JS单引号字符串
                        String escaped = result.replace("\\", "\\\\").replace("'", "\\'");
                        mWebView.loadUrl("javascript:" + "asgdLoginCallback" + "('" + escaped + "')");
                    }
                });
            }

            @Override
            public void onInit() {
                try {
                    JSONObject channelInfo = new JSONObject(chinaSDK.getInstance().getChannelInfo());
                    // Only a state.code of 1 leads on to reading data.extension.gameUrl. Any other
                    // code, or a missing code (read as 0), loads nothing.
                    int status = channelInfo.optJSONObject("state").optInt("code", 0);
                    if (status == 1) {
                        JSONObject dataObj = channelInfo.optJSONObject("data");
                        JSONObject extensionObj = dataObj.optJSONObject("extension");
                        // optString yields an empty string when gameUrl is absent, and the isEmpty
                        // check below treats that as nothing to load.
                        mUrl = extensionObj.optString("gameUrl");
                        LogUtil.i(mUrl + "=========");
                        if (!TextUtils.isEmpty(mUrl)) {
                            sdk.sdkRunOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl(mUrl);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onLogout() {
                sdk.sdkRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Logout reloads the stored game URL instead of calling a script function.
                        mWebView.loadUrl(mUrl);
                    }
                });
            }

            @Override
            public void onPayResult(final String msg) {
                sdk.sdkRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:" + "asgdPayResult" + "('" + msg + "')");
                    }
                });
            }

            @Override
            public void onExit() {

                sdk.sdkRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // finish only schedules destruction, and System.exit(0) ends the process
                        // at once. The onDestroy forwarding is therefore not guaranteed to run.
                        System.exit(0);
                    }
                });

            }
        });
        // The app id and key come from the manifest meta-data entries named here.
        BelnoTecSDK.getInstance().sdkInit(this, true,
                SDKTools.getMetaData(this, "FENROTIX_APPID"),
                SDKTools.getMetaData(this, "FENROTIX_APPKEY"));

    }

    private String buildLoginResult(String tokenStr) {
        // Wraps the token text as the data member of an envelope with state code 1 and an empty
        // msg, then renames two keys. For example, {"token_bg":"x","sdkUsername":"u"} becomes
        // {"state":{"code":1,"msg":""},"data":{"token":"x","sdkUserName":"u"}}.
        String token = "{\"state\":{\"code\":1,\"msg\":\"\"},\"data\":" + tokenStr + "}";
        // replaceAll treats its patterns as regular expressions, but these contain no special
        // characters. Each replaces every occurrence, including inside values.
        token = token.replaceAll("token_bg", "token").replaceAll("sdkUsername", "sdkUserName");
        return token;
    }

    public static void verifyAudioPermissions(Activity activity) {
    }

    @Override
    public void onBackPressed() {
        // Back never calls super. The activity closes only if the SDK later invokes onExit, which
        // finishes it and exits the process.
        BelnoTecSDK.getInstance().sdkExit();
    }


    /**
     * JavascriptInterface methods are invoked on a WebView background thread, not the UI thread.
     * That is why several of them hop to runOnUiThread before calling the SDK.
     */
    public class JSInterface {

        @JavascriptInterface
        public void apkLogin() {
            LogUtil.i("apkLogin=======");
            BelnoTecSDK.getInstance().sdkLogin();
        }

        @JavascriptInterface
        public void apkPay(int money, String serverName, String serverId, String roleName, String pid, String productName, String productId, String extra, String orderID, int roleJB) {
            // Built on the bridge thread and declared final so the UI-thread runnable can capture
            // it. Ratio and quantity are fixed at 1, and the price is the money argument
            // unchanged.
            final PayParams params = new PayParams();
            params.setRatio(1);
            params.setProductID(productId);
            params.setProductName(productName);
            params.setPrice(money);
            params.setBuyNum(1);
            // The pid argument becomes the role ID.
            params.setRoleID(pid);
            params.setRoleName(roleName);
            params.setServerID(serverId);
            params.setServerName(serverName);
            params.setExtension(extra);
            params.setOrderID(orderID);
            params.setRoleLevel(roleJB);
            LogUtil.i("start apkpay:" + params.toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdk.sdkPay(params, true);
                }
            });


        }

        @JavascriptInterface
        public void apkExit() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdk.sdkExit();
                }
            });
        }

        @JavascriptInterface
        public void apkSubmitInfo(int type, String pid, String roleName, String roleJB, int serverId,
                                  String serverName, int roleCtime, int roleZslevel) {
            LogUtil.i("apkSubmitInfo");
            final UserExtraData sdkParams = new UserExtraData();
            // Here the role level arrives as a string, while apkPay takes it as an int. Pay level
            // is always "0" and the extension is always empty.
            sdkParams.setDataType(type);                    //数据类型
            sdkParams.setRoleID(pid);                    //角色ID
            sdkParams.setRoleName(roleName);                    //角色名
            sdkParams.setRoleLevel(roleJB);                   //角色等级
            sdkParams.setRoleCTime(roleCtime);                    //创角时间
            sdkParams.setPayLevel("0");                               //充值层级
            sdkParams.setServerID(serverId);                               //游戏区服
            sdkParams.setServerName(serverName);                            //游戏服
            sdkParams.setExtension("");                                  //扩展字段
            sdkParams.setRoleZsLevel(roleZslevel);                          //角色转生层级
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdk.sdkSubmit(sdkParams);
                }
            });
        }

        @JavascriptInterface
        public String apkVersion() {
            // Returned directly to script, computed synchronously on the bridge thread.
            return chinaSDK.getInstance().getSDKVersionLocal();
        }

        @JavascriptInterface
        public void apkLogout() {
            LogUtil.i("apkLogout=======");
            sdk.sdkLogout();
        }

        @JavascriptInterface
        public void apkSwitch() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdk.sdkSwitch();
                }
            });
        }

        @JavascriptInterface
        public String apkgetUdid() {
            return ControlCenter.getInstance().getBaseInfo().UUID;
        }

        @JavascriptInterface
        public void apkCheckRedState(final boolean showHaveRed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("gameSDK", "apkCheckRedState:" + showHaveRed);
                }
            });
        }

        @JavascriptInterface
        public String getRealAppid() {
            // Empty channel info yields an empty string. So does any parse failure, such as a
            // missing data, extension or appid key, because the get calls throw and the catch
            // swallows every Exception.
            if (TextUtils.isEmpty(chinaSDK.getInstance().getChannelInfo())) {
                return "";
            }
            try {
                JSONObject jsonObject = new JSONObject(chinaSDK.getInstance().getChannelInfo());
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject extensionObject = dataObject.getJSONObject("extension");
                return extensionObject.getString("appid");
            } catch (Exception e) {
            }
            return "";
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This and each override below forward to the SDK first, then to the superclass.
        sdk.sdkonActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        sdk.sdkonStart();
        super.onStart();
    }


    @Override
    public void onPause() {
        sdk.sdkonPause();
        super.onPause();
    }


    @Override
    public void onResume() {
        sdk.sdkonResume();
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        sdk.sdkonNewIntent(intent);
        super.onNewIntent(intent);
    }


    @Override
    public void onStop() {
        sdk.sdkonStop();
        super.onStop();
    }


    @Override
    public void onDestroy() {
        sdk.sdkonDestroy();
        super.onDestroy();
    }


    @Override
    public void onRestart() {
        sdk.sdkonRestart();
        super.onRestart();
    }
}
