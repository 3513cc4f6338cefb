/*
 * Hosts the SDK's web pages in a full-window WebView. onCreate sets the orientation from a
 * property and finds the caller's callback by the id in the launching intent. It then posts a
 * message whose handler parses ConstantUtil.LOGIN_PARAMS into a UserBean and opens the activation
 * page with an ActivateObject bridge. A progress dialog covers loading until a page finishes.
 * Leaving by Back or by a pause reports a quit to the callback once, guarded by quitNotified, and
 * a pause also finishes the activity.
 */
package com.pritatix.sdk.channel.uc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pritatix.sdk.bean.LoginBackBean;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.uc.bean.UserBean;
import com.pritatix.sdk.channel.uc.object.ActivateObject;
import com.pritatix.sdk.channel.uc.util.ConstantUtil;
import com.pritatix.sdk.util.BaseConstantUtil;
import com.pritatix.sdk.util.BaseUtil;
import com.pritatix.sdk.util.CallBackMapUtil;
import com.pritatix.sdk.util.CallBackUtil;
import com.pritatix.sdk.util.PritatixActivityUtils;
import com.pritatix.sdk.util.PropertiesUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
public class SdkActivity extends Activity {

	
	/**
	 * Outer-instance reference for the handler's anonymous class, passed as the Activity to
	 * ActivateObject.
	 */
	final SdkActivity me = this;
	WebView mWebView = null;
	/**等待旋转框**/
	ProgressDialog dialog = null;
	
	/**
	 * Static, so the callback resolved in the latest onCreate is shared by every instance and used
	 * by the quit reports.
	 */
	static IPritaTixCallback callback = null;
	/**布局**/
	LinearLayout linearParams;
	/**已回调退出**/
	boolean quitNotified = false;

	@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		dialog = ProgressDialog.show(this, null, "加载中，请稍后..");
		
		mWebView = new WebView(this);
		linearParams = new LinearLayout(this);
		
		// Property value "0" requests landscape; any other value, including null, requests
		// portrait.
		if("0".equals(PropertiesUtil.getPropertiesValue(PropertiesUtil.SCREENORIENTATION))){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Assumes the intent has extras. When activate was given no callback, no id was stored and
		// getLong falls back to 0.
		callback = CallBackMapUtil.getCallBack(getIntent().getExtras().getLong("callback_id"));
		
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		mWebView.setWebViewClient(new WebViewClient(){
			public void onPageFinished(WebView view, String url) {
				dialog.dismiss();
			}
        });
        
        mWebView.setWebChromeClient(new WebChromeClient(){
        	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        		BaseUtil.logDebugMsg("pritatix", "mWebView WebChromeClient"+consoleMessage.message());
        		return super.onConsoleMessage(consoleMessage);
        	}
        });
		
		setFinishOnTouchOutside(false);
		
		linearParams.addView(mWebView); 
		setContentView(linearParams);  // 放入窗口
		
		PritatixActivityUtils.setSdkActivity(this);
		
		// Posting to the handler defers the first page load until onCreate has returned and the
		// content view is in place.
		Message msg = this.checkLoginhandler.obtainMessage();
		this.checkLoginhandler.sendMessage(msg);
        
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports the quit and sets quitNotified, so the onPause that follows the default
		// finish sees the flag and does not report a second time.
		if(keyCode == KeyEvent.KEYCODE_BACK && !quitNotified){
			LoginBackBean backBean = new LoginBackBean();
			backBean.setStatus(BaseConstantUtil.STATUS_SUCCESS);
			backBean.setMemo("退出SDK页面");
			CallBackUtil.defaultService().quitCallBack(backBean.objToStr(), callback);
			quitNotified = true;
		}
        return super.onKeyDown(keyCode, event);
    }
	
	public void onDestroy() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
	
	protected void onResume() {
		super.onResume();
	}
	/**
	 * 切换到后台的时候回调的处理
	 */
	protected void onPause() {
		// Any pause, such as switching to another app, closes the SDK screen. The quit is reported
		// here only if Back has not already done so.
		if(!quitNotified){
			LoginBackBean backBean = new LoginBackBean();
			backBean.setStatus(BaseConstantUtil.STATUS_SUCCESS);
			backBean.setMemo("退出SDK页面");
			CallBackUtil.defaultService().quitCallBack(backBean.objToStr(), callback);
		}
		finish();
		super.onPause();
	}
	
	@SuppressLint("HandlerLeak")
	Handler checkLoginhandler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		// Missing keys in the login JSON come back from optString as empty strings, so the
    		// bean can carry an empty sid, cookie or username without the error branch being
    		// taken.
    		UserBean userBean = new UserBean();
    		JSONObject jsonObj = null;
    		try {
    			jsonObj = new JSONObject(ConstantUtil.LOGIN_PARAMS);
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    		if(jsonObj != null){
        		String sid = jsonObj.optString("userId");
        		userBean.setSid(sid);
        		userBean.setCookie(jsonObj.optString("token"));
        		userBean.setUsername(jsonObj.optString("userName"));
        		
        		mWebView.loadUrl(ConstantUtil.PAGE_URL_ACTIVATION);
        		mWebView.addJavascriptInterface(new ActivateObject(me, mWebView,
        				userBean, callback), ConstantUtil.JS_OBJECT);
    		} else {
    			Toast.makeText(SdkActivity.this, "JSON解析出现异常", Toast.LENGTH_LONG).show();
    		}
    	}
    };

	@Override  
    public void onConfigurationChanged(Configuration newConfig) {  
        super.onConfigurationChanged(newConfig);  
        BaseUtil.logDebugMsg("pritatix", "onConfigurationChanged");
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {  
        	BaseUtil.logDebugMsg("pritatix", "当前屏幕为横屏");
        } else {  
        	BaseUtil.logDebugMsg("pritatix", "当前屏幕为竖屏");
        }  
    }
}
