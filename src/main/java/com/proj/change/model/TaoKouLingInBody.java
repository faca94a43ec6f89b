/*
 * Response wrapper holding a result code and one TaoKouLingInBean. It only stores what it is given
 * and checks neither field.
 */
package com.proj.change.model;

public class TaoKouLingInBody {

	private String code;
    private TaoKouLingInBean result;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public TaoKouLingInBean getResult() {
		return result;
	}

	public void setResult(TaoKouLingInBean result) {
		this.result = result;
	}
}
