// Stand-in for the Cocos engine's script bridge, which is not rebuilt here: it logs each message that
// the game script would receive.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    /**
     * Only logs; Cocos passes the pair on to the script.
     */
    public static void sendToScript(String arg0, String arg1) {
        Log.i("JsbBridge", "sendToScript:" + arg0 + "," + arg1);
    }
}
