/*
 * Stand-in for the MPermissions library (com.zhy:mpermission-api, not served by any registry):
 * asks the host (an Activity or a support Fragment) for the permissions it does not hold yet and
 * calls its grant method at once when it holds them all. The host's onRequestPermissionsResult
 * hands the answer back here, which calls grant, or denied when any permission was refused (or the
 * request was cancelled), through the generated <HostClass>$$PermissionProxy.
 */
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {
    private static final String SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        request(activity, activity, requestCode, permissions);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        request(fragment, fragment.getActivity(), requestCode, permissions);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        result(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        result(fragment, requestCode, grantResults);
    }

    private static void request(Object host, Context context, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            proxyOf(host).grant(host, requestCode);
            return;
        }
        String[] ask = missing.toArray(new String[missing.size()]);
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, ask, requestCode);
        } else {
            ((Fragment) host).requestPermissions(ask, requestCode);
        }
    }

    private static void result(Object host, int requestCode, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        PermissionProxy<Object> proxy = proxyOf(host);
        if (granted) {
            proxy.grant(host, requestCode);
        } else {
            proxy.denied(host, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxyOf(Object host) {
        String name = host.getClass().getName() + SUFFIX;
        try {
            return (PermissionProxy<Object>) Class.forName(name).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("can not find " + name, e);
        }
    }
}
