/*
 * Response wrapper holding a status code string and an IncomeBean result; the result stays null
 * until setResult is called.
 */
package com.proj.change.model;

//团长推广收益信息
public class IncomeInBody {
    private String code;
    private IncomeBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public IncomeBean getResult() {
        return result;
    }

    public void setResult(IncomeBean result) {
        this.result = result;
    }
}
