/*
 * Carries every field of one account request to the server and turns itself into a URL-encoded
 * POST body. A caller fills only the fields it needs through the setters, sets the target address
 * with the setUrl it inherits from HttpBean, and hands the bean to HttpUtil. The same bean object
 * is also kept by the web-page bridge classes, which read name, sid, bind and key back from it
 * after a request. Fields left unset are still posted with their default value.
 */
package com.pritatix.sdk.channel.uc.bean;

import com.pritatix.sdk.bean.HttpBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class UserBean extends HttpBean {
	/**
	 * Most fields start as empty text rather than null, so getHttpEntity posts them as empty
	 * values and the bridge getters in BaseObject seldom reach their null branch.
	 */
	private String username = "";
	private String userpwd = "";
	private String sid = "";
	/**
	 * bind, phoneBind and questionBind are stored and printed but never added to the posted form;
	 * they only travel back to the page or into a login result.
	 */
	private String bind = "";
	private String game = "";
	private String cookie = "";
	private String key = "";
	private String phoneBind = "";
	private String emailBind = "";
	private String questionBind = "";
	private String pwd = "";
	private String oldpwd = "";
	private String newpwd = "";
	private String repwd = "";
	private String imei = "";
	private String phone = "";
	private String phoneModel = "";
	private String phoneActiveKey = "";
	private String checkStr = "";
	private String regMethod = "";
	/**
	 * isFast and activateCode have no initializer and stay null until set, as do userId and
	 * channelNo below; those pairs are then built with a null value.
	 */
	private String isFast;
	private String activateCode;

	private String userId;// 用户id
	private String channelNo;// 渠道号
	private String token = "";
	private String os = "";// 操作系统
	/**
	 * needActivate is the only field with a non-empty default, so "0" is posted whenever no caller
	 * changes it.
	 */
	private String needActivate = "0";// 是否需要激活游戏

	@Override
	public String getHttpUrl() {
		return url;
	}

	@Override
	public HttpEntity getHttpEntity() {
		// Every call builds the same 25 pairs in a fixed order, whatever request the bean is for,
		// so every field listed here is posted each time.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("userpwd", userpwd));
		params.add(new BasicNameValuePair("sid", sid));
		params.add(new BasicNameValuePair("imei", imei));
		// imei is sent twice with the same value, under the name "imei" and under "serial".
		params.add(new BasicNameValuePair("serial", imei));
		params.add(new BasicNameValuePair("pwd", pwd));
		// Some wire names differ from field names: oldpwd goes out as "oldPwd", newpwd as
		// "newPwd", and phone (below) as "phoneNum".
		params.add(new BasicNameValuePair("oldPwd", oldpwd));
		params.add(new BasicNameValuePair("newPwd", newpwd));
		params.add(new BasicNameValuePair("repwd", repwd));
		params.add(new BasicNameValuePair("game", game));
		params.add(new BasicNameValuePair("cookie", cookie));
		params.add(new BasicNameValuePair("phoneNum", phone));
		params.add(new BasicNameValuePair("phoneModel", phoneModel));
		params.add(new BasicNameValuePair("phoneActiveKey", phoneActiveKey));
		params.add(new BasicNameValuePair("key", key));
		params.add(new BasicNameValuePair("regMethod", regMethod));
		params.add(new BasicNameValuePair("isFast", isFast));
		params.add(new BasicNameValuePair("emailBind", emailBind));
		params.add(new BasicNameValuePair("checkStr", checkStr));
		params.add(new BasicNameValuePair("activateCode", activateCode));
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("channelNo", channelNo));
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("os", os));
		params.add(new BasicNameValuePair("needActivate", needActivate));
		UrlEncodedFormEntity entity = null;
		try {
			// The constructor that takes a charset name can throw UnsupportedEncodingException;
			// any exception here makes the method return null, so callers must cope with a null
			// entity rather than a thrown error.
			entity = new UrlEncodedFormEntity(params, "UTF-8");
		} catch (Exception e) {
			entity = null;
		}
		return entity;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserpwd() {
		return userpwd;
	}

	public void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public String getGame() {
		return game;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getBind() {
		return bind;
	}

	public void setBind(String bind) {
		this.bind = bind;
	}

	public String getRepwd() {
		return repwd;
	}

	public void setRepwd(String repwd) {
		this.repwd = repwd;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getCheckStr() {
		return checkStr;
	}

	public void setCheckStr(String checkStr) {
		this.checkStr = checkStr;
	}

	public String getPhoneBind() {
		return phoneBind;
	}

	public void setPhoneBind(String phoneBind) {
		this.phoneBind = phoneBind;
	}

	public String getEmailBind() {
		return emailBind;
	}

	public void setEmailBind(String emailBind) {
		this.emailBind = emailBind;
	}

	public String getQuestionBind() {
		return questionBind;
	}

	public void setQuestionBind(String questionBind) {
		this.questionBind = questionBind;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhoneActiveKey() {
		return phoneActiveKey;
	}

	public void setPhoneActiveKey(String phoneActiveKey) {
		this.phoneActiveKey = phoneActiveKey;
	}

	public String getOldpwd() {
		return oldpwd;
	}

	public void setOldpwd(String oldpwd) {
		this.oldpwd = oldpwd;
	}

	public String getNewpwd() {
		return newpwd;
	}

	public void setNewpwd(String newpwd) {
		this.newpwd = newpwd;
	}

	public String getRegMethod() {
		return regMethod;
	}

	public void setRegMethod(String regMethod) {
		this.regMethod = regMethod;
	}

	public String getIsFast() {
		return isFast;
	}

	public void setIsFast(String isFast) {
		this.isFast = isFast;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getPhoneModel() {
		return phoneModel;
	}

	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}

	public String getActivateCode() {
		return activateCode;
	}

	public void setActivateCode(String activateCode) {
		this.activateCode = activateCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getChannelNo() {
		return channelNo;
	}

	public void setChannelNo(String channelNo) {
		this.channelNo = channelNo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getNeedActivate() {
		return needActivate;
	}

	public void setNeedActivate(String needActivate) {
		this.needActivate = needActivate;
	}
	
	@Override
	public String toString() {
		// Joins every field, including url and message inherited from HttpBean, into one line;
		// fields still null print as the text null.
		return "UserBean [username=" + username + ", userpwd=" + userpwd + ", sid=" + sid + ", bind=" + bind + ", game=" + game + ", cookie=" + cookie + ", key=" + key + ", phoneBind=" + phoneBind + ", emailBind=" + emailBind
				+ ", questionBind=" + questionBind + ", oldpwd=" + oldpwd + ", newpwd=" + newpwd + ", repwd=" + repwd + ", imei=" + imei + ", phone=" + phone + ", phoneActiveKey=" + phoneActiveKey + ", checkStr="
				+ checkStr + ", url=" + url + ", message=" + message + ", regMethod=" + regMethod + ", isFast=" + isFast + ", pwd=" + pwd + ", phoneModel=" + phoneModel + ", activateCode=" + activateCode + ", userId=" + userId + ", channelNo=" + channelNo + ", token=" + token + ", os=" + os + ",needActivate=" + needActivate + "]";
	}
}
