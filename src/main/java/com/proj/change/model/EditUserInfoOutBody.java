/*
 * Extends OutBody with one UserInfoOutBean entry holding the user data to edit; it is null until
 * setEntry is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 编辑用户信息
 */

public class EditUserInfoOutBody extends OutBody {


    private UserInfoOutBean entry;

    public UserInfoOutBean getEntry() {
        return entry;
    }

    public void setEntry(UserInfoOutBean entry) {
        this.entry = entry;
    }

}
