/*
 * Holds the status and message of an HTTP reply as plain properties, with a getter and setter for
 * each.
 */
package com.pritatix.sdk.bean;

/**
 * HTTP请求返回实体
 */
public class HttpReturnBean {

	private String status;

	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
