/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by any registry): how
 * WbShareHandler.doResultIntent reports the outcome of a share.
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareFail();

    void onWbShareCancel();
}
