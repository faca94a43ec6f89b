package com.proj.change;

/**
 * 应用常量
 */
public class AppConsts {
    /**
     * 请求来源: 30 表示本客户端 (ReportUploader 上报时也用 30)
     */
    public static final byte REQUEST_FROM = 30;

    /**
     * 微信开放平台的 AppID, 与 WXEntryActivity、ShareUtil 中写的相同
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}
