// Part of the stand-in for the company's servers (see StandInServer): one request as the routes read
// it. Query and form parameters are merged; a "ciphertext" parameter (AES of a JSON object, the
// encoding of oms.mmc.util.MMCAES and pay.http.EncryptionUtil) is opened into plain parameters.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import oms.mmc.util.MMCAES;

public final class Call {

    public final String method;
    /** The Host header without a port. */
    public final String host;
    public final String path;
    public final byte[] body;
    private final HttpExchange exchange;
    private final Map<String, String> params = new LinkedHashMap<>();

    Call(HttpExchange exchange) throws Exception {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = hostHeader == null ? "" : hostHeader.replaceAll(":\\d+$", "");
        path = exchange.getRequestURI().getRawPath();
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        }
        readForm(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(body());
        }
        String ciphertext = params.remove("ciphertext");
        if (ciphertext != null) {
            String plain = MMCAES.decrypt("AES/CBC/PKCS7Padding", ciphertext, false);
            if (plain != null) {
                for (Map.Entry<String, com.google.gson.JsonElement> entry
                        : new Gson().fromJson(plain, JsonObject.class).entrySet()) {
                    params.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                            ? entry.getValue().getAsString() : entry.getValue().toString());
                }
            }
        }
    }

    private void readForm(String form) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            params.put(name, value);
        }
    }

    /** A query, form or ciphertext parameter, or "" when absent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** A request header, or "" when absent. */
    public String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object (an empty one when there is no body). */
    public JsonObject json() {
        JsonObject json = body.length == 0 ? null : new Gson().fromJson(body(), JsonObject.class);
        return json == null ? new JsonObject() : json;
    }

    /** The path's segment at the index, counted from 1 after the leading slash; "" when absent. */
    public String segment(int index) {
        String[] parts = path.split("/");
        return index < parts.length ? parts[index] : "";
    }

    /** The device the app says it runs on: the common parameter or header of every request. */
    public String device() {
        for (String value : new String[]{param("mmc_devicesn"), header("mmc-devicesn"),
                header("X-Talvavan-App-DeviceId")}) {
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    boolean hostIsLocal() {
        return host.isEmpty() || host.equals("127.0.0.1") || host.equals("localhost");
    }
}
