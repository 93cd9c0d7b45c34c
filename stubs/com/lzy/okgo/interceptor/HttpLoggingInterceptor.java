// Stand-in for the fork's HttpLoggingInterceptor (company fork of OkGo 3, not served): logs requests
// and responses at the print level, lets the fork's RequestInterceptors rewrite each request, and,
// when full encryption is on, encrypts requests and decrypts responses with MMCFullEncDecHelper.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * Rewrites a request before it is sent.
     */
    public interface RequestInterceptor {
        Request intercept(Request request);
    }

    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;
    private boolean useFullEncDecryption;
    private final List<RequestInterceptor> interceptors = new ArrayList<>();

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    public void setUseFullEncDecryption(boolean useFullEncDecryption) {
        this.useFullEncDecryption = useFullEncDecryption;
    }

    public void addInterceptors(RequestInterceptor... interceptors) {
        if (interceptors != null) {
            this.interceptors.addAll(Arrays.asList(interceptors));
        }
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        for (RequestInterceptor interceptor : interceptors) {
            request = interceptor.intercept(request);
        }
        if (useFullEncDecryption) {
            request = MMCFullEncDecHelper.encryptRequestParams(request);
        }
        if (printLevel != Level.NONE) {
            logRequest(request);
        }
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            if (printLevel != Level.NONE) {
                log("<-- HTTP FAILED: " + e);
            }
            throw e;
        }
        if (useFullEncDecryption) {
            response = MMCFullEncDecHelper.decryptResponseData(response);
        }
        if (printLevel != Level.NONE) {
            response = logResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs));
        }
        return response;
    }

    private void logRequest(Request request) {
        log("--> " + request.method() + ' ' + request.url());
        if (printLevel == Level.BASIC) {
            return;
        }
        log(request.headers().toString());
        RequestBody body = request.body();
        if (printLevel == Level.BODY && body != null && isPlaintext(body.contentType())) {
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log("\tbody:" + buffer.readString(StandardCharsets.UTF_8));
            } catch (Exception e) {
                log("\tbody: " + e);
            }
        }
        log("--> END " + request.method());
    }

    private Response logResponse(Response response, long tookMs) {
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (printLevel == Level.BASIC) {
            return response;
        }
        log(response.headers().toString());
        ResponseBody body = response.body();
        if (printLevel == Level.BODY && body != null && isPlaintext(body.contentType())) {
            try {
                byte[] bytes = body.bytes();
                log("\tbody:" + new String(bytes, StandardCharsets.UTF_8));
                response = response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
            } catch (Exception e) {
                log("\tbody: " + e);
            }
        }
        log("<-- END HTTP");
        return response;
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if ("text".equals(mediaType.type())) {
            return true;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("x-www-form-urlencoded") || subtype.contains("json") || subtype.contains("xml") || subtype.contains("html");
    }
}
