// Part of the stand-in for the company's servers (see StandInServer): what the app stores on the
// servers, kept in memory per device and user for the life of the server, with ids made here: order
// records, installations (also on the pay library's host) and their binding to an account, name analysis records,
// archive sync and collections, bazi contacts and their binding, the
// bazi order list and the user id sync. Nothing is there before the app sends it.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Storage {

    private final StandInServer server;
    /** Order records by owner. */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    /** The device of each installation id. */
    private final Map<String, String> installations = new HashMap<>();
    /** Name analysis records by owner. */
    private final Map<String, List<JsonObject>> analyses = new HashMap<>();
    /** Bazi contacts by owner, by digest. */
    private final Map<String, Map<String, JsonObject>> contacts = new HashMap<>();

    private Storage(StandInServer server) {
        this.server = server;
    }

    static Storage register(StandInServer server) {
        Storage storage = new Storage(server);
        String orders = "orders.shop.example";
        server.on(orders, "GET", "/order_app/records", storage::listRecords);
        server.on(orders, "POST", "/order_app/records", storage::addRecord);
        server.on(orders, "POST", "/order_app/records/*", storage::updateRecord);
        server.on(orders, "DELETE", "/order_app/records/*", storage::deleteRecord);
        server.on(orders, "POST", "/order_app/installations", storage::addInstallation);
        // the pay library's PayRequest makes the same calls on its own host
        server.on("api.paycenter.example", "POST", "/order_app/installations", storage::addInstallation);
        server.on(orders, "POST", "/order_app/bind/account", storage::bindAccount);
        String platform = "api.platform.example";
        server.on(platform, "GET", "/qmjm/record/names", storage::listAnalyses);
        server.on(platform, "POST", "/qmjm/record/names", storage::addAnalysis);
        server.on(platform, "POST", "/qmjm/v2/archives/sync", storage::syncArchives);
        server.on(platform, "GET", "/qmjm/v2/archives/collection", call -> answer(200, "处理成功", new JsonArray()));
        String partner = "records.partner.example";
        server.on(partner, "GET", "/contacts/bazi", storage::listContacts);
        server.on(partner, "PUT", "/contacts/bazi", storage::putContact);
        server.on(partner, "DELETE", "/contacts/bazi", storage::deleteContact);
        server.on(partner, "POST", "/account/bind", storage::bindContacts);
        server.on("records.vendor.example", "GET", "/v3/bazi/list", storage::listBaziOrders);
        server.on("sync.vendor.example", "PUT", "/zxcs/v1/sync-userid", call -> answer(200, "同步成功", null));
        return storage;
    }

    /** A logged-in user's data is the user's; a visitor's is the device's. */
    static String owner(Call call, String userId) {
        return userId.isEmpty() ? "device:" + call.device() : "user:" + userId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The {code,msg,data} answer of the naming and account servers. */
    static Reply answer(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        return Reply.json(result);
    }

    /** One page of the list, in the paged form of pay.model.ResultModel. */
    static JsonObject page(List<? extends JsonElement> all, Call call) {
        int page = Math.max(1, parse(call.param("page"), 1));
        int perPage = Math.max(1, parse(call.param("per_page"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            list.add(all.get(i));
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("current", page);
        pager.addProperty("total_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        pager.addProperty("total", all.size());
        JsonObject meta = new JsonObject();
        meta.add("page", pager);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("meta", meta);
        return result;
    }

    private static <T> List<T> of(Map<String, List<T>> map, String owner) {
        return map.computeIfAbsent(owner, key -> new ArrayList<>());
    }

    /** The records of an entity (qiming, archive), newest first, with the services paid for. */
    private Reply listRecords(Call call) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            for (JsonObject record : of(records, owner(call, call.param("user_id")))) {
                if (call.param("entity_name").isEmpty()
                        || call.param("entity_name").equals(record.get("entity_name").getAsString())) {
                    JsonObject copy = record.deepCopy();
                    JsonObject services = new JsonObject();
                    services.add("list", server.billing().paidServices(record.get("id").getAsString()));
                    copy.add("services", services);
                    found.add(0, copy);
                }
            }
        }
        return Reply.json(page(found, call));
    }

    /** A new record from the attributes that the app sends; answers its id. */
    private Reply addRecord(Call call) {
        JsonObject record = new Gson().fromJson(call.param("attributes"), JsonObject.class);
        if (record == null) {
            return Reply.error(422, 422, "attributes missing");
        }
        String id = server.newId();
        record.addProperty("id", id);
        record.addProperty("entity_name", call.param("entity_name"));
        record.addProperty("updated_at", now());
        synchronized (this) {
            of(records, owner(call, call.param("user_id"))).add(record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return Reply.json(201, answer);
    }

    synchronized JsonObject findRecord(String id) {
        for (List<JsonObject> list : records.values()) {
            for (JsonObject record : list) {
                if (record.get("id").getAsString().equals(id)) {
                    return record;
                }
            }
        }
        return null;
    }

    /** New attributes for a record; answers the record. */
    private synchronized Reply updateRecord(Call call) {
        JsonObject record = findRecord(call.segment(3));
        JsonObject attributes = new Gson().fromJson(call.param("attributes"), JsonObject.class);
        if (record == null || attributes == null) {
            return Reply.error(404, 404, "record not found");
        }
        for (Map.Entry<String, JsonElement> entry : attributes.entrySet()) {
            if (!entry.getKey().equals("id")) {
                record.add(entry.getKey(), entry.getValue());
            }
        }
        record.addProperty("updated_at", now());
        return Reply.json(record);
    }

    /** Deletes a record of the caller; answers how many were deleted. */
    private synchronized Reply deleteRecord(Call call) {
        boolean deleted = of(records, owner(call, call.param("user_id")))
                .removeIf(record -> record.get("id").getAsString().equals(call.segment(3)));
        JsonObject answer = new JsonObject();
        answer.addProperty("deleted", deleted ? 1 : 0);
        return Reply.json(answer);
    }

    /** An installation of the app on the device; answers its id. */
    private synchronized Reply addInstallation(Call call) {
        String id = server.newId();
        installations.put(id, call.device());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return Reply.json(201, answer);
    }

    /** Binds an installation to an account: what its device stored becomes the user's. */
    private Reply bindAccount(Call call) {
        String device;
        synchronized (this) {
            device = installations.get(call.param("installation_id"));
            if (device == null || call.param("user_id").isEmpty()) {
                return Reply.error(422, 422, "installation or user missing");
            }
            of(records, "user:" + call.param("user_id")).addAll(of(records, "device:" + device));
            records.remove("device:" + device);
        }
        server.billing().moveOrders("device:" + device, "user:" + call.param("user_id"));
        return Reply.json(new JsonObject());
    }

    /** A page of the name analysis records, newest first. */
    private synchronized Reply listAnalyses(Call call) {
        List<JsonObject> all = of(analyses, owner(call, ""));
        int page = Math.max(1, parse(call.param("page"), 1));
        int size = Math.max(1, parse(call.param("size"), 10));
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size; i >= Math.max(0, all.size() - page * size); i--) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        return answer(200, "处理成功", data);
    }

    /** A name analysis record. */
    private synchronized Reply addAnalysis(Call call) {
        JsonObject record = new JsonObject();
        for (String name : new String[]{"archive_id", "family_name", "given_name", "birthday", "pinyin", "wuxing"}) {
            record.addProperty(name, call.param(name));
        }
        record.addProperty("gender", parse(call.param("gender"), 0));
        record.addProperty("score", parse(call.param("score"), 0));
        of(analyses, owner(call, "")).add(record);
        return answer(200, "处理成功", null);
    }

    /**
     * The device's archives are synced to the account that the access token names (as the
     * binding does); answers the sync.
     */
    private Reply syncArchives(Call call) {
        String user = server.userOfToken(call.header("access_token"));
        if (user.isEmpty()) {
            return Reply.error(401, 401, "请先登录");
        }
        synchronized (this) {
            List<JsonObject> device = records.remove(owner(call, ""));
            if (device != null) {
                of(records, owner(call, user)).addAll(device);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user);
        data.addProperty("id", server.newId());
        data.addProperty("unique_id", call.device());
        return answer(200, "处理成功", data);
    }

    private String contactOwner(Call call) {
        return owner(call, server.userOfToken(call.header("X-ACCESS-TOKEN")));
    }

    /** GET: the bazi contacts. */
    private synchronized Reply listContacts(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject contact : contacts.computeIfAbsent(contactOwner(call), key -> new LinkedHashMap<>()).values()) {
            list.add(contact);
        }
        JsonObject result = new JsonObject();
        result.add("contacts", list);
        return Reply.json(result);
    }

    /**
     * PUT: a contact; its digest is made from who it is, so the same person sent again is the same
     * contact (its services are added to).
     */
    private synchronized Reply putContact(Call call) throws Exception {
        JsonObject sent = call.json();
        if (!sent.has("name") || !sent.has("birthday")) {
            return Reply.error(422, 422, "name or birthday missing");
        }
        StringBuilder who = new StringBuilder();
        for (String name : new String[]{"name", "gender", "birthday", "calendar_type", "default_hour", "time_zone_diff"}) {
            who.append(sent.has(name) ? sent.get(name).getAsString() : "").append('|');
        }
        byte[] hash = MessageDigest.getInstance("MD5").digest(who.toString().getBytes(StandardCharsets.UTF_8));
        String digest = String.format("%032x", new BigInteger(1, hash));
        Map<String, JsonObject> mine = contacts.computeIfAbsent(contactOwner(call), key -> new LinkedHashMap<>());
        JsonObject contact = mine.get(digest);
        if (contact == null) {
            contact = sent.deepCopy();
            contact.addProperty("contact_digest", digest);
            contact.add("services", new JsonArray());
            mine.put(digest, contact);
        }
        if (sent.has("services") && sent.get("services").isJsonArray()) {
            contact.getAsJsonArray("services").addAll(sent.getAsJsonArray("services"));
        }
        return Reply.json(contact);
    }

    /** DELETE: a contact by digest; answers how many were deleted. */
    private synchronized Reply deleteContact(Call call) {
        Map<String, JsonObject> mine = contacts.computeIfAbsent(contactOwner(call), key -> new LinkedHashMap<>());
        JsonObject answer = new JsonObject();
        answer.addProperty("deleted", mine.remove(call.param("contact_digest")) == null ? 0 : 1);
        return Reply.json(answer);
    }

    /** The device's bazi contacts become the logged-in user's. */
    private synchronized Reply bindContacts(Call call) {
        String user = server.userOfToken(call.header("X-ACCESS-TOKEN"));
        if (user.isEmpty()) {
            return Reply.error(401, 401, "请先登录");
        }
        Map<String, JsonObject> device = contacts.remove(owner(call, ""));
        if (device != null) {
            contacts.computeIfAbsent(owner(call, user), key -> new LinkedHashMap<>()).putAll(device);
        }
        return answer(200, "处理成功", null);
    }

    /** A page of the user's paid bazi orders. */
    private Reply listBaziOrders(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : server.billing().paidOrders(owner(call, call.param("user_id")), "bazi")) {
            JsonObject item = new JsonObject();
            item.add("orderId", order.get("order_id"));
            item.add("subject", order.get("subject"));
            item.add("payTime", order.get("paid_at"));
            list.add(item);
        }
        JsonObject paged = page(list, call);
        JsonObject result = new JsonObject();
        result.add("list", paged.get("list"));
        result.add("pager", paged.getAsJsonObject("meta").get("page"));
        return Reply.json(result);
    }
}
