/*
 * Holds one feedback submission: a replyId, the feedback type, the text, and the client type and
 * version. It extends OutBody, yet FeelBackOutBody nests it as its input, so it also carries
 * whatever OutBody holds. Every setter stores its argument as given, with no check.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 意见反馈界面的
 */

public class FeelBackOutBean extends OutBody {

    /**
     * inputType : 1
     * inputContext : 问个问题啊
     * requestFrom :
     * requestVer :
     */

    private String replyId;                 //回复人的ID
    /**
     * Reads 0 when unset, so a type of 0 cannot be told apart from one that was never set.
     */
    private int inputType;                  //反馈类型
    private String inputContext;            //输入内容
    /**
     * The sample above leaves this blank, but as an int it reads 0 when unset.
     */
    private int requestFrom;                //请求端类型
    private String requestVer;              //客户端版本号

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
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
}
