/*
 * Passes the context straight to Dialog and adds no behaviour of its own.
 */
package com.wh.authsdk;

import android.app.Dialog;
import android.content.Context;

/**
 * @Description 弹窗基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
