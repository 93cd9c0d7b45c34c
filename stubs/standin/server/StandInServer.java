// Stand-in for the company's servers (configuration, orders, records, contacts, billing, logs and the
// font host; the algorithm and account servers add their areas here too), which can't be had: one
// local HTTP server on the JDK's own com.sun.net.httpserver. It answers from a table of routes by
// host and path. Signed requests name their host in an explicit Host header; the others arrive with
// Host 127.0.0.1:PORT and are routed by path alone. start() also writes the app's own forward-domain
// setting (MMCHostManage) so that every release host reached through OkGo/MMCHttp points at it. Image
// addresses, which Glide fetches without that setting, name the server itself: "${server}" in the data
// file stands for its address.
package standin.server;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class StandInServer {

    /** The release hosts that the app reaches through OkGo/MMCHttp (endpoints.md section 1). */
    private static final String[] HOSTS = {
            "generalapi.example", "api.platform.example", "orders.shop.example", "pricing.shop.example",
            "billing.shop.example", "api.paycenter.example", "online.paycenter.example", "api.service.example",
            "collection.service.example", "api.adservice.example", "gateway.partner.example",
            "records.partner.example", "api.fortune.example", "records.vendor.example", "sync.vendor.example",
            "api.example", "log.example", "log.collector.example", "data.service.example",
            "stats.service.example", "fonts.example", "api.fortune-app.example"};

    /** Answers one request. */
    public interface Route {
        Reply answer(Call call) throws Exception;
    }

    private static StandInServer running;

    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The user id of each access token that the account server issued. */
    private final Map<String, String> tokenUsers = new ConcurrentHashMap<>();
    private Billing billing;
    private Storage storage;
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000 * 1000);
    private final Context context;
    private final JsonObject data;
    private final HttpServer http;

    private StandInServer(Context context) throws Exception {
        this.context = context;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${server}", address());
            data = new Gson().fromJson(text, JsonObject.class);
        }
    }

    /**
     * Starts the stand-in on a free local port and points the app's forward-domain setting at it.
     * Called once, before the application's onCreate sends its first request.
     */
    public static synchronized StandInServer start(Context context) {
        if (running != null) {
            return running;
        }
        try {
            StandInServer server = new StandInServer(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
            Configuration.register(server);
            server.billing = Billing.register(server);
            server.storage = Storage.register(server);
            Sinks.register(server);
            Algorithm.register(server);
            BabyTools.register(server);
            Account.register(server);
            server.listen();
            server.forward();
            running = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in server did not start", e);
        }
    }

    /** The running stand-in, or null. */
    public static StandInServer get() {
        return running;
    }

    /**
     * Registers a route. The path may hold {@code *} segments, which match any one segment.
     */
    public void on(String host, String method, String path, Route route) {
        routes.put(method + " " + host + path, route);
    }

    public Billing billing() {
        return billing;
    }

    Storage storage() {
        return storage;
    }

    /** The account server tells which user an access token it issued stands for. */
    public void tokenIssued(String token, String userId) {
        tokenUsers.put(token, userId);
    }

    /** The user an access token stands for; "" for none or an unknown token. */
    public String userOfToken(String token) {
        String user = token == null ? null : tokenUsers.get(token);
        return user == null ? "" : user;
    }

    /** A new id, unique for the life of the server. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The data file beside the server. */
    public JsonObject data() {
        return data;
    }

    public Context context() {
        return context;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's own address, http://127.0.0.1:PORT. */
    private String address() {
        return "http://127.0.0.1:" + port();
    }

    private void listen() {
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
        http.start();
        System.out.println("Stand-in server: " + address());
    }

    /** Writes the forward-domain table: each host, over https and http, to this server. */
    private void forward() {
        Set<String> hosts = new LinkedHashSet<>();
        for (String host : HOSTS) {
            hosts.add(host);
        }
        for (String key : routes.keySet()) {
            String hostAndPath = key.substring(key.indexOf(' ') + 1);
            hosts.add(hostAndPath.substring(0, hostAndPath.indexOf('/')));
        }
        String target = address();
        JsonArray list = new JsonArray();
        for (String host : hosts) {
            for (String scheme : new String[]{"https://", "http://"}) {
                JsonArray domains = new JsonArray();
                domains.add(scheme + host);
                JsonObject entry = new JsonObject();
                entry.add("forward_domains", domains);
                entry.addProperty("target_domain", target);
                list.add(entry);
            }
        }
        JsonObject json = new JsonObject();
        json.add("list", list);
        MMCHostBean.MMCHostListData table = new Gson().fromJson(json, MMCHostBean.MMCHostListData.class);
        MMCHostManage.getInstance().saveHostData(table);
    }

    private void handle(HttpExchange exchange) {
        Reply reply;
        Call call = null;
        try {
            call = new Call(exchange);
            Route route = find(call);
            if (route == null) {
                System.out.println("Stand-in server: no route for " + call.method + " " + call.host + call.path);
                reply = Reply.error(404, 404, "no such endpoint");
            } else {
                reply = route.answer(call);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            reply = Reply.error(500, 500, String.valueOf(e.getMessage()));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            byte[] body = "HEAD".equals(exchange.getRequestMethod()) ? new byte[0] : reply.body;
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** By the request's own host when it names one, else by path on any host. */
    private Route find(Call call) {
        Route byPath = null;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String key = entry.getKey();
            int space = key.indexOf(' ');
            String hostAndPath = key.substring(space + 1);
            int slash = hostAndPath.indexOf('/');
            if (!key.substring(0, space).equals(call.method)
                    || !matches(hostAndPath.substring(slash), call.path)) {
                continue;
            }
            String host = hostAndPath.substring(0, slash);
            if (host.equals(call.host)) {
                return entry.getValue();
            }
            if (byPath == null && call.hostIsLocal()) {
                byPath = entry.getValue();
            }
        }
        return byPath;
    }

    private static boolean matches(String pattern, String path) {
        String[] want = pattern.split("/", -1);
        String[] have = path.split("/", -1);
        if (want.length != have.length) {
            return false;
        }
        for (int i = 0; i < want.length; i++) {
            if (!"*".equals(want[i]) && !want[i].equals(have[i])) {
                return false;
            }
        }
        return true;
    }
}
