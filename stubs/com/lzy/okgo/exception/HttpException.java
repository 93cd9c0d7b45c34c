// Stand-in for OkGo's HttpException (company fork of OkGo 3, not served): a response outside 2xx.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public static HttpException NET_ERROR(int code) {
        return new HttpException(code, "network error! http response code is " + code);
    }

    public int code() {
        return code;
    }
}
