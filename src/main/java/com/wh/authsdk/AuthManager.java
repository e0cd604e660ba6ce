/*
 * Singleton that stores one flag, whether real-name authentication has passed, in the app's
 * private "wh_auth" preferences.
 */
package com.wh.authsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description 记录用户已通过实名认证，跨启动保存在 SharedPreferences
 */
public class AuthManager {
    private static AuthManager instance;
    private SharedPreferences preferences;

    public static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /**
     * Must be called before the other two methods; until then preferences is null and they throw
     * NullPointerException.
     */
    void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("wh_auth", Context.MODE_PRIVATE);
    }

    boolean isAuthPassed() {
        return preferences.getBoolean("auth_passed", false);
    }

    public void onAuthSuccess() {
        // apply writes to disk in the background, but the new value is readable from this object
        // at once.
        preferences.edit().putBoolean("auth_passed", true).apply();
    }
}
