// Part of the stand-in for the company's servers (see StandInServer): one answer, a status, a type and
// a body.
package standin.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the value as JSON: a Gson tree, a bean, a map or a list; a String is sent as it is. */
    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply json(int status, Object value) {
        String text = value instanceof String ? (String) value
                : new GsonBuilder().disableHtmlEscaping().create().toJson(value);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The error body that HttpErrorUtil reads: {code,msg}. */
    public static Reply error(int status, int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        return json(status, json);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** 204, no body. */
    public static Reply empty() {
        return new Reply(204, "text/plain", new byte[0]);
    }
}
