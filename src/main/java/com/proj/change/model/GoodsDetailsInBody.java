/*
 * Response wrapper pairing a status code string with a GoodsDetailsBean result; the two are set
 * independently, with no check that they agree.
 */
package com.proj.change.model;

//获取商品详情
public class GoodsDetailsInBody {
    private String code;
    private GoodsDetailsBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public GoodsDetailsBean getResult() {
        return result;
    }

    public void setResult(GoodsDetailsBean result) {
        this.result = result;
    }
}
