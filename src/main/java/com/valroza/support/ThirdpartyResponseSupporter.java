/*
 * Starts the UC platform layer on construction and handles the platform responses it sends back.
 * The constructor creates the UC supporter and passes itself as the response target, so that
 * supporter's replies come back into handlePlatformResponse. Code 160 is answered here with a
 * device-info string. Every other code is forwarded unchanged to the shared helper.
 */
package com.valroza.support;

import android.content.Context;
import android.util.Log;

import com.valroza.support.ucsdk.ValroZaSupportUCSDK;
import com.valroza.thirdparty.join.ThirdpartyHandler;
import com.valroza.thirdparty.join.ThirdpartyHelper;
import com.valroza.thirdparty.join.ThirdpartyResponse;
import com.valroza.thirdparty.join.ThirdpartySupporter;

public class ThirdpartyResponseSupporter implements ThirdpartyResponse{
	
	public ThirdpartyResponseSupporter(Context context , ThirdpartyHandler sThirdpartyHandler ,
			 ThirdpartyHelper sThirdpartyHelper , String[] data){
		
		ValroZaSupportUCSDK supporter = new ValroZaSupportUCSDK();
		// A null data array is replaced by a three-element default, so create always receives an
		// array.
		if(data == null){
			data = new String[]{"YOUR_CP_ID" , "YOUR_GAME_ID", "0" }; 
		}

		supporter.create(context, this, sThirdpartyHandler, sThirdpartyHelper, data);
		
	}
	
			
	/**
	 * 平台给游戏的响应
	 */

	@Override
	public void handlePlatformResponse(int platform, String pText , int value ) {
		switch (platform) {
		
		// Code 160 is not forwarded as received. A new extras string is built and sent to the
		// helper under the same code 160, and the incoming text and value are dropped.
		case 160:
			requestPlatformExtras();
			break;
		default:
			// With no helper registered, the response is silently dropped.
			if( ThirdpartySupporter.getThirdpartyHelper() != null){
				ThirdpartySupporter.getThirdpartyHelper().thirdpartyPlatformResponse(platform, pText, value);
			}
			break;
		}
		
	}
	
	
	/**
	 *  拼装平台附加信息： 平台名称， 平台名称， Android， IMEI， 版本， 屏幕信息， 版本， Mac
	 */
	public void requestPlatformExtras(){
		
		String	IMEI = "";
		// These defaults are used when no helper exists. Indices 1 and 2 are read below, so
		// getVersion must return at least three elements.
		String[] version  = { "", "", ""};
		String displayMetrics = "";
		
		if( ThirdpartySupporter.getThirdpartyHelper() != null){
			
			IMEI = ThirdpartySupporter.getThirdpartyHelper().getIMEI();
			version = ThirdpartySupporter.getThirdpartyHelper().getVersion();
			displayMetrics = ThirdpartySupporter.getThirdpartyHelper().getDisplayMetrics();
		}
		
		
		// Eight CRLF-terminated lines are built in fixed order: "uc", "uc", "Android", IMEI,
		// version[2], display metrics, version[1], then a fixed MAC placeholder.
		String extras = "uc\r\n";
		extras = extras + "uc" + "\r\n";
		extras = extras + "Android" + "\r\n";
		extras = extras + IMEI + "\r\n";
		extras = extras + version[2] + "\r\n";
		extras = extras + displayMetrics + "\r\n";
		extras = extras + version[1] + "\r\n";
		extras = extras + "AndroidMacNil" + "\r\n";

		// Runs after concatenation, so spaces in any field are replaced; "480 x 800" becomes
		// "480&nbsp;x&nbsp;800".
		extras = extras.replaceAll(" ", "&nbsp;") ;
		Log.i("extras : ", extras);
		
		if( ThirdpartySupporter.getThirdpartyHelper() != null){
			ThirdpartySupporter.getThirdpartyHelper().thirdpartyPlatformResponse(160, extras , 0);
		}
		
	}
    
}
