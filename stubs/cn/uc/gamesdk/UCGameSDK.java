/*
 * Stand-in for UC's game SDK, a sign-in and billing service that no registry serves and that is
 * not rebuilt here. It keeps the SDK's state, logs what each call receives (tag UCGameSDK) and
 * answers at once: init succeeds, login makes a new session id, pay answers unpaid unless a test
 * calls setPaid(true), and the exit dialog answers as if the player confirmed.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK SDK = new UCGameSDK();

	private boolean initialised, paid, floatButton, floatButtonShown;
	private int sessions, orders;
	private String sid;
	private UCCallbackListener<String> logoutListener;
	private UCOrientation orientation;
	private UCLoginFaceType loginFace;

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	private static <T> UCCallbackListener<T> check(UCCallbackListener<T> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) throw new UCCallbackListenerNullException("listener is null");
		return listener;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		logoutListener = check(listener);
		Log.i(TAG, "setLogoutNotifyListener");
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFace) {
		this.loginFace = loginFace;
	}

	public void initSDK(Activity activity, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "initSDK " + info + " orientation=" + orientation + " loginFace=" + loginFace
				+ " logLevel=" + level + " debug=" + debug);
		initialised = true;
		listener.callback(0, "init ok");
	}

	public void login(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		if (!initialised) {
			listener.callback(-10, "not initialised");
			return;
		}
		sid = "sid" + (++sessions);
		Log.i(TAG, "login " + sid);
		listener.callback(0, "login ok");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		check(logoutListener);
		Log.i(TAG, "logout " + sid);
		sid = null;
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "enterUserCenter");
		listener.callback(!initialised ? -10 : sid == null ? -11 : 0, "user center closed");
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	/** Only a test's own call makes the stand-in answer paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "pay " + info);
		if (paid) {
			listener.callback(0, new OrderInfo("order" + (++orders)));
		} else {
			listener.callback(-500, null);
		}
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		floatButton = true;
		Log.i(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) {
		floatButtonShown = floatButton && visible;
		Log.i(TAG, "showFloatButton " + x + "," + y + " shown=" + floatButtonShown);
	}

	public void destoryFloatButton(Activity activity) {
		floatButton = floatButtonShown = false;
		Log.i(TAG, "destoryFloatButton");
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		Log.i(TAG, "exitSDK");
		listener.callback(-702, "exit confirmed");
	}
}
