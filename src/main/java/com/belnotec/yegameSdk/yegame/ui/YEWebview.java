/*
 * WebView subclass built only from a context, which it also stores in its own field.
 */
package com.belnotec.yegameSdk.yegame.ui;

import android.content.Context;
import android.webkit.WebView;

public class YEWebview extends WebView {
    private Context mContext;

    public YEWebview(Context context) {
        super(context);
        mContext = context;
    }


}
