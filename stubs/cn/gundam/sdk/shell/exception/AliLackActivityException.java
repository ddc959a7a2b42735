// Stand-in for the UC (JiuYou) game SDK, a sign-in and billing service that can't be had here:
// thrown by a call that is given no activity.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException(String message) {
        super(message);
    }
}
