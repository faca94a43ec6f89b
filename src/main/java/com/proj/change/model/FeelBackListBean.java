/*
 * Mutable holder of one feedback entry: the member's UserInfoBean, the feedback type, the text,
 * the client type and version, and the creation time. FeelBackListInBody carries a list of these.
 * Unlike FeelBackOutBean it has no replyId, and it keeps createdAt as a String.
 */
package com.proj.change.model;

public class FeelBackListBean {

    /**
     * inputType : 0
     * inputContext : 呵呵
     * requestFrom : 0
     * requestVer : 2.2
     * createdAt : 12321321
     */

    private UserInfoBean memberInfo;        //用户信息
    private int inputType;                  //反馈类型
    /**
     * Free text with no length or empty check here.
     */
    private String inputContext;
    /**
     * An int here, while BandPhoneNumOutBean keeps its requestFrom as a byte.
     */
    private int requestFrom;                //请求端类型
    private String requestVer;              //客户端版本号
    /**
     * Stored as text even though the sample above shows a plain number; nothing here parses it.
     */
    private String createdAt;               //创建时间

    public UserInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(UserInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getInputContext() {
        return inputContext;
    }

    public void setInputContext(String inputContext) {
        this.inputContext = inputContext;
    }

    public int getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(int requestFrom) {
        this.requestFrom = requestFrom;
    }

    public String getRequestVer() {
        return requestVer;
    }

    public void setRequestVer(String requestVer) {
        this.requestVer = requestVer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
