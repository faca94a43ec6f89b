/*
 * Stand-in for the MPermissions library (com.zhy:mpermission-api, not served by any registry):
 * the interface of the generated <Host>$$PermissionProxy classes, which call the host's
 * @PermissionGrant / @PermissionDenied methods for a request code.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
