/*
 * Extends OutBody with one ChangeWithdrawPwdOutBean entry carrying the auth code and tokens; entry
 * is null until setEntry runs.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 修改提现密码的反馈
 */

public class ChangeWithdrawPasswordOutBody extends OutBody {
    private ChangeWithdrawPwdOutBean entry;

    public ChangeWithdrawPwdOutBean getEntry() {
        return entry;
    }

    public void setEntry(ChangeWithdrawPwdOutBean entry) {
        this.entry = entry;
    }
}
