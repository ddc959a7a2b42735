// Stand-in for the platform channel SDK (a sign-in and billing service that can't be had here):
// the floating menu's items.
package com.sdk.inner.ui.floatmenu;

public class MenuItem {

    public enum TYPE {
        SERVICE
    }
}
