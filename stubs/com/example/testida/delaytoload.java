// Stand-in for the game's native start-up module, whose source the project lacks: it only logs the call.
package com.example.testida;

import android.util.Log;

public class delaytoload {
    public static void startup(boolean enable) {
        Log.d("delaytoload", "startup:" + enable);
    }
}
