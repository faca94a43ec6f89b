/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by any registry): a Weibo share
 * message (text and/or image).
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
