/*
 * Recharge order for the channel server. Setters fill the order fields and sign, then
 * fetchHttpJSONEntity serializes the whole object with Gson into a request body sent as
 * application/json.
 */
package com.pritatix.sdk.bean;

import com.google.gson.Gson;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/**
 * 渠道充值下单实体
 */
public class PhoneChannelChargeBean {

	private String gameOrderNo;
	private String channelNo;
	private String amount;
	private String game;
	private String gameArea;
	/**
	 * As an int it always appears in the JSON, as 0 until set, whereas unset String fields are
	 * omitted.
	 */
	private int status;
	private String notifyUrl;
	private String extInfo;
	private String sign;

	/**
	 * 以JSON请求体给出本实体
	 */
	public HttpEntity fetchHttpJSONEntity() {
		// The JSON is taken at call time, so setters called afterwards do not change an entity
		// that has already been built.
		return new StringEntity(new Gson().toJson(this), ContentType.APPLICATION_JSON);
	}

	public String getGameOrderNo() {
		return gameOrderNo;
	}

	public void setGameOrderNo(String gameOrderNo) {
		this.gameOrderNo = gameOrderNo;
	}

	public void setChannelNo(String channelNo) {
		this.channelNo = channelNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public void setGameArea(String gameArea) {
		this.gameArea = gameArea;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
