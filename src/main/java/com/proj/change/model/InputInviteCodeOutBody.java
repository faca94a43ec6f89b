/*
 * Request body that sends one invite code as an OutBody.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 填写邀请码的body
 */

public class InputInviteCodeOutBody extends OutBody {

    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
