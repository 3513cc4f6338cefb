/*
 * Abstract HTTP request. Subclasses supply the address through getHttpUrl and the body through
 * getHttpEntity, and the reply text is stored afterwards with setMessage.
 */
package com.pritatix.sdk.bean;

import org.apache.http.HttpEntity;

/**
 * HTTP请求实体：请求地址、请求参数及返回消息
 */
public abstract class HttpBean {

	/**
	 * 请求地址
	 */
	protected String url;

	/**
	 * 返回消息
	 */
	protected String message;

	public abstract String getHttpUrl();

	public abstract HttpEntity getHttpEntity();

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
