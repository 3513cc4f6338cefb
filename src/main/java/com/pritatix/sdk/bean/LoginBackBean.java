/*
 * Login result for the game. It extends BackBean, so objToStr yields one flat JSON object with
 * status and errmsg beside these user and channel fields. Fields that are never set are left out
 * of that JSON. The class has only setters; SdkActivity fills memo this way for its quit report.
 */
package com.pritatix.sdk.bean;

/**
 * 登录回调实体
 */
public class LoginBackBean extends BackBean {

	private String memo;
	private String statusCode;
	private String userId;
	private String userName;
	private String nickName;
	private String token;
	private String bind;
	private String game;
	private String channelNo;

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setBind(String bind) {
		this.bind = bind;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public void setChannelNo(String channelNo) {
		this.channelNo = channelNo;
	}
}
