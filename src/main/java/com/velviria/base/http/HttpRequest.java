/*
 * Describes one request as a set of fields that a Builder fills in and build() copies across by
 * reference. The Builder starts from GET, NORMAL priority, an ordered empty parameter map and
 * Volley's default retry policy, and each setter returns the Builder so calls can be chained. The
 * built request shares the Builder's params and headers maps, so adding a parameter to the Builder
 * after build() still changes the request.
 */
package com.velviria.base.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求体: 地址、方法(Volley 的 Request.Method)、参数、请求头、优先级与重试策略, 由 Builder 创建
 */
public class HttpRequest {

    /**
     * 与 Volley 的 Request.Priority 同名
     */
    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private final String url;
    private final int method;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final Priority priority;
    private final RetryPolicy retryPolicy;

    private HttpRequest(Builder builder) {
        url = builder.url;
        method = builder.method;
        // Stores the Builder's own map without copying it.
        params = builder.params;
        headers = builder.headers;
        priority = builder.priority;
        retryPolicy = builder.retryPolicy;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The same form-encoded UTF-8 content type is returned for every request, whatever the method.
     */
    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public Priority getPriority() {
        return priority;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public static class Builder {
        private final String url;
        /**
         * The default of 0 means a Builder used without setMethod sends GET.
         */
        private int method = 0;
        /**
         * LinkedHashMap keeps parameters in the order they were added.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> headers = new HashMap<>();
        private Priority priority = Priority.NORMAL;
        /**
         * The default policy uses Volley's own timeout, retry count and backoff.
         */
        private RetryPolicy retryPolicy = new DefaultRetryPolicy();

        public Builder(String url) {
            this.url = url;
        }

        /**
         * @param method Volley 的 Request.Method, 0 为 GET, 1 为 POST
         */
        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder addParam(String key, Object value) {
            // Non-null values are stored as text; for example, 3 becomes "3". A null value is kept
            // as a null entry. A repeated key replaces the earlier value but keeps its first
            // position.
            params.put(key, value == null ? null : String.valueOf(value));
            return this;
        }

        public Builder setRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
            // Replaces the policy wholesale; these three arguments go straight to
            // DefaultRetryPolicy.
            retryPolicy = new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
