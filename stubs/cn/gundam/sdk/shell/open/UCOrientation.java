// Stand-in for the UC (JiuYou) game SDK, a sign-in and billing service that can't be had here:
// the game's screen orientation.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT, LANDSCAPE
}
