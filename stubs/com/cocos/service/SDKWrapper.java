// Stand-in for the Cocos engine's SDKWrapper, which is not rebuilt here: init does nothing.
package com.cocos.service;

import android.content.Context;

public class SDKWrapper {
    private static SDKWrapper _instance;

    public static SDKWrapper shared() {
        if (_instance == null) {
            _instance = new SDKWrapper();
        }
        return _instance;
    }

    /**
     * Does nothing; Cocos's SDKWrapper starts its listed SDK classes here.
     */
    public void init(Context context) {
    }
}
