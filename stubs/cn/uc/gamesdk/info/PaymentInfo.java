/*
 * Stand-in for UC's game SDK (a sign-in and billing service), with only what the Pritatix SDK calls.
 */
package cn.uc.gamesdk.info;

public class PaymentInfo {

	private int serverId;
	private String customInfo;
	private String roleId;
	private String roleName;
	private String notifyUrl;
	private float amount;
	private String transactionNumCP;

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getTransactionNumCP() {
		return transactionNumCP;
	}

	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}
}
