/*
 * Delivers the response body as text, gunzipped when the Content-Encoding header says gzip,
 * together with Volley cache metadata.
 */
package com.velviria.base.http.parse;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

public class StringRequest extends BaseHttpRequest<String> {
  public StringRequest(HttpRequest request, HttpListener<String> listener) {
    super(request, listener);
  }

  @Override protected Response<String> parseNetworkResponse(NetworkResponse response) {
    notifyResponse(response);
    String body = readBody(response);

    // The readBody failure sentinel turns into a ParseError. Any other text, the empty string
    // included, is a success.
    if (body.equals("ParseError")) {
      return Response.error(new ParseError());
    }
    return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
  }
}
