/*
 * Result object handed to the game's callbacks. objToStr serializes it with Gson, including any
 * subclass fields, and Gson leaves out fields that are still null.
 */
package com.pritatix.sdk.bean;

import com.google.gson.Gson;

/**
 * 回调游戏的返回实体，objToStr 给出其JSON
 */
public class BackBean {

	private String status;

	private String errmsg;

	public void setStatus(String status) {
		this.status = status;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public String objToStr() {
		return new Gson().toJson(this);
	}
}
