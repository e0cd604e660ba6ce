// Stand-in for the TopOn ad SDK's entry point (an ad service, not served here): it only logs.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    /**
     * Only logs the app id; TopOn's init sets up the SDK with the id and key.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.d("ATSDK", "init:" + appId);
    }

    public static void start() {
        Log.d("ATSDK", "start");
    }
}
