/*
 * Carries an error code and message, and builds one from a JSON response string. parseResult reads
 * the code from "status", falling back to "code", and the message from "msg", falling back to
 * "success". Each field falls back to its NETWORK_ERROR default on its own. Text that is not a
 * JSON object yields both defaults through setErrorInfo.
 */
package com.velviria.base.http.error;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpError {

    public static final int NETWORK_ERROR = -10000;
    public static final String NETWORK_ERROR_STR = "網絡異常,請稍後重試!";
    public int code;
    public String msg;

    public HttpError() {

    }

    public HttpError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * For example, {"code":404,"msg":"x"} gives 404 and "x", while {"status":1} gives 1 with
     * NETWORK_ERROR_STR.
     */
    public static HttpError parseResult(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
            HttpError error = new HttpError();
            return setErrorInfo(error);
        }
        int status;
        try {
            status = jsonObject.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                status = jsonObject.getInt("code");
            } catch (JSONException e1) {
                e1.printStackTrace();
                status = NETWORK_ERROR;
            }
        }
        String msg;
        try {
            msg = jsonObject.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                msg = jsonObject.getString("success");
            } catch (JSONException e1) {
                e1.printStackTrace();
                msg = NETWORK_ERROR_STR;
            }
        }

        return new HttpError(status, msg);
    }

    /**
     * Overwrites both fields of the given object in place and returns that same object; a null
     * argument throws NullPointerException.
     */
    public static HttpError setErrorInfo(HttpError error) {
        error.code = HttpError.NETWORK_ERROR;
        error.msg = HttpError.NETWORK_ERROR_STR;
        return error;
    }
}
