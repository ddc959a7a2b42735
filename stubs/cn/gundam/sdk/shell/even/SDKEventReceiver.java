// Stand-in for the UC (JiuYou) game SDK, a sign-in and billing service that can't be had here:
// the game's receiver of SDK events, whose @Subscribe methods UCGameSdk calls.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
