/*
 * Posts form data to the SDK's HTTP endpoints with Apache HttpClient and turns each reply into a
 * status and a message. httpPost wraps the raw body in a HttpReturnBean, and httpPostByJsonBack
 * calls it and then parses that body as JSON. payPost and VerifySession post to fixed order and
 * session-check addresses and return a map with "status" and "msg" keys. Each call opens a new
 * DefaultHttpClient with 20-second connect and read timeouts and blocks the calling thread until
 * the reply arrives.
 */
package com.pritatix.sdk.util;

import com.google.gson.Gson;
import com.pritatix.sdk.bean.HttpBean;
import com.pritatix.sdk.bean.HttpReturnBean;
import com.pritatix.sdk.channel.uc.util.ConstantUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil<T> {

	/**
	 * 获取请求并且返回实体
	 * @param httpbean 请求实体
	 * @return HttpReturnBean 返回Bean
	 *            status为"1"成功，与接口定义相同1为成功，其他数字为失败
	 *            message接口接口返回正文
	 */
	public static HttpReturnBean httpPost(HttpBean httpbean){
		HttpReturnBean rObj = new HttpReturnBean();
		try {
			HttpClient httpclient = new DefaultHttpClient();
			//设置连接超时和 Socket 超时
			httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
			httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
			HttpPost httppost = new HttpPost(httpbean.getHttpUrl());
			httppost.setEntity(httpbean.getHttpEntity()); 
			HttpResponse response = httpclient.execute(httppost);
			// Only status 200 counts as success. Any other code, including other 2xx codes, gives
			// status "-100", which lies outside the "-1" to "8" codes in BaseConstantUtil.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				rObj.setStatus(BaseConstantUtil.HTTP_RESULT_SUC); 
				String rev = EntityUtils.toString(response.getEntity());
				System.out.println(rev);
				rObj.setMessage(rev); 
			} else {
				rObj.setStatus("-100");
				rObj.setMessage("读取失败，请稍后再试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions such as timeouts or refused connections also give "-100", but with a
			// network-error message, so only the message tells them apart from a non-200 reply.
			rObj.setStatus("-100");
			rObj.setMessage("网络连接异常，请稍后再试");
		}
		return rObj;
	}
	
	/**
	 * 获取请求并且返回并进行解析(返回JSON格式)
	 * @param httpbean 请求实体
	 * @return HttpReturnBean解析后Bean
	 *  			status为"1"成功，与接口定义相同1为成功，其他数字为失败
	 */
	public static HttpReturnBean httpPostByJsonBack(HttpBean httpbean){
		// Parses only when httpPost reported "1"; otherwise the "-100" bean is returned unchanged.
		HttpReturnBean rObj = httpPost(httpbean);
		if(BaseConstantUtil.HTTP_RESULT_SUC.equals(rObj.getStatus())){
			try {
				Gson gson = new Gson();
				// The parsed JSON replaces the whole bean, so status and message now come from the
				// server's body rather than from the transport result.
				rObj = gson.fromJson(rObj.getMessage(), HttpReturnBean.class);
			} catch (Exception e) {
				BaseUtil.logErrorMsg(ConstantUtil.TAG, " HTTP POST 请求 JSON格式返回 异常信息",e);
				rObj = new HttpReturnBean();
				// A parse failure reports STATUS_FAIL ("2") with the exception's message as the
				// text.
				rObj.setStatus(BaseConstantUtil.STATUS_FAIL);
				rObj.setMessage(e.getMessage());
				return rObj;
			}
		}
		return rObj;
	}
	
	/**
	 * 支付请求
	 * @param entity 请求参数
	 */
	public static Map<String, String> payPost(HttpEntity entity){
		// The map starts empty, and if the request throws it is returned with no "status" key at
		// all, so callers must handle a missing key as well as "1" and "-100".
		Map<String, String> map = new HashMap<String, String>();
		try {
			HttpClient httpclient = new DefaultHttpClient();
			//设置连接超时和 Socket 超时
			httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
			httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
			// Always posts to the order-creation address that ConstantUtil joined when it loaded.
			HttpPost httppost = new HttpPost(ConstantUtil.PRITATIX_PAY_RECORD);
			httppost.setEntity(entity); 
			HttpResponse response = httpclient.execute(httppost);
			int code = response.getStatusLine().getStatusCode();
			if (code == HttpStatus.SC_OK) {
				map.put("status", BaseConstantUtil.HTTP_RESULT_SUC);
				String rev = EntityUtils.toString(response.getEntity());
				map.put("msg", rev); 
			} else {
				BaseUtil.logErrorMsg(ConstantUtil.TAG, "http请求失败,code="+code);
				map.put("status", "-100");
				map.put("msg", "读取失败，请稍后再试");
			}
		} catch (Exception e) {
			BaseUtil.logErrorMsg(ConstantUtil.TAG, "UC渠道调用下单接口异常",e);
		}
		return map;
	}
	
	/**
	 * 验证登录
	 * @param sid 会话id
	 * @param gameId 游戏id
	 * @param game 游戏标识
	 */
	public static Map<String, String> VerifySession(String sid,String gameId,String game){
		Map<String, String> map = new HashMap<String, String>();
		try {
			// Form fields sent to the session check. channelNo and needActivate come from the
			// properties file and are null when those keys are absent.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("sid",sid));
			params.add(new BasicNameValuePair("gameId",gameId));
			params.add(new BasicNameValuePair("game",game));
			params.add(new BasicNameValuePair("channelNo", PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE)));
			params.add(new BasicNameValuePair("needActivate", PropertiesUtil.getPropertiesValue("needActivate")));
			// The form is URL-encoded as UTF-8 so that non-ASCII values survive.
			HttpEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			HttpClient httpclient = new DefaultHttpClient();
			//设置连接超时和 Socket 超时
			httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
			httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
			HttpPost httppost;
			String mode = PropertiesUtil.getPropertiesValue("mode");
			// Only a mode value of exactly "1" selects the test endpoint; any other value, or
			// none, posts to production.
			if(mode!=null && "1".equals(mode)){//测试环境
				 httppost = new HttpPost(ConstantUtil.PRITATIX_VERIFY_SESSION_TEST);
			}else{//正式环境
				 httppost = new HttpPost(ConstantUtil.PRITATIX_VERIFY_SESSION);
			}
			httppost.setEntity(entity); 
			HttpResponse response = httpclient.execute(httppost);
			int code = response.getStatusLine().getStatusCode();
			if (code == HttpStatus.SC_OK) {
				map.put("status", BaseConstantUtil.HTTP_RESULT_SUC);
				String rev = EntityUtils.toString(response.getEntity());
				map.put("msg", rev); 
			} else {
				BaseUtil.logErrorMsg(ConstantUtil.TAG, "http请求失败,code="+code);
				map.put("status", "-100");
				map.put("msg", "读取失败，请稍后再试");
			}
		} catch (Exception e) {
			// As in payPost, an exception leaves the map empty.
			BaseUtil.logErrorMsg(ConstantUtil.TAG, "UC渠道调用会话验证接口异常",e);
		}
		return map;
	}

}
