/*
 * Holds a discoverId and a toCommentId as longs, plus the content text.
 */
package com.proj.change.model;

public class ReleaseCommentsOutBean {

    /**
     * toCommentId defaults to 0 when never set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private long toCommentId;
    private long discoverId;
    private String content;

    public long getToCommentId() {
        return toCommentId;
    }

    public void setToCommentId(long toCommentId) {
        this.toCommentId = toCommentId;
    }

    public long getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(long discoverId) {
        this.discoverId = discoverId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
