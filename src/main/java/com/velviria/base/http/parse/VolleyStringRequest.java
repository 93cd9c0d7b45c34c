/*
 * Parses the response the same way StringRequest does, but results and errors go to a
 * RequestFuture, so a caller can block on its get method instead of using an HttpListener.
 */
package com.velviria.base.http.parse;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpRequest;

public class VolleyStringRequest extends BaseHttpRequest<String> {

  public VolleyStringRequest(HttpRequest request, com.android.volley.toolbox.RequestFuture<String> volleyListener) {
    super(request, volleyListener);
  }

  @Override protected Response<String> parseNetworkResponse(NetworkResponse response) {
    // listener stays null with this constructor, so notifyResponse builds the HttpResponse but
    // reports it to no one.
    notifyResponse(response);
    String body = readBody(response);

    if (body.equals("ParseError")) {
      return Response.error(new ParseError());
    }
    return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
  }
}
