/*
 * The same page as SdkActivity, except that it records SWITCH_ACCOUNT when it goes to the
 * background, so reopening returns to this activity.
 */
package com.pritatix.sdk.channel.pritatix;

import com.pritatix.sdk.channel.pritatix.util.ConstantUtil;

/**
 * 切换账号页面：与 SdkActivity 相同，切到后台时记录为切换账号
 */
public class SwitchAccountActivity extends SdkActivity {

	@Override
	protected String lastPage() {
		return ConstantUtil.SWITCH_ACCOUNT;
	}
}
