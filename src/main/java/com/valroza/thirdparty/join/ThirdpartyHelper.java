package com.valroza.thirdparty.join;

/**
 * Implemented by the game: gets every answer of the platform and gives the device's details.
 */
public interface ThirdpartyHelper {

	void thirdpartyPlatformResponse(int platform, String pText , int value );

	String getIMEI();

	/** At least three elements. */
	String[] getVersion();

	String getDisplayMetrics();

}
