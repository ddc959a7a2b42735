// Stand-in for the UC (JiuYou) game SDK, a sign-in and billing service that can't be had here:
// marks a receiver's method that UCGameSdk calls for the event with that number.
package cn.gundam.sdk.shell.even;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    int event();
}
