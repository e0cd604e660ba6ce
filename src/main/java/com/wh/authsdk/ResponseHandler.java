/*
 * Turns a status code and body into an AuthResult or an error message, and delivers either to the
 * callback on the main thread.
 */
package com.wh.authsdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 把认证服务的应答转成 AuthResult，在主线程回调
 */
public class ResponseHandler {

    public interface ResultCallback {
        void onSuccess(Object result);

        void onFailure(int reqCode, String error);
    }

    /**
     * Bound to the main looper, so callbacks run there whichever thread called handle.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ResultCallback callback;

    public ResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    // code 为 HTTP 状态码，-1 表示没有连上服务
    public void handle(int code, String body) {
        if (code != 200) {
            // For example, 500 gives "认证服务异常（500）", while -1 gives the network message.
            fail(code, code == -1 ? "网络连接失败，请稍后重试" : "认证服务异常（" + code + "）");
            return;
        }
        try {
            AuthResult result = new AuthResult(new JSONObject(body));
            mainHandler.post(() -> callback.onSuccess(result));
        } catch (JSONException e) {
            // A 200 whose body is not JSON still fails, reporting code 200.
            fail(code, "认证服务返回数据有误");
        }
    }

    private void fail(int code, String error) {
        mainHandler.post(() -> callback.onFailure(code, error));
    }
}
