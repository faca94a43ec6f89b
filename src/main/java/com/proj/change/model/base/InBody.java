/*
 * Common response fields: code, message, proof and preload, all strings. Setters return this for
 * chaining. Nothing here validates or interprets any value, so a field that was never set simply
 * stays null.
 */
package com.proj.change.model.base;

public class InBody {
	private String code;
	private String message;
	private String proof;
	private String preload;

	public String getCode() {return code;}
	public InBody setCode(String code) {this.code = code; return this;}

	public String getMessage() {return message;}
	public InBody setMessage(String message) {this.message = message; return this;}

	public String getProof() {return proof;}
	public InBody setProof(String proof) {this.proof = proof; return this;}

	public String getPreload() {return preload;}
	public InBody setPreload(String preload) {this.preload = preload; return this;}
}
