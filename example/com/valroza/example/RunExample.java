/* Runs the example game under Robolectric and sends it the requests of -Drequests=CODE:TEXT;CODE:TEXT. */
package com.valroza.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valroza.thirdparty.join.ThirdpartySupporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RunExample {

	/**
	 * Each ';'-separated entry is CODE or CODE:TEXT and is split at its first colon only, so
	 * "40:g1|a:b" sends "g1|a:b" and "160" sends empty text; empty entries, such as the one an
	 * unset property gives, are skipped, and a non-numeric code throws.
	 */
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<ExampleGame> game = Robolectric.buildActivity(ExampleGame.class).setup();
		for (String request : System.getProperty("requests", "").split(";")) {
			if (request.isEmpty()) continue;
			String[] parts = request.split(":", 2);
			System.out.println("request " + request);
			ThirdpartySupporter.getThirdpartySupporter()
					.handlePlatformRequest(0, Integer.parseInt(parts[0].trim()), parts.length > 1 ? parts[1] : "");
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Waits past one second and then idles, so that later work, such as the login retry after
		// code 170, is delivered before the game is destroyed.
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		game.destroy();
	}
}
