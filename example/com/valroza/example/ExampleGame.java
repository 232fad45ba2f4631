/* An example game, standing in for the Android game that loads this library: it joins the supporter and prints each answer. */
package com.valroza.example;

import android.app.Activity;
import android.os.Bundle;

import com.valroza.support.ThirdpartyResponseSupporter;
import com.valroza.thirdparty.join.ThirdpartyHandler;
import com.valroza.thirdparty.join.ThirdpartyHelper;
import com.valroza.thirdparty.join.ThirdpartySupporter;

/**
 * Serves as the Android context and as the helper; onCreate sets up the shared supporter that
 * onResume and onDestroy fetch through the static getter, which returns null until that has run.
 */
public class ExampleGame extends Activity implements ThirdpartyHelper {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The new object is not kept, since it works through the supporter's static state; this
		// activity goes in both as context and as helper, with no extra data.
		new ThirdpartyResponseSupporter(this, new ThirdpartyHandler(), this, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ThirdpartySupporter.getThirdpartySupporter().resume();
	}

	@Override
	protected void onDestroy() {
		// The supporter is destroyed before the activity; once UC is initialised, the tests expect
		// this to log the exit and kill the process.
		ThirdpartySupporter.getThirdpartySupporter().destroy();
		super.onDestroy();
	}

	@Override
	public void thirdpartyPlatformResponse(int platform, String pText, int value) {
		System.out.println("response " + platform + " " + pText + " " + value);
	}

	@Override
	public String getIMEI() {
		return "860000000000001";
	}

	@Override
	public String[] getVersion() {
		return new String[]{"1", "1.0.3", "103"};
	}

	@Override
	public String getDisplayMetrics() {
		return "480 x 800";
	}
}
