/*
 * Bridges page JavaScript to Java: once a listener is registered, each script call to showPosition
 * notifies it.
 */
package com.belnotec.yegameSdk.yegame.impl.permission;

import android.webkit.JavascriptInterface;

public class JavaScriptCallJava {

    private WebViewClientClickListener wvEnventPre = null;

    public void setWebViewClientClickListener(WebViewClientClickListener event) {
        wvEnventPre = event;
    }

    /**
     * The annotation exposes this method to page scripts; the height argument is ignored, and with
     * no listener set the call does nothing.
     */
    @JavascriptInterface
    public void showPosition(String keyBordHeight) {
        if (wvEnventPre != null) {
            wvEnventPre.webViewHasClickEnvent();
        }
    }

    interface WebViewClientClickListener {
        public void webViewHasClickEnvent();
    }

}
