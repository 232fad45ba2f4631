/*
 * Receives each answer a supporter forwards, as platform code, text and value.
 */
package com.valroza.thirdparty.join;

/**
 * 平台给游戏的响应
 */
public interface ThirdpartyResponse {

	void handlePlatformResponse(int platform, String pText , int value );

}
