/*
 * Sends a name and ID number as a form POST to R.string.auth_url on a new thread and hands the
 * status and body to a ResponseHandler. Call setCallback first, because submit captures the
 * callback at once.
 */
package com.wh.authsdk;

import android.content.Context;

import com.cocos.game.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * @Description 把姓名和身份证号提交到实名认证服务（地址见 R.string.auth_url），在后台线程请求
 */
public class AuthRequest {
    private final String url;
    private final String realName;
    private final String idCard;
    private ResponseHandler.ResultCallback callback;

    public AuthRequest(Context context, String realName, String idCard) {
        this.url = context.getString(R.string.auth_url);
        this.realName = realName;
        this.idCard = idCard;
    }

    public void setCallback(ResponseHandler.ResultCallback callback) {
        this.callback = callback;
    }

    public void submit() {
        ResponseHandler handler = new ResponseHandler(callback);
        new Thread(() -> {
            // -1 stands for "no answer"; it stays when the connection or stream fails, and
            // ResponseHandler treats it as a network failure.
            int code = -1;
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Each value is URL-encoded as UTF-8, so a Chinese name becomes %XX byte sequences
                // and cannot break the & separator.
                String form = "name=" + URLEncoder.encode(realName, "UTF-8") + "&idCard=" + URLEncoder.encode(idCard, "UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
                code = connection.getResponseCode();
                // The body is read only on 200; for other codes it stays null and is never parsed.
                if (code == 200) {
                    body = read(connection.getInputStream());
                }
                connection.disconnect();
            } catch (IOException e) {
                code = -1;
            }
            // Called on this worker thread; ResponseHandler posts the outcome to the main thread.
            handler.handle(code, body);
        }).start();
    }

    /**
     * Closes the stream itself and decodes all bytes only at the end, so a UTF-8 character split
     * across two 1024-byte reads stays whole.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
