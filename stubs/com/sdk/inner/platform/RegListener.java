// Stand-in for the platform channel SDK (a sign-in and billing service that can't be had here):
// the floating menu's callbacks.
package com.sdk.inner.platform;

import com.sdk.inner.ui.floatmenu.MenuItem;

public interface RegListener {

    void onRegResult();

    void onFloatMenuClick(MenuItem.TYPE type);
}
