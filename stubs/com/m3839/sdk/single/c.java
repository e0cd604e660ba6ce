// Stand-in for the HYKB single-game SDK's entry point (an anti-addiction and sign-in service, not
// served here): init answers a moment later on the main looper with a d for the config's game.
package com.m3839.sdk.single;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class c {
    public static void b(Activity activity, b_2 config, e listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new d(config.gameId, config.channel)));
    }

    public static void c() {
        Log.d("HYKB", "session ended");
    }
}
