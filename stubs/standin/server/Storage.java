// Part of the stand-in for the company's servers (see StandInServer): what the app stores on the
// servers (records, installations, orders lists, analysis records, archives, bazi contacts), kept in
// memory per device and user for the life of the server; ids are made by the server.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Storage {

    /** Records (E4-E7) by owner. */
    private final Map<String, List<JsonObject>> records = new HashMap<>();

    private Storage() {
    }

    static void register(StandInServer server) {
        Storage storage = new Storage();
        String orders = "orders.shop.example";
        server.on(orders, "GET", "/order_app/records", storage::listRecords);
        server.on(orders, "POST", "/order_app/records", call -> storage.addRecord(server, call));
        server.on(orders, "POST", "/order_app/records/*", storage::updateRecord);
        server.on(orders, "DELETE", "/order_app/records/*", storage::deleteRecord);
    }

    /** A logged-in user's data is the user's; a visitor's is the device's. */
    static String owner(Call call, String userId) {
        return userId.isEmpty() ? "device:" + call.device() : "user:" + userId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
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

    static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private synchronized List<JsonObject> records(Call call) {
        return records.computeIfAbsent(owner(call, call.param("user_id")), key -> new ArrayList<>());
    }

    /** E4: the records of an entity (qiming, archive), newest first. */
    private Reply listRecords(Call call) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (this) {
            for (JsonObject record : records(call)) {
                if (call.param("entity_name").isEmpty()
                        || call.param("entity_name").equals(record.get("entity_name").getAsString())) {
                    found.add(0, record);
                }
            }
        }
        return Reply.json(page(found, call));
    }

    /** E5: a new record from the attributes that the app sends; answers its id. */
    private Reply addRecord(StandInServer server, Call call) {
        JsonObject record = new Gson().fromJson(call.param("attributes"), JsonObject.class);
        if (record == null) {
            return Reply.error(422, 422, "attributes missing");
        }
        String id = server.newId();
        record.addProperty("id", id);
        record.addProperty("entity_name", call.param("entity_name"));
        record.addProperty("updated_at", now());
        JsonObject services = new JsonObject();
        services.add("list", new JsonArray());
        record.add("services", services);
        synchronized (this) {
            records(call).add(record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return Reply.json(201, answer);
    }

    private synchronized JsonObject findRecord(String id) {
        for (List<JsonObject> list : records.values()) {
            for (JsonObject record : list) {
                if (record.get("id").getAsString().equals(id)) {
                    return record;
                }
            }
        }
        return null;
    }

    /** E6: new attributes for a record. */
    private Reply updateRecord(Call call) {
        JsonObject record = findRecord(call.segment(3));
        JsonObject attributes = new Gson().fromJson(call.param("attributes"), JsonObject.class);
        if (record == null || attributes == null) {
            return Reply.error(404, 404, "record not found");
        }
        synchronized (this) {
            for (Map.Entry<String, JsonElement> entry : attributes.entrySet()) {
                if (!entry.getKey().equals("id") && !entry.getKey().equals("services")) {
                    record.add(entry.getKey(), entry.getValue());
                }
            }
            record.addProperty("updated_at", now());
        }
        return Reply.json(record);
    }

    /** E7: deletes a record of the caller; answers how many were deleted. */
    private Reply deleteRecord(Call call) {
        int deleted = 0;
        synchronized (this) {
            List<JsonObject> list = records(call);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).get("id").getAsString().equals(call.segment(3))) {
                    list.remove(i);
                    deleted++;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("deleted", deleted);
        return Reply.json(answer);
    }
}
