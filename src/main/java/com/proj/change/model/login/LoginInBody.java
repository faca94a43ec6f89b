/*
 * Wraps a single LoginInBean as its result field, with a plain getter and setter.
 */
package com.proj.change.model.login;

/**
 * 登录/注册/绑定的返回
 */
public class LoginInBody {

	private LoginInBean result;

	public LoginInBean getResult() {
		return result;
	}

	public void setResult(LoginInBean result) {
		this.result = result;
	}
}
