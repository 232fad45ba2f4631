/*
 * Drives the UC supporter through its request codes as a game would, and checks the answers that
 * reach the helper, the lines logged under the UCGameSDK and Play800Data tags, and whether the
 * process was killed. Each test builds the supporter again in start. Requests go through the
 * static getter, and the main looper is idled after each one so that posted answers are recorded
 * before the assertions run. UCGameSDK is a single shared instance, so unpaid clears its paid flag
 * after every test.
 */
package com.valroza.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import cn.uc.gamesdk.UCGameSDK;

import com.valroza.support.ucsdk.ValroZaSupportUCSDK;
import com.valroza.thirdparty.join.ThirdpartyHandler;
import com.valroza.thirdparty.join.ThirdpartyHelper;
import com.valroza.thirdparty.join.ThirdpartySupporter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Each job of the library, started as a game starts it. */
@RunWith(RobolectricTestRunner.class)
public class ThirdpartyResponseSupporterTest {

	/**
	 * Each answer is stored as "platform text value", so an empty text gives two spaces, as in
	 * "130  0".
	 */
	private final List<String> answers = new ArrayList<>();
	private ValroZaSupportUCSDK uc;

	@Before
	public void start() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new ThirdpartyResponseSupporter(activity, new ThirdpartyHandler(), new ThirdpartyHelper() {
			public void thirdpartyPlatformResponse(int platform, String pText, int value) {
				answers.add(platform + " " + pText + " " + value);
			}
			public String getIMEI() {
				return "IMEI1";
			}
			public String[] getVersion() {
				return new String[]{"1", "1.0.3", "103"};
			}
			public String getDisplayMetrics() {
				return "480 x 800";
			}
		}, null);
		// The cast fails unless the constructor has left a ValroZaSupportUCSDK as the shared
		// supporter.
		uc = (ValroZaSupportUCSDK) ThirdpartySupporter.getThirdpartySupporter();
	}

	@After
	public void unpaid() {
		UCGameSDK.defaultSDK().setPaid(false);
	}

	private void request(int code, String text) {
		ThirdpartySupporter.getThirdpartySupporter().handlePlatformRequest(0, code, text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String log(String tag) {
		StringBuilder all = new StringBuilder();
		// A newline follows every message, so startsWith and endsWith compare whole runs of
		// messages.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) all.append(item.msg).append('\n');
		return all.toString();
	}

	private void login() {
		request(10, "");
		// Clearing the list keeps the login answer out of the next step's assertions.
		answers.clear();
	}

	@Test
	public void startInitialisesUcAndReportsActivation() {
		assertTrue(uc.isInitSDK);
		// UCGameSDK logs orientation and login face at initSDK time, so this prefix also shows
		// that both were set before initSDK ran.
		assertTrue(log("UCGameSDK").startsWith("setLogoutNotifyListener\ninitSDK cpId=56289 gameId=639359 serverId=0"
				+ " connectInDevelop=true createInDevelop=false orientation=PORTRAIT loginFace=USE_WIDGET"));
		assertEquals("ActivateSDK aid=YOUR_AID dataKey=YOUR_DATA_KEY dataSite=theheros_data\n", log("Play800Data"));
	}

	@Test
	public void loginShowsFloatButtonAndAnswersSid() {
		request(10, "");
		// The text is the session id followed by '|'.
		assertEquals(List.of("11 " + UCGameSDK.defaultSDK().getSid() + "| 0"), answers);
		// shown=true needs createFloatButton to run before showFloatButton.
		assertTrue(log("UCGameSDK").endsWith("createFloatButton\nshowFloatButton 100,50 shown=true\n"));
		assertTrue(uc.isLoginPlatformAccount);
	}

	@Test
	public void loginCheckAnswersOnlyWhileLoggedOut() {
		request(220, "");
		assertEquals(List.of("130  0"), answers);
		login();
		request(220, "");
		assertEquals(List.of(), answers);
	}

	@Test
	public void roleEnteredReportsToUcAndPlay800() {
		// Fields are roleId|roleName|level|zoneId|zoneName|gold|uid; Play800 gets zoneId as sid,
		// and username and onlinetime stay empty.
		request(3000, "1001|Hero|12|3|Zone3|500|u88");
		String extend = "submitExtendData loginGameRole {\"roleId\":\"1001\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
				+ "\"zoneId\":\"3\",\"zoneName\":\"Zone3\"}\n";
		assertTrue(log("UCGameSDK").endsWith(extend));
		assertTrue(log("Play800Data").endsWith(
				"LoginSDK uid=u88 sid=3 username= roleid=1001 rolename=Hero gold=500 level=12 onlinetime=\n"));

		String play800 = log("Play800Data");
		// Without the seventh field (uid), UC is still told but Play800 logs nothing new.
		request(3000, "1001|Hero|12|3|Zone3|500");
		assertTrue(log("UCGameSDK").endsWith(extend + extend));
		assertEquals(play800, log("Play800Data"));
	}

	@Test
	public void userCenterOpens() {
		request(30, "");
		assertTrue(log("UCGameSDK").endsWith("enterUserCenter\n"));
		assertEquals(List.of(), answers);
	}

	@Test
	public void accountManagerRetriesLoginWhileLoggedOut() throws Exception {
		request(20, "");
		answers.clear();
		// Code 170 after a logout answers nothing at once; the login it schedules arrives only
		// after the wait and idle below.
		request(170, "");
		assertEquals(List.of(), answers);
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("11 " + UCGameSDK.defaultSDK().getSid() + "| 0"), answers);
	}

	@Test
	public void logoutAndLogoutBeforeAnotherLogin() {
		for (int code : new int[]{20, 14}) {
			login();
			// Codes 20 and 14 must give the same logout answer and state.
			request(code, "");
			assertEquals(List.of("21 账号注销 0"), answers);
			assertTrue(log("UCGameSDK").endsWith("destoryFloatButton\n"));
			assertEquals(null, UCGameSDK.defaultSDK().getSid());
			assertFalse(uc.isLoginPlatformAccount);
		}
	}

	@Test
	public void rechargeUnpaidThenPaid() {
		// Fields are order|roleId|roleName|grade|amount|four others|gold|free gold; the four
		// others appear in neither checked log line.
		String order = "g1|1001|Hero|12|6|a|b|c|d|60|5";
		request(40, order);
		// pay answers -500 while unpaid, which the supporter turns into 42 with empty text; PaySDK
		// has already been reported, and amount 6 shows as 6.0.
		assertEquals(List.of("42  0"), answers);
		assertTrue(log("Play800Data").endsWith("PaySDK order_id=g1 free_gold=5 income_channel= income_currency=CNY"
				+ " income_gold=60 income_money=6 income_pid=\n"));
		assertTrue(log("UCGameSDK").endsWith("pay amount=6.0 customInfo=g1 serverId=0 roleId=1001 roleName=Hero"
				+ " grade=12 allowContinuousPay=false\n"));

		answers.clear();
		UCGameSDK.defaultSDK().setPaid(true);
		request(40, order);
		// When paid, the answer is 41 with the order id that pay returns, and Play800 gets
		// PayHandle.
		assertTrue(answers.get(0).matches("41 order\\d+ 0"));
		assertTrue(log("Play800Data").endsWith("PayHandle order_id=g1 income_gold=60 free_gold=5 extra=\n"));
	}

	@Test
	public void nonIntegerAmountThrowsBeforePay() {
		// "6.5" fails an integer parse inside the request call, before pay is reached, so the
		// amount must be a whole number.
		assertThrows(NumberFormatException.class, () -> request(40, "g1|1001|Hero|12|6.5|a|b|c|d|60|5"));
		assertFalse(log("UCGameSDK").contains("pay "));
		assertEquals(List.of(), answers);
	}

	@Test
	public void exitDialogOnlyAfterInit() {
		// Code 0 here means calling destroy() in place of a request; the killed list is cleared
		// before each round.
		for (int code : new int[]{200, 326, 0}) {
			ShadowProcess.clearKilledProcesses();
			if (code == 0) uc.destroy(); else request(code, "");
			assertTrue(log("UCGameSDK").endsWith("exitSDK\ndestoryFloatButton\n"));
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		}
		ShadowProcess.clearKilledProcesses();
		// Once isInitSDK is false, code 200 and destroy log nothing and kill nothing.
		uc.isInitSDK = false;
		String before = log("UCGameSDK");
		request(200, "");
		uc.destroy();
		assertEquals(before, log("UCGameSDK"));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void quitDestroysFloatButtonAndExits() {
		request(-200, "");
		// The order is the reverse of code 200's, and the process survives.
		assertTrue(log("UCGameSDK").endsWith("destoryFloatButton\nexitSDK\n"));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void ignoredAndOtherCodes() {
		String before = log("UCGameSDK");
		// Code 130 is swallowed, while an unhandled code such as 999 is answered with itself.
		request(130, "x");
		assertEquals(List.of(), answers);
		assertEquals(before, log("UCGameSDK"));

		request(999, "hi");
		assertEquals(List.of("999 hi 0"), answers);
	}

	@Test
	public void platformExtrasAndForwarding() {
		request(160, "");
		// The text is "uc", "uc", "Android", the IMEI, version[2], the metrics with spaces turned
		// into &nbsp;, version[1] and "AndroidMacNil", each followed by \r\n; version[0] is not
		// used.
		assertEquals(List.of("160 uc\r\nuc\r\nAndroid\r\nIMEI1\r\n103\r\n480&nbsp;x&nbsp;800\r\n1.0.3\r\nAndroidMacNil\r\n 0"),
				answers);

		answers.clear();
		uc.handlePlatformResponse(55, "a b", 7);
		assertEquals(List.of("55 a b 7"), answers);
	}

	@Test
	public void resumeDoesNotInitAgain() {
		String before = log("UCGameSDK");
		// resume must not call initSDK again or replace the shared supporter.
		uc.resume();
		assertEquals(before, log("UCGameSDK"));
		assertSame(uc, ThirdpartySupporter.getThirdpartySupporter());
	}
}
