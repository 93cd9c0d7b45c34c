// Part of the stand-in for the company's servers (see StandInServer): the log and analytics
// collectors, which accept what they are sent and drop it (the performance log upload is
// acknowledged as the app reads it), and the font host, which serves the app's assets/fonts/huakang.ttf
// (a copy of this machine's DejaVu Sans under the app's font name).
package standin.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

final class Sinks {

    private Sinks() {
    }

    static void register(StandInServer server) {
        StandInServer.Route drop = call -> Reply.empty();
        server.on("log.example", "POST", "/", drop);
        server.on("log.collector.example", "POST", "/", drop);
        // the performance log: received when it carries its data array, which the app then clears
        server.on("data.service.example", "PUT", "/upload/data", call -> {
            JsonObject received = new JsonObject();
            received.addProperty("status", call.json().has("data") ? 200 : 400);
            return Reply.json(received);
        });
        server.on("stats.service.example", "POST", "/admin/add/addPerson", drop);
        server.on("api.example", "POST", "/app_component/wechat_xcx/app/report_page_data", drop);
        server.on("fonts.example", "GET", "/image/*", call -> {
            try (InputStream in = server.context().getAssets().open("fonts/huakang.ttf")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return Reply.bytes("font/ttf", out.toByteArray());
            }
        });
    }
}
