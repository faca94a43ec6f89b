/*
 * Stand-in for the MPermissions library (com.zhy:mpermission-annotation, not served by any
 * registry): marks the method to call when a permission of the request code is refused.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int value();
}
