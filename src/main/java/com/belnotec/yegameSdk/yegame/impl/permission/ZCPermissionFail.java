/*
 * Method annotation, kept at runtime, that marks a callback for a failed permission request.
 */
package com.belnotec.yegameSdk.yegame.impl.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限申请失败回调
 */

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ZCPermissionFail {
    // No default, so each use must give one.
    int requestCode();
}
