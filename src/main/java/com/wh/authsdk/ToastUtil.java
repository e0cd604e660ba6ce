/*
 * Each method builds and shows its Toast at once, so it needs a thread with a looper, normally the
 * main one.
 */
package com.wh.authsdk;

import android.content.Context;
import android.widget.Toast;

/**
 * @Description 提示：输入校验用短提示，认证结果用长提示
 */
public class ToastUtil {

    public static void showHint(Context context, String hint) {
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
