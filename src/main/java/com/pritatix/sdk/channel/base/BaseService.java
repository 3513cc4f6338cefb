/*
 * Provides a default ChannelService in which initSDK stores the activity and loads default
 * properties, and quit shows a confirmation dialog that ends the process. Most account and payment
 * actions only show a short "under development" toast, while activation, the lifecycle hooks and
 * restartGame do nothing. None of these methods invoke the supplied callback, so callers get no
 * result through it.
 */
package com.pritatix.sdk.channel.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.ChannelService;
import com.pritatix.sdk.util.PritatixActivityUtils;
import com.pritatix.sdk.util.PropertiesUtil;

public class BaseService implements ChannelService {
	
	public BaseService(){
		
	}

	@Override 
	public void initSDK(Activity act) {
		// This runs first because every other method here gets its activity from
		// PritatixActivityUtils.getActivity().
		PritatixActivityUtils.init(act);
		// Reads the default configuration through the given activity, the setup step the interface
		// documents for initSDK.
		PropertiesUtil.defaultProperties(act);
	}
		
	@Override 
	public void activate(final IPritaTixCallback infcb) {
	}
	
	@Override
	public boolean logout(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
		// False tells the caller no logout took place, since only a toast is shown.
		return false;
	}
	
	@Override
	public boolean quit(final IPritaTixCallback infcb) {
		// The dialog is built on the registered activity, so initSDK must have run first; the
		// method returns true as soon as the dialog is shown, before the user picks a button.
		AlertDialog.Builder builder = new AlertDialog.Builder(PritatixActivityUtils.getActivity());
		builder.setTitle("退出");
		builder.setMessage("您确定是否退出？");
		builder.setPositiveButton("退出",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Finishing the activity and then calling System.exit(0) ends the whole
						// process, not just this screen.
						PritatixActivityUtils.getActivity().finish();
						System.exit(0);
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel only closes the dialog, and the game keeps running.
						return;
					}
				});
		builder.create().show();

		return true;
	}

	@Override
	public void login(final IPritaTixCallback infcb) {
		// The same placeholder toast is shown by each unimplemented account and payment action
		// below, and the callback is left unused.
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void wxLogin() {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void register(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void findPwd(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void pay(String jsonParams,final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void security(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void accountCenter(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void modifyPwd(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void rechargeList(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void spendingList(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void switchAccount(final IPritaTixCallback infcb) {
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}

	/**
	 * The lifecycle hooks are empty here; since the class is public and not final, a channel
	 * subclass can override them.
	 */
	@Override
	public void onResume(final IPritaTixCallback infcb) {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void loginReport(String info, final IPritaTixCallback infcb) {
		
		Toast.makeText(PritatixActivityUtils.getActivity(), "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
	}

	/**
	 * restartGame ignores its argument and does nothing in this default.
	 */
	@Override
	public void restartGame(String jsonInfo) {
		
	}
	
	
}
