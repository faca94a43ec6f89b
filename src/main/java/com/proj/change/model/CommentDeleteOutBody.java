/*
 * Request body for deleting one comment. It is sent as an OutBody and keyed by the comment id.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 删除评论的body
 */

public class CommentDeleteOutBody extends OutBody {

    private long commentId;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }
}
