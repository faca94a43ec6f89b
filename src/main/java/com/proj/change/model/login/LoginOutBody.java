/*
 * Outgoing login body holding one LoginOutBean under the name "entry".
 */
package com.proj.change.model.login;

import com.proj.change.model.base.OutBody;

public class LoginOutBody extends OutBody {
	private LoginOutBean entry;

	public LoginOutBean getEntry() {
		return entry;
	}

	public void setEntry(LoginOutBean entry) {
		this.entry = entry;
	}
}
