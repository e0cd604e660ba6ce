/*
 * Shows a real-name verification dialog that is built entirely in code, collects a name and an ID
 * number, and sends them through AuthRequest. The constructor must build the view tree before
 * binding click handlers, because bindListeners needs submitButton, nameInput, cardInput and the
 * optional useThirdView to exist already. Submitting disables the button until the request
 * answers. On a successful result the dialog dismisses, AuthManager is notified, and the listener
 * receives the adult flag. The optional quick-verification link instead dismisses the dialog and
 * passes the click on to a listener supplied by the caller.
 */
package com.wh.authsdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * @Description 实名认证弹窗，用户填写真实姓名和身份证号后提交认证，并回调是否成年
 */
public class AuthDialog extends BaseDialog {

    /**
     * Used to build every view, show toasts, read the orientation and create the request.
     */
    private final Context context;
    /**
     * Read only inside createContentView, so changing it after construction does not alter the
     * layout already shown.
     */
    private boolean showUseThird = false; // 是否显示“快速认证>”入口

    private TextView submitButton; // 确认提交按钮
    private EditText nameInput;    // 真实姓名输入框
    private EditText cardInput;    // 身份证号输入框

    /**
     * Read at response time, so it can be set after the dialog is shown; a null listener means
     * success only dismisses and toasts.
     */
    private OnAuthResultListener authListener;          // 认证结果回调监听器
    /**
     * May stay null; clicking the link then only dismisses the dialog.
     */
    private View.OnClickListener useThirdListener;      // 快速认证>按钮点击监听器
    /**
     * Stays null when showUseThird is false, and bindListeners checks for that before attaching a
     * handler.
     */
    private TextView useThirdView;

    /**
     * Invoked only for a successful verification result, never for a failed request or an
     * unsuccessful result.
     */
    public interface OnAuthResultListener {
        void onResult(boolean isAdult);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public AuthDialog setAuthListener(OnAuthResultListener listener) {
        this.authListener = listener;
        return this;
    }

    public void setUseThirdListener(View.OnClickListener listener) {
        this.useThirdListener = listener;
    }

    /**
     * The order matters here: window features, then content, then listeners, since each step
     * relies on the one before it.
     */
    public AuthDialog(Context context, boolean showUseThird) {
        super(context);
        this.context = context;
        this.showUseThird = showUseThird;

        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches cannot close the dialog; only a successful result or the
        // quick-verification link calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The transparent window lets the rounded white background of the root layout show its
        // corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(createContentView());

        bindListeners();
    }

    // 创建认证弹窗主视图，返回最外层 LinearLayout
    private View createContentView() {
        // Orientation is read once, and every top margin below uses it: 15dp in landscape and 20dp
        // in portrait.
        boolean isLand = isLandscape();
        int dp4 = DisplayUtil.getInstance().dp2px(context, 4);
        int dp10 = DisplayUtil.getInstance().dp2px(context, 10);
        int dp12 = DisplayUtil.getInstance().dp2px(context, 12);
        int dp15 = DisplayUtil.getInstance().dp2px(context, 15);
        int dp18 = DisplayUtil.getInstance().dp2px(context, 18);
        int dp20 = DisplayUtil.getInstance().dp2px(context, 20);
        int dp25 = DisplayUtil.getInstance().dp2px(context, 25);
        int dp36 = DisplayUtil.getInstance().dp2px(context, 36);
        // 最外层容器
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(ShapeDrawableFactory.createRoundRect(0xFFFFFFFF, dp12));
        layout.setLayoutParams(layoutParams);
        layout.removeAllViews();

        // 添加标题 TextView
        TextView titleText = ViewFactory.createTextView(context, "实名认证"
                , 0XFF333333, Gravity.CENTER, true,16);
        layout.addView(titleText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // getLayoutParams returns the params object just passed to addView, so its margin is
        // edited and then reapplied to take effect.
        layoutParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
        layoutParams.topMargin = isLand ? dp15 : dp20;
        titleText.setLayoutParams(layoutParams);

        ScrollView scrollView = new ScrollView(context);
        // In landscape the scroll area is 400dp wide and fills the height so that content can
        // scroll on short screens; in portrait it wraps its content.
        layout.addView(scrollView, new ViewGroup.LayoutParams(dialogWidth(), dialogHeight()));

        LinearLayout contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp25, 0, dp25, 0);
        contentLayout.setLayoutParams(contentParams);
        scrollView.addView(contentLayout, contentParams);

        TextView descriptionText = ViewFactory.createTextView(context,
                "为帮助未成年防沉迷保护，请尽快填写真实信息，身份信息仅对自己可见。",
                0XFF333333, -1, false,14);
        contentLayout.addView(descriptionText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams descParams = (LinearLayout.LayoutParams) descriptionText.getLayoutParams();
        descParams.topMargin = isLand ? dp15 : dp20;
        descriptionText.setLayoutParams(descParams);

        LinearLayout nameRow = new LinearLayout(context);
        LinearLayout.LayoutParams nameRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameRow.setOrientation(LinearLayout.HORIZONTAL);
        nameRow.setLayoutParams(nameRowParams);
        contentLayout.addView(nameRow, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams nameLayoutLayoutParams = (LinearLayout.LayoutParams) nameRow.getLayoutParams();
        nameLayoutLayoutParams.topMargin = isLand ? dp15 : dp20;
        nameRow.setLayoutParams(nameLayoutLayoutParams);

        TextView nameLabel = ViewFactory.createTextView(context, "真实姓名"
                , 0XFF333333, Gravity.CENTER, false,12);
        nameRow.addView(nameLabel, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        nameInput = ViewFactory.createEditText(context, isLand, "请输入您的真实姓名"
                , 0xFFEEEEEE, 0xFFEEEEEE, dp4);
        nameRow.addView(nameInput, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // setFilters replaces any existing filters on the field with a single cap of 32
        // characters.
        limitInputLength(nameInput, 32);

        LinearLayout.LayoutParams nameInputParams = (LinearLayout.LayoutParams) nameInput.getLayoutParams();
        nameInputParams.leftMargin = dp10;
        nameInput.setLayoutParams(nameInputParams);

        LinearLayout cardRow = new LinearLayout(context);
        nameRowParams = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardRow.setOrientation(LinearLayout.HORIZONTAL);
        cardRow.setLayoutParams(nameRowParams);
        contentLayout.addView(cardRow, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams cardLayoutParams = (LinearLayout.LayoutParams) cardRow.getLayoutParams();
        cardLayoutParams.topMargin = isLand ? dp15 : dp20;
        cardRow.setLayoutParams(cardLayoutParams);

        TextView cardLabel = ViewFactory.createTextView(context, "身份证号"
                , 0XFF333333, Gravity.CENTER, false,12);
        cardRow.addView(cardLabel, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        cardInput = ViewFactory.createEditText(context, isLand, "请输入18位真实有效的身份证号"
                , 0xFFEEEEEE, 0xFFEEEEEE, dp4);

        cardRow.addView(cardInput, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Together with the length check in the submit handler, this 18-character cap means only
        // an ID of exactly 18 characters is accepted.
        limitInputLength(cardInput, 18);

        LinearLayout.LayoutParams cardInputParams = (LinearLayout.LayoutParams) cardInput.getLayoutParams();
        cardInputParams.leftMargin = dp10;
        cardInput.setLayoutParams(cardInputParams);

        submitButton = ViewFactory.createTextView(context, "确认提交"
                , 0xFFFFFFFF, Gravity.CENTER, false,14);
        // The 12dp vertical padding sets the button height, and the 36dp corner radius makes the
        // ends fully rounded at that height.
        submitButton.setPadding(0, dp12, 0, dp12);
        submitButton.setBackground(ShapeDrawableFactory.createRoundRect(0xFF4193F4, dp36));

        contentLayout.addView(submitButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams submitButtonParams = (LinearLayout.LayoutParams) submitButton.getLayoutParams();
        submitButtonParams.topMargin = isLand ? dp15 : dp20;
        submitButton.setLayoutParams(submitButtonParams);

        // The row and useThirdView are created only when the flag is set, which is what keeps
        // useThirdView null otherwise.
        if (showUseThird) {
            LinearLayout thirdRow = new LinearLayout(context);
            thirdRow.setOrientation(LinearLayout.HORIZONTAL);
            thirdRow.setGravity(Gravity.CENTER);
            thirdRow.setLayoutParams(submitButtonParams);
            contentLayout.addView(thirdRow, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams thirdRowParams = (LinearLayout.LayoutParams) thirdRow.getLayoutParams();
            thirdRowParams.topMargin = isLand ? dp15 : dp20;
            thirdRow.setLayoutParams(thirdRowParams);

            useThirdView = ViewFactory.createTextView(context, "快速认证>"
                    , 0xFF4193F4, Gravity.CENTER, false,12);
            thirdRow.addView(useThirdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        TextView tipsText = ViewFactory.createTextView(context,
                "隐私申明：\n用户填写的身份信息属于用户个人隐私，我司将高度重视用户个人隐私，依法保护用户个人隐私信息。"
                , 0xFF999999, -1, false,10);
        contentLayout.addView(tipsText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipsText.getLayoutParams();
        tipParams.topMargin = isLand ? dp15 : dp20;
        // The bottom margin (10dp in landscape, 18dp in portrait) is the only bottom spacing in
        // the content column.
        tipParams.bottomMargin = isLand ? dp10 : dp18;
        tipsText.setLayoutParams(tipParams);

        return layout;
    }

    /**
     * Called once, from the constructor, after createContentView has assigned the fields it uses.
     */
    private void bindListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty. The checks run in order
                // (name, ID empty, ID too short), and the first failure shows a toast and stops;
                // for example, a 17-character ID fails the third check.
                String realName = nameInput.getText().toString().trim();
                String idCard = cardInput.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    ToastUtil.showHint(context, "请输入您的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showHint(context, "请输入18位真实有效的身份证号");
                    return;
                }
                if (idCard.length() < 18) {
                    ToastUtil.showHint(context, "请输入18位真实有效的身份证号");
                    return;
                }
                submitAuth(realName, idCard);
            }
        });
        // useThirdView is null unless the quick-verification row was built.
        if (useThirdView != null) {
            useThirdView.setOnClickListener(v -> onUseThirdClicked(v));
        }
    }

    private void onUseThirdClicked(View v) {
        // The dialog is dismissed before the caller's listener runs, so whatever the listener
        // opens does not sit behind this dialog.
        dismiss();
        if (useThirdListener != null) {
            useThirdListener.onClick(v);
        }
    }

    private void submitAuth(String realName, String idCard) {
        // Disabling the button blocks a second request while one is pending; both callbacks below
        // re-enable it.
        submitButton.setEnabled(false);
        AuthRequest request = new AuthRequest(context, realName, idCard);
        request.setCallback(new ResponseHandler.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                submitButton.setEnabled(true);
                // 仅在认证成功时回调，结果为未成年时为 false
                boolean isAdult = true;
                // If the result is null, the button is re-enabled but no toast appears and no
                // callback runs.
                AuthResult authResult = (AuthResult) result;
                if (authResult != null) {
                    if (authResult.isSuccess()) {
                        dismiss();
                        AuthManager.getInstance().onAuthSuccess();
                        if (!authResult.isAdult()) {
                            isAdult = false;
                        }
                    }
                    // The server message is toasted for both successful and unsuccessful results;
                    // an unsuccessful result leaves the dialog open for another attempt.
                    ToastUtil.showMessage(context, authResult.getMessage());
                }
                if (authListener != null && authResult != null && authResult.isSuccess()) {
                    authListener.onResult(isAdult);
                }
            }

            @Override
            public void onFailure(int reqCode, String error) {
                // A failed request keeps the dialog open and only shows the error text.
                submitButton.setEnabled(true);
                ToastUtil.showMessage(context, error);
            }
        });
        request.submit();
    }

    private boolean isLandscape() {
        // The current configuration is read on every call, so the value reflects the orientation
        // at that moment.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private int dialogWidth() {
        if (isLandscape()) {
            return DisplayUtil.getInstance().dpToPx(400f);
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private int dialogHeight() {
        if (isLandscape()) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Any filters already set on the field are discarded and replaced by this single length
     * filter.
     */
    private void limitInputLength(EditText input, int maxLen) {
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
    }
}
