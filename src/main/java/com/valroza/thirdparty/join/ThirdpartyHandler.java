package com.valroza.thirdparty.join;

import android.os.Handler;

/**
 * The game's handler, handed on to the supporter.
 */
public class ThirdpartyHandler extends Handler {

}
