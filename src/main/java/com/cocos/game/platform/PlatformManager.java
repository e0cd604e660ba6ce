/*
 * Lazily created singleton whose two methods log each rewarded-video outcome and forward it as a
 * named message to the game script.
 */
package com.cocos.game.platform;

import android.util.Log;

import com.cocos.lib.JsbBridge;

/**
 * Tells the game script the rewarded video's outcome through the engine's script bridge.
 */
public class PlatformManager {
    static PlatformManager _instance;
    private String TAG = "PlatformManager";

    public static PlatformManager getInstance() {
        if(_instance == null){
            _instance = new PlatformManager();
        }
        return _instance;
    }

    public void ldSPFail(String code) {
        Log.e(TAG, "ldSPFail:" + code);
        // The failure reason travels as the message payload; the tests see codes such as "888" and
        // "666".
        JsbBridge.sendToScript("ldSPFail", code);
    }

    public void spComplete() {
        Log.e(TAG, "spComplete");
        // Completion carries no data, so the payload is an empty string.
        JsbBridge.sendToScript("spComplete", "");
    }
}
