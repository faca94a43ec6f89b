/*
 * Request payload holding a token, a timestamp, a sign and a tenant, plus a list of invoke strings
 * and a list of OutBody parameters. Each setter returns this so that calls can chain. The raw Body
 * return type drops the OUTBODY type argument, so a chained call loses the param element type.
 */
package com.proj.change.model.base;

import java.util.List;

/**
 * OUTBODY is bounded by OutBody, so only OutBody subclasses such as LoginOutBody or
 * TaoKouLingOutBody can fill param.
 */
public class Body<OUTBODY extends OutBody> {
	private String token;
	private long timestamp;
	private String sign;
	private String tenant;
	private List<String> invoke;
	private List<OUTBODY> param;

	public String getToken() {return token;}
	public Body setToken(String token) {this.token = token; return this;}

	public long getTimestamp() {return timestamp;}
	public Body setTimestamp(long timestamp) {this.timestamp = timestamp; return this;}

	public String getSign() {return sign;}
	public Body setSign(String sign) {this.sign = sign; return this;}

	public String getTenant() {return tenant;}
	public Body setTenant(String tenant) {this.tenant = tenant; return this;}

	public List<String> getInvoke() {return invoke;}
	public Body setInvoke(List<String> invoke) {this.invoke = invoke; return this;}

	public List<OUTBODY> getParam() {return param;}
	public Body setParam(List<OUTBODY> param) {this.param = param; return this;}
}
