/*
 * Runs the real-name check on each launch, showing the dialog on this activity only when no pass
 * has been recorded.
 */
package com.wh.authsdk;

import android.app.Activity;

/**
 * @Description 每次启动接入实名认证：未通过时在该 Activity 上弹出认证弹窗
 */
public class AuthApplication {

    public static void attach(Activity activity) {
        AuthManager manager = AuthManager.getInstance();
        // init must come before isAuthPassed, which reads the preferences that init opens.
        manager.init(activity);
        if (!manager.isAuthPassed()) {
            // 应用里没有快速认证的途径，所以不显示“快速认证>”
            new AuthDialog(activity, false).show();
        }
    }
}
