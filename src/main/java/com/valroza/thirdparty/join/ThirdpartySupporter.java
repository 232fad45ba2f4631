package com.valroza.thirdparty.join;

import android.content.Context;

/**
 * The base of every platform supporter: keeps what the game hands in and passes the answers on.
 */
public class ThirdpartySupporter {

	private static Context sContext;
	private static ThirdpartyResponse sThirdpartyResponse;
	private static ThirdpartyHandler sThirdpartyHandler;
	private static ThirdpartyHelper sThirdpartyHelper;
	private static ThirdpartySupporter sThirdpartySupporter;

	public void create(Context sContext , ThirdpartyResponse sThirdpartyResponse ,
			ThirdpartyHandler sThirdpartyHandler , ThirdpartyHelper sThirdpartyHelper,
			String[] data ){
		ThirdpartySupporter.sContext = sContext;
		ThirdpartySupporter.sThirdpartyResponse = sThirdpartyResponse;
		ThirdpartySupporter.sThirdpartyHandler = sThirdpartyHandler;
		ThirdpartySupporter.sThirdpartyHelper = sThirdpartyHelper;
		sThirdpartySupporter = this;
	}

	public static ThirdpartyHelper getThirdpartyHelper() {
		return sThirdpartyHelper;
	}

	/** 游戏发送请求的平台 **/
	public static ThirdpartySupporter getThirdpartySupporter() {
		return sThirdpartySupporter;
	}

	public Context getContext() {
		return sContext;
	}

	/**
	 * 游戏给平台的请求 : a code that a supporter does not take is answered with itself.
	 */
	public void handlePlatformRequest(int count, int platform, String pText) {
		handlePlatformResponse(platform, pText, 0);
	}

	/**
	 * 平台给游戏的响应
	 */
	public void handlePlatformResponse(int platform, String pText , int value ) {
		sThirdpartyResponse.handlePlatformResponse(platform, pText, value);
	}

	public void resume(){
	}

	public void destroy(){
	}

}
