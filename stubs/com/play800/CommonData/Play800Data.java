/*
 * Stand-in for Play800's statistics SDK, which reports activation, role logins and payments to
 * Play800's servers and which no registry serves. It logs every field it would report (tag
 * Play800Data) and sends nothing.
 */
package com.play800.CommonData;

import android.content.Context;
import android.util.Log;

public class Play800Data {
	private static final String TAG = "Play800Data";
	private static final Play800Data INSTANCE = new Play800Data();

	public static Play800Data getInstance() {
		return INSTANCE;
	}

	public void ActivateSDK(Context context, InitDataInfo info) {
		Log.i(TAG, "ActivateSDK " + info);
	}

	public void LoginSDK(LoginInfo info) {
		Log.i(TAG, "LoginSDK " + info);
	}

	public void PaySDK(PayInfo info) {
		Log.i(TAG, "PaySDK " + info);
	}

	public void PayHandle(String orderId, String incomeGold, String freeGold, String extra) {
		Log.i(TAG, "PayHandle order_id=" + orderId + " income_gold=" + incomeGold + " free_gold=" + freeGold
				+ " extra=" + extra);
	}
}
