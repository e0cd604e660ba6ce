/*
 * Reads the service's JSON reply once into three immutable fields.
 */
package com.wh.authsdk;

import org.json.JSONObject;

/**
 * @Description 实名认证服务的应答：是否通过、是否成年、提示信息
 */
public class AuthResult {
    private final boolean success;
    private final boolean adult;
    private final String message;

    /**
     * Missing keys read as false or "", so a partial reply counts as not passed and not adult.
     */
    AuthResult(JSONObject reply) {
        success = reply.optBoolean("success");
        adult = reply.optBoolean("adult");
        message = reply.optString("message");
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAdult() {
        return adult;
    }

    public String getMessage() {
        return message;
    }
}
