package com.proj.change.model.base;

/**
 * Head plus body of a request or a response.
 */
public class AbsEntity<HEAD, BODY> {
	private HEAD head;
	private BODY body;

	public HEAD getHead() {return head;}
	public void setHead(HEAD head) {this.head = head;}

	public BODY getBody() {return body;}
	public void setBody(BODY body) {this.body = body;}
}
