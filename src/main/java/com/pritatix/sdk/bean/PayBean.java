/*
 * Order data sent by the game. The field names match the keys of the pay JSON in ExampleGame,
 * where orderId G1001 comes with money "600", which is 6.00 in yuan terms.
 */
package com.pritatix.sdk.bean;

/**
 * 游戏传入的支付信息（金额单位：分）
 */
public class PayBean {

	private String orderId;
	private String money;
	private String roleId;
	private String roleName;
	private String zoneId;
	private String extInfo;
	private String notifyUri;

	public String getOrderId() {
		return orderId;
	}

	public String getMoney() {
		return money;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getZoneId() {
		return zoneId;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public String getNotifyUri() {
		return notifyUri;
	}
}
