/*
 * Stand-in for the Alibaba Baichuan SDK (com.alibaba.sdk.android, not served by any registry):
 * hands out its services; AppLinkService is the only one the app asks for (null for others).
 */
package com.alibaba.sdk.android;

public class BaseAlibabaSDK {
    private static final AppLinkService APP_LINK_SERVICE = new AppLinkService();

    public static <T> T getService(Class<T> type) {
        return type == AppLinkService.class ? type.cast(APP_LINK_SERVICE) : null;
    }
}
