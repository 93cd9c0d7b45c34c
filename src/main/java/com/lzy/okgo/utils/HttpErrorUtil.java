/*
 * Extracts an error code and a displayable message from the raw body of a failed response. It
 * falls back to code -1 and a default network-error message when the body is missing or is not
 * JSON.
 */
package com.lzy.okgo.utils;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class HttpErrorUtil {

    public static boolean isEnglish = false;

    public static ErrorInfo getErrorInfo(Response response) {
        ErrorInfo result = new ErrorInfo();
        result.setCode(-1).setMsg("网络错误，请稍后重试");
        String str = null;
        try {
            // Reading the body consumes it. Any exception here or during parsing leaves the
            // defaults in place.
            str = response.getRawResponse().body().string();
            JSONObject jsonErr = new JSONObject(str);
            // optInt yields 0 when "code" is absent, so a JSON body without a code reports 0, not
            // -1.
            int code = jsonErr.optInt("code");
            if (code != -1) {
                result.setCode(code);
            }
            // The first non-empty key wins; isEnglish moves "msg" ahead of "tips".
            String[] msgType = {"tips", "msg", "message"};
            if (isEnglish){
                msgType = new String[]{"msg", "tips", "message"};
            }
            for (int i = 0; i < msgType.length; i++) {
                String msg = jsonErr.optString(msgType[i]);
                if (!TextUtils.isEmpty(msg)) {
                    result.setMsg(msg);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static class ErrorInfo {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public ErrorInfo setCode(int code) {
            this.code = code;
            return this;
        }

        public String getMsg() {
            return msg;
        }

        public ErrorInfo setMsg(String msg) {
            this.msg = msg;
            return this;
        }
    }
}
