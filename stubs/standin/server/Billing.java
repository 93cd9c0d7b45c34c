// Part of the stand-in for the company's servers (see StandInServer): billing. An order is created
// unpaid and kept per device and user, read back and listed; the charge answers
// that billing is unavailable, so nothing is ever paid here, and there are no coupons.
// Only a test's own call to markPaid sets an order paid. The old pay SDK's server answers a
// product's price and adds an order whose content it cannot sign, so the app refuses it.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Billing {

    private final StandInServer server;
    /** Orders by id, oldest first; each keeps its owner, module and product ids beside the answer. */
    private final Map<String, Order> orders = new LinkedHashMap<>();

    private static final class Order {
        String owner;
        String module;
        List<String> products = new ArrayList<>();
        JsonObject json = new JsonObject();
    }

    private Billing(StandInServer server) {
        this.server = server;
    }

    static Billing register(StandInServer server) {
        Billing billing = new Billing(server);
        String orders = "orders.shop.example";
        String payCenter = "api.paycenter.example";
        server.on(orders, "POST", "/order_app/orders", billing::createOrder);
        server.on(orders, "GET", "/order_app/orders/*", billing::readOrder);
        server.on(orders, "GET", "/order_app/orders", billing::listOrders);
        server.on(payCenter, "GET", "/order_app/orders", billing::listOrders);
        server.on(payCenter, "POST", "/order_app/orders", billing::createOrder);
        server.on("billing.shop.example", "GET", "/api/v1/charge",
                call -> Reply.error(503, 503, "支付服务暂不可用"));
        server.on(payCenter, "GET", "/order_app/pay/charge", call -> Reply.error(503, 503, "支付服务暂不可用"));
        server.on("pricing.shop.example", "GET", "/api/v1/orders/adjustprice",
                call -> Reply.error(404, 404, "优惠券不存在"));
        // The old pay SDK's server (oms.mmc.pay.PayVerifier): a product's name and price, and an order added.
        server.on("pay.shop.example", "POST", "/api/product/info", billing::productInfo);
        server.on("pay.shop.example", "POST", "/api/order/add", billing::addOrder);
        server.on(orders, "GET", "/order_app/coupons", call -> Reply.json(new JsonArray()));
        server.on(payCenter, "GET", "/order_app/coupons", call -> Reply.json(new JsonArray()));
        server.on(payCenter, "GET", "/order_app/user_coupons", call -> {
            JsonObject result = new JsonObject();
            result.add("data", Storage.page(new ArrayList<JsonObject>(), call));
            return Reply.json(result);
        });
        return billing;
    }

    /** Marks an order paid, as the billing provider would after a charge. For tests only. */
    public synchronized boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.json.addProperty("status", "paid");
        order.json.addProperty("paid_at", Storage.now());
        return true;
    }

    /** An unpaid order of the products; answers it. */
    private synchronized Reply createOrder(Call call) {
        JsonArray products = new Gson().fromJson(call.param("products"), JsonArray.class);
        if (products == null || products.size() == 0) {
            return Reply.error(422, 422, "products missing");
        }
        Order order = new Order();
        for (JsonElement product : products) {
            order.products.add(product.getAsJsonObject().get("id").getAsString());
        }
        JsonObject point = Configuration.payPoint(server.data(), order.products.toArray(new String[0]));
        if (point == null) {
            return Reply.error(422, 422, "商品不存在");
        }
        JsonArray points = new JsonArray();
        for (String id : order.products) {
            points.add(Configuration.payPoint(server.data(), new String[]{id}));
        }
        order.owner = Storage.owner(call, call.param("user_id"));
        order.module = call.param("module");
        String id = server.newId();
        JsonObject json = order.json;
        json.addProperty("order_id", id);
        json.addProperty("status", "unpaid");
        json.addProperty("subject", call.param("subject").isEmpty()
                ? point.get("name").getAsString() : call.param("subject"));
        json.addProperty("description", call.param("description").isEmpty()
                ? point.get("description").getAsString() : call.param("description"));
        json.add("amount", call.param("custom_amount").isEmpty() ? point.get("amount")
                : new Gson().fromJson(call.param("custom_amount"), JsonElement.class));
        json.add("original_amount", point.get("origin_amount"));
        json.addProperty("currency", "CNY");
        json.addProperty("record_id", call.param("record_id"));
        json.addProperty("created_at", Storage.now());
        JsonObject productList = new JsonObject();
        productList.add("list", points);
        json.add("products", productList);
        JsonObject module = new JsonObject();
        JsonElement title = server.data().getAsJsonObject("modules").get(order.module);
        module.addProperty("title", title == null ? order.module : title.getAsString());
        json.add("pay_module", module);
        json.add("pay_urls", new JsonObject());
        orders.put(id, order);
        return Reply.json(201, json);
    }

    /** The old pay SDK's product: its name and price from the pay points, the server id asked for. */
    private Reply productInfo(Call call) {
        JsonObject point = Configuration.payPoint(server.data(), new String[]{call.param("productid")});
        if (point == null) {
            return Reply.error(404, 404, "商品不存在");
        }
        JsonObject json = new JsonObject();
        json.addProperty("serverid", call.param("serverid"));
        json.add("productname", point.get("name"));
        json.add("productcontent", point.get("description"));
        json.addProperty("price", point.get("amount").getAsString());
        return Reply.json(json);
    }

    /**
     * The old pay SDK's order of the product in its content (base64 JSON): a new order id in the content
     * it answers. The stand-in has no signing key, so the content goes unsigned and the app's check
     * refuses it: nothing is paid.
     */
    private Reply addOrder(Call call) {
        JsonObject order = new Gson().fromJson(new String(Base64.getDecoder().decode(call.param("content")),
                StandardCharsets.UTF_8), JsonObject.class);
        if (Configuration.payPoint(server.data(), new String[]{order.get("productid").getAsString()}) == null) {
            return Reply.error(404, 404, "商品不存在");
        }
        JsonObject content = new JsonObject();
        content.addProperty("orderid", server.newId());
        JsonObject json = new JsonObject();
        json.addProperty("content", Base64.getEncoder().encodeToString(
                content.toString().getBytes(StandardCharsets.UTF_8)));
        json.addProperty("sign", "");
        json.addProperty("orderplatformid", 1);
        return Reply.json(json);
    }

    /** An order by id. */
    private synchronized Reply readOrder(Call call) {
        Order order = orders.get(call.segment(3));
        return order == null ? Reply.error(404, 404, "订单不存在") : Reply.json(order.json);
    }

    /** The caller's orders, newest first, by module, status and product. */
    private synchronized Reply listOrders(Call call) {
        List<String> statuses = Arrays.asList(call.param("status").split(","));
        List<String> products = Arrays.asList(call.param("product_id").split(","));
        String owner = Storage.owner(call, call.param("user_id"));
        List<JsonObject> found = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.owner.equals(owner)
                    && (call.param("module").isEmpty() || call.param("module").equals(order.module))
                    && (call.param("status").isEmpty() || statuses.contains(order.json.get("status").getAsString()))
                    && (call.param("product_id").isEmpty() || order.products.stream().anyMatch(products::contains))) {
                found.add(0, order.json);
            }
        }
        return Reply.json(Storage.page(found, call));
    }

    /** The services that the paid orders of a record bought, as a record's services list. */
    synchronized JsonArray paidServices(String recordId) {
        JsonArray services = new JsonArray();
        JsonObject products = server.data().getAsJsonObject("products");
        for (Order order : orders.values()) {
            if (recordId.equals(order.json.get("record_id").getAsString())
                    && "paid".equals(order.json.get("status").getAsString())) {
                for (String id : order.products) {
                    JsonElement service = products.getAsJsonObject(id).get("service");
                    if (service != null) {
                        JsonObject item = new JsonObject();
                        item.add("name", service);
                        services.add(item);
                    }
                }
            }
        }
        return services;
    }

    /** The records of the paid orders of a pay point. */
    synchronized List<String> paidRecords(String productId) {
        List<String> found = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.products.contains(productId) && "paid".equals(order.json.get("status").getAsString())) {
                found.add(order.json.get("record_id").getAsString());
            }
        }
        return found;
    }

    /** The paid orders of an owner in a module. */
    synchronized List<JsonObject> paidOrders(String owner, String module) {
        List<JsonObject> found = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.owner.equals(owner) && module.equals(order.module)
                    && "paid".equals(order.json.get("status").getAsString())) {
                found.add(order.json);
            }
        }
        return found;
    }

    /** A device's orders become a user's when the installation is bound to the account. */
    synchronized void moveOrders(String from, String to) {
        for (Order order : orders.values()) {
            if (order.owner.equals(from)) {
                order.owner = to;
            }
        }
    }
}
