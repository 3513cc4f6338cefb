/*
 * Payment result for the game. It adds order, amount and pay-channel fields to the status and
 * errmsg of BackBean. objToStr emits everything that was set as one JSON object, leaving unset
 * fields out.
 */
package com.pritatix.sdk.bean;

/**
 * 支付回调实体
 */
public class PayBackBean extends BackBean {

	private String resultCode;
	private String channelType;
	private String resultMsg;
	private String payNo;
	private String money;
	private String payChannel;
	private String payChannelName;

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public void setPayChannelName(String payChannelName) {
		this.payChannelName = payChannelName;
	}
}
