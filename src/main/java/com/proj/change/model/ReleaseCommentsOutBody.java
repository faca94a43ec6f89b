/*
 * Request body holding one ReleaseCommentsOutBean as commentEntry on top of OutBody; it stays null
 * until setCommentEntry is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class ReleaseCommentsOutBody extends OutBody {
    private ReleaseCommentsOutBean commentEntry;

    public ReleaseCommentsOutBean getCommentEntry() {
        return commentEntry;
    }

    public void setCommentEntry(ReleaseCommentsOutBean commentEntry) {
        this.commentEntry = commentEntry;
    }
}
