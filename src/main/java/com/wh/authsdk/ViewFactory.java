/*
 * Builds the dialog's text labels and single-line input boxes with fixed text sizes; an input box
 * takes its rounded, outlined background from ShapeDrawableFactory and its dp sizes from
 * DisplayUtil.
 */
package com.wh.authsdk;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

/**
 * @Description 创建弹窗用的文本和输入框
 */
public class ViewFactory {

    // gravity 为 -1 时保留默认对齐
    public static TextView createTextView(Context context, String text, int color, int gravity, boolean bold, int textSizeSp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        if (gravity != -1) {
            textView.setGravity(gravity);
        }
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Size is in sp, so it follows the user's font scale as well as density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return textView;
    }

    // 单行输入框：提示文字，圆角描边背景；横屏时上下留白更小
    public static EditText createEditText(Context context, boolean landscape, String hint, int fillColor, int strokeColor, int radius) {
        DisplayUtil displayUtil = DisplayUtil.getInstance();
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(hint);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable background = ShapeDrawableFactory.createRoundRect(fillColor, radius);
        // The outline is 1 dp, for example 3 px at density 3.
        background.setStroke(displayUtil.dp2px(context, 1), strokeColor);
        editText.setBackground(background);
        int horizontal = displayUtil.dp2px(context, 10);
        // At density 2 this gives 20 px at the sides and 12 px (landscape) or 20 px (portrait)
        // above and below.
        int vertical = displayUtil.dp2px(context, landscape ? 6 : 10);
        editText.setPadding(horizontal, vertical, horizontal, vertical);
        return editText;
    }
}
