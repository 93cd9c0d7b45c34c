/*
 * Exception that carries an integer client error code alongside its message; the constants pair
 * codes 1000 to 1002 with short message tags for empty input, decryption failure and JSON parsing
 * failure.
 */
package com.talvavan.core.name.repository.network;

public class ConverterException extends Exception {
    public static final int CLIENT_ERROR_CODE_EMPTY_STRING = 1000;
    public static final int CLIENT_ERROR_CODE_DECRYPT = 1001;
    public static final int CLIENT_ERROR_CODE_FROM_GSON = 1002;

    public static final String CLIENT_ERROR_MSG_EMPTY_STRING = "EMPTY";
    public static final String CLIENT_ERROR_MSG_DECRYPT = "ERROR_DECRYPT";
    public static final String CLIENT_ERROR_MSG_FROM_GSON = "ERROR_JSON";

    private int code;

    public ConverterException(String message , int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Looks up a user-facing message for the code given as an argument, not the stored one;
     * decryption and JSON failures share one message, and any other code gets a generic fallback.
     */
    public String getErrorMsgByCode(int code) {
        switch (code){
            case CLIENT_ERROR_CODE_EMPTY_STRING:
                return "很抱歉，没有相关的数据…";
            case CLIENT_ERROR_CODE_DECRYPT:
            case CLIENT_ERROR_CODE_FROM_GSON:
                return "很抱歉，数据解析出错…";

            default:
                return "服务器开小猜…";
        }
    }
}
