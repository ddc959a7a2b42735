// Stand-in for the UC (JiuYou) game SDK, a sign-in and billing service that can't be had here:
// thrown by a call that needs initSdk first.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException(String message) {
        super(message);
    }
}
