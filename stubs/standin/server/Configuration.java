// Part of the stand-in for the company's servers (see StandInServer): configuration, answered from the
// data file beside the server (data.json): online parameters, server popups and floating buttons,
// banner pages, pay points and channels (on the orders host and the pay center), the
// pay introduction image and the naming tiers; and the pictures that the data names, each a
// placeholder of one colour in the size its name gives.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Configuration {

    /** A picture's size in its name, as in "package-750x1120.png". */
    private static final Pattern SIZE = Pattern.compile("-([1-9]\\d{0,3})x([1-9]\\d{0,3})\\.\\w+$");
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private Configuration() {
    }

    static void register(StandInServer server) {
        JsonObject data = server.data();
        // The online parameters of the app id, one flat object of strings.
        server.on("generalapi.example", "GET", "/v2/app/parameter", call -> Reply.json(parameters(data)));
        // The popups or floating buttons of a timing (none for a timing the file doesn't name).
        server.on("api.adservice.example", "GET", "/calravio-ad/modal", call -> {
            JsonElement list = data.getAsJsonObject("modals").get(call.param("timing"));
            JsonObject modal = new JsonObject();
            modal.add("list", list == null ? new JsonArray() : list);
            modal.addProperty("click_intercept", false);
            return Reply.json(wrap(modal));
        });
        // The blocks of a banner page.
        server.on("api.adservice.example", "GET", "/calravio-ad/ad", call -> {
            JsonElement blocks = data.getAsJsonObject("ad_pages").get(call.param("page_id"));
            return Reply.json(wrap(blocks == null ? new JsonArray() : blocks));
        });
        // Pay points and channels on the orders host and on the pay library's own (PayRequest's pay center).
        for (String host : new String[]{"orders.shop.example", "api.paycenter.example"}) {
            // The pay point of the products in the path (ids joined by "-").
            server.on(host, "GET", "/order_app/products/*", call -> {
                JsonObject point = payPoint(data, call.segment(3).split("-"));
                return point == null ? Reply.error(404, 404, "商品不存在") : Reply.json(point);
            });
            // The pay channels of the app.
            server.on(host, "GET", "/order_app/apps/*/channels", call -> {
                JsonObject result = new JsonObject();
                result.add("list", data.get("channels"));
                return Reply.json(result);
            });
        }
        // The app pages of a type (the pay introduction image is the first one's image).
        server.on("orders.shop.example", "GET", "/order_app/apppages", call -> {
            JsonElement pages = data.getAsJsonObject("app_pages").get(call.param("type"));
            JsonObject result = new JsonObject();
            result.add("list", pages == null ? new JsonArray() : pages);
            return Reply.json(result);
        });
        // The naming tiers and their pay points.
        server.on("api.platform.example", "GET", "/qmjm/v2/pay", call -> {
            JsonObject result = new JsonObject();
            result.addProperty("code", 200);
            result.addProperty("msg", "处理成功");
            result.add("data", data.get("pay_tabs"));
            return Reply.json(result);
        });
        // The pictures: their addresses in the data are ${server}/images/NAME (see StandInServer).
        server.on("api.adservice.example", "GET", "/images/*",
                call -> Reply.bytes("image/png", picture(call.segment(2))));
    }

    /**
     * The parameters, with the floating package button's (commmon_pay_floatview) active period set
     * to the day before and after now, in the form FloatViewHelper reads.
     */
    private static JsonObject parameters(JsonObject data) {
        JsonObject parameters = data.getAsJsonObject("parameters").deepCopy();
        JsonObject floatView = new Gson().fromJson(parameters.get("commmon_pay_floatview").getAsString(),
                JsonObject.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        floatView.addProperty("startTime", format.format(new Date(now - DAY)));
        floatView.addProperty("endTime", format.format(new Date(now + DAY)));
        parameters.addProperty("commmon_pay_floatview", floatView.toString());
        return parameters;
    }

    /**
     * A PNG of one colour, which the name picks, in the size the name gives (else 120×120). The
     * names ending in .webp or .jpg get a PNG too; the app decodes by content.
     */
    private static byte[] picture(String name) throws Exception {
        Matcher size = SIZE.matcher(name);
        boolean sized = size.find();
        int width = sized ? Integer.parseInt(size.group(1)) : 120;
        int height = sized ? Integer.parseInt(size.group(2)) : 120;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.35f, 0.9f));
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /**
     * One pay point for the products together: their names and summed prices; null when the data file
     * doesn't know one of them.
     */
    static JsonObject payPoint(JsonObject data, String[] ids) {
        JsonObject products = data.getAsJsonObject("products");
        StringBuilder names = new StringBuilder();
        double amount = 0;
        double originAmount = 0;
        for (String id : ids) {
            JsonObject product = products.getAsJsonObject(id);
            if (product == null) {
                return null;
            }
            names.append(names.length() == 0 ? "" : "、").append(product.get("name").getAsString());
            amount += product.get("amount").getAsDouble();
            originAmount += product.get("origin_amount").getAsDouble();
        }
        JsonObject point = new JsonObject();
        point.addProperty("id", String.join("-", ids));
        point.addProperty("name", names.toString());
        point.addProperty("amount", Math.round(amount * 100) / 100.0);
        point.addProperty("origin_amount", Math.round(originAmount * 100) / 100.0);
        point.addProperty("currency", "CNY");
        point.addProperty("description", names.toString());
        point.addProperty("price_adjustment", amount < originAmount);
        return point;
    }
}
