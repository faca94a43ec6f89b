package com.proj.change.model.base;

/**
 * Response head: code, message and proof as the server sends them.
 */
public class InHead {
	private String code;
	private String message;
	private String proof;

	public String getCode() {return code;}
	public void setCode(String code) {this.code = code;}

	public String getMessage() {return message;}
	public void setMessage(String message) {this.message = message;}

	public void setProof(String proof) {this.proof = proof;}
}
