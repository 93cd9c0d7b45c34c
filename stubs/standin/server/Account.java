// Part of the stand-in for the company's servers (see StandInServer): the user centre and the
// avatar upload, a sign-in service that is not rebuilt here. Accounts live in memory for the life
// of the server. There is no SMS or mail gateway: a code asked for is printed to the program's output,
// and phone-code login with it signs in, creating the account the first time. Passwords, phone and
// e-mail changes, tokens and their refresh, user info, account state and cancellation work on the
// stored accounts; third-party sign-in answers that it is unavailable.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class Account {

    private static final String HOST = "api.service.example";
    /** The fields of the user info that the app edits (PUT /auth/user/info). */
    private static final String[] EDITED = {"nickname", "gender", "birthday", "realname", "marriage", "job",
            "province", "city", "area", "avatar", "birth_province", "birth_city", "birth_area"};

    private final StandInServer server;
    /** The user info of each account by user id, as /auth/user/info answers it. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    /** The code last sent to each phone or e-mail address, until it is used. */
    private final Map<String, String> codes = new HashMap<>();
    /** The user id and the refresh token of each access token. */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** Uploaded avatars by id, with their content type. */
    private final Map<String, Reply> avatars = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Account(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        Account account = new Account(server);
        server.on(HOST, "POST", "/auth/sms", call -> account.sendCode(call.param("phone")));
        server.on(HOST, "POST", "/auth/email", call -> account.sendCode(call.param("email")));
        server.on(HOST, "POST", "/auth/user/quick", account::quickLogin);
        server.on(HOST, "POST", "/auth/user/password", account::passwordLogin);
        server.on(HOST, "POST", "/auth/user", account::registerByEmail);
        server.on(HOST, "GET", "/auth/user/account/state", account::state);
        server.on(HOST, "POST", "/auth/user/password/forget", account::forget);
        server.on(HOST, "POST", "/auth/user/password/reset", account::reset);
        server.on(HOST, "POST", "/auth/user/phone", call -> account.change(call, "phone"));
        server.on(HOST, "POST", "/auth/user/email", call -> account.change(call, "email"));
        server.on(HOST, "POST", "/auth/token", account::refresh);
        server.on(HOST, "GET", "/auth/user/info", account::info);
        server.on(HOST, "PUT", "/auth/user/info", account::editInfo);
        server.on(HOST, "GET", "/auth/common/agreement", account::agreement);
        server.on(HOST, "POST", "/auth/user/cancellation", account::cancel);
        StandInServer.Route third = call -> Reply.error(503, 503, "第三方登录暂不可用");
        server.on(HOST, "POST", "/auth/user/third", third);
        server.on(HOST, "GET", "/auth/user/third", third);
        server.on("orders.shop.example", "POST", "/auth/user/avatar", account::uploadAvatar);
        server.on("orders.shop.example", "GET", "/auth/user/avatar/*", account::avatar);
    }

    private static Reply wrongCode() {
        return Reply.error(400, 400, "验证码错误");
    }

    /** A new six-digit code for the phone or address, printed where an SMS or mail would go. */
    private synchronized Reply sendCode(String target) {
        if (target.isEmpty()) {
            return Reply.error(422, 422, "请输入手机号或邮箱");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(target, code);
        System.out.println("Stand-in account server: code " + code + " for " + target);
        return Storage.answer(200, "发送成功", null);
    }

    /** Whether the code is the one sent to the target; a right code is used up. */
    private boolean useCode(String target, String code) {
        if (target.isEmpty() || code.isEmpty() || !code.equals(codes.get(target))) {
            return false;
        }
        codes.remove(target);
        return true;
    }

    /** The user id of the account with this phone, e-mail or account name, or null. */
    private String find(String name) {
        for (Map.Entry<String, JsonObject> user : users.entrySet()) {
            for (String field : new String[]{"phone", "email", "account"}) {
                if (!name.isEmpty() && name.equals(user.getValue().get(field).getAsString())) {
                    return user.getKey();
                }
            }
        }
        return null;
    }

    private String create(String phone, String email) {
        String id = server.newId();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("user_center_id", id);
        user.addProperty("account", phone.isEmpty() ? email : phone);
        user.addProperty("phone", phone);
        user.addProperty("email", email);
        user.addProperty("nickname", "用户" + id.substring(id.length() - 4));
        user.addProperty("avatar", "");
        user.addProperty("gender", 2);
        user.addProperty("birthday", 0);
        user.addProperty("password_status", 0);
        user.addProperty("register_time", System.currentTimeMillis() / 1000);
        user.addProperty("vip", false);
        users.put(id, user);
        return id;
    }

    private void setPassword(String id, String password) {
        passwords.put(id, password);
        users.get(id).addProperty("password_status", 1);
    }

    /** A new token pair for the user, in the {data:{access_token,...}} form of the login answers. */
    private Reply issue(String id) {
        String access = hex(16);
        String refresh = hex(16);
        tokens.put(access, new String[]{id, refresh});
        server.tokenIssued(access, id);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("expire_in", 7 * 24 * 3600);
        token.addProperty("refresh_token", refresh);
        token.add("scope", new JsonArray());
        token.addProperty("old_token_overdue", 0);
        return Storage.answer(200, "登录成功", token);
    }

    private String hex(int bytes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            text.append(String.format("%02x", random.nextInt(256)));
        }
        return text.toString();
    }

    /** The user id of the call's access token, or null for none or one not issued. */
    private String user(Call call) {
        String[] token = tokens.get(call.header("access_token"));
        return token == null || !users.containsKey(token[0]) ? null : token[0];
    }

    private static Reply notLoggedIn() {
        return Reply.error(401, 401, "登录已过期，请重新登录");
    }

    /** Phone and code: signs in, creating the account the first time; with a password, registers. */
    private synchronized Reply quickLogin(Call call) {
        String phone = call.param("phone");
        if (!useCode(phone, call.param("code"))) {
            return wrongCode();
        }
        String id = find(phone);
        if (id == null) {
            id = create(phone, "");
        }
        if (!call.param("password").isEmpty()) {
            setPassword(id, call.param("password"));
        }
        return issue(id);
    }

    private synchronized Reply passwordLogin(Call call) {
        String id = find(call.param("account"));
        if (id == null || !call.param("password").equals(passwords.get(id))) {
            return Reply.error(400, 304001, "账号或密码错误");
        }
        return issue(id);
    }

    private synchronized Reply registerByEmail(Call call) {
        String email = call.param("email");
        if (!call.param("password").equals(call.param("password_confirmation"))) {
            return Reply.error(422, 422, "两次输入的密码不一致");
        }
        if (!useCode(email, call.param("code"))) {
            return wrongCode();
        }
        if (find(email) != null) {
            return Reply.error(409, 409, "该账号已注册");
        }
        String id = create("", email);
        setPassword(id, call.param("password"));
        return issue(id);
    }

    /** Whether an account is registered: answered, or refused when there is none. */
    private synchronized Reply state(Call call) {
        if (find(call.param("account")) == null) {
            return Reply.error(404, 404, "该账号未注册");
        }
        JsonObject state = new JsonObject();
        state.addProperty("state", true);
        return Storage.answer(200, "已注册", state);
    }

    /** A forgotten password: a new one with the code sent to the account's phone or e-mail. */
    private synchronized Reply forget(Call call) {
        String account = call.param("account");
        String id = find(account);
        if (id == null) {
            return Reply.error(404, 404, "该账号未注册");
        }
        if (!useCode(account, call.param("code"))) {
            return wrongCode();
        }
        setPassword(id, call.param("password"));
        return Storage.answer(200, "修改成功", null);
    }

    /** A new password for the logged-in user, with a code sent to the account's phone or e-mail. */
    private synchronized Reply reset(Call call) {
        String id = user(call);
        if (id == null) {
            return notLoggedIn();
        }
        if (!call.param("password").equals(call.param("password_confirmation"))) {
            return Reply.error(422, 422, "两次输入的密码不一致");
        }
        JsonObject user = users.get(id);
        String code = call.param("code");
        if (!useCode(user.get("phone").getAsString(), code) && !useCode(user.get("email").getAsString(), code)) {
            return wrongCode();
        }
        setPassword(id, call.param("password"));
        return Storage.answer(200, "修改成功", null);
    }

    /** A new phone or e-mail for the logged-in user, with the code sent to it. */
    private synchronized Reply change(Call call, String field) {
        String id = user(call);
        if (id == null) {
            return notLoggedIn();
        }
        String value = call.param(field);
        String owner = find(value);
        if (owner != null && !owner.equals(id)) {
            return Reply.error(409, 409, "该账号已被其他用户绑定");
        }
        if (!useCode(value, call.param("code"))) {
            return wrongCode();
        }
        JsonObject user = users.get(id);
        if (user.get("account").getAsString().equals(user.get(field).getAsString())) {
            user.addProperty("account", value);
        }
        user.addProperty(field, value);
        return Storage.answer(200, "绑定成功", user);
    }

    /** A new token pair for the old access token and its refresh token; the old pair ends. */
    private synchronized Reply refresh(Call call) {
        String[] token = tokens.get(call.header("access_token"));
        if (token == null || !token[1].equals(call.param("refresh_token")) || !users.containsKey(token[0])) {
            return notLoggedIn();
        }
        tokens.remove(call.header("access_token"));
        return issue(token[0]);
    }

    private synchronized Reply info(Call call) {
        String id = user(call);
        return id == null ? notLoggedIn() : Storage.answer(200, "成功", users.get(id));
    }

    private synchronized Reply editInfo(Call call) {
        String id = user(call);
        if (id == null) {
            return notLoggedIn();
        }
        JsonObject user = users.get(id);
        for (String field : EDITED) {
            String value = call.param(field);
            if (value.matches("-?\\d+")) {
                user.addProperty(field, Long.parseLong(value));
            } else if (!value.isEmpty()) {
                user.addProperty(field, value);
            }
        }
        return Storage.answer(200, "修改成功", user);
    }

    /** The notice shown before an account is cancelled. */
    private Reply agreement(Call call) {
        JsonArray content = new JsonArray();
        content.add("注销账号后，该账号将无法再登录，");
        content.add("账号的资料、订单记录与收藏不再与本账号关联，且无法恢复。");
        JsonObject foot = new JsonObject();
        foot.addProperty("title", "账号注销须知");
        foot.addProperty("desc", "");
        foot.addProperty("url", "https://protocol.example/ljms/serve.html");
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.add("foot", foot);
        return Storage.answer(200, "成功", data);
    }

    /** Cancels the account of the phone or e-mail, with the code sent to it; its tokens end. */
    private synchronized Reply cancel(Call call) {
        String account = call.param("phone").isEmpty() ? call.param("email") : call.param("phone");
        String id = find(account);
        if (id == null) {
            return Reply.error(404, 404, "该账号未注册");
        }
        if (!useCode(account, call.param("code"))) {
            return wrongCode();
        }
        users.remove(id);
        passwords.remove(id);
        for (Iterator<String[]> each = tokens.values().iterator(); each.hasNext(); ) {
            if (each.next()[0].equals(id)) {
                each.remove();
            }
        }
        return Storage.answer(200, "注销成功", null);
    }

    /** The multipart "file" becomes the user's avatar, served back from this server. */
    private synchronized Reply uploadAvatar(Call call) {
        String id = user(call);
        if (id == null) {
            return notLoggedIn();
        }
        String type = call.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        int part = body.indexOf("name=\"file\"");
        if (part < 0) {
            return Reply.error(422, 422, "请选择头像图片");
        }
        int start = body.indexOf("\r\n\r\n", part) + 4;
        String headers = body.substring(part, start).toLowerCase();
        int typeAt = headers.indexOf("content-type:");
        String imageType = typeAt < 0 ? "image/jpeg"
                : headers.substring(typeAt + "content-type:".length(), headers.indexOf("\r\n", typeAt)).trim();
        byte[] image = body.substring(start, body.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
        String avatarId = server.newId();
        avatars.put(avatarId, Reply.bytes(imageType, image));
        JsonObject user = users.get(id);
        user.addProperty("avatar", "http://127.0.0.1:" + server.port() + "/auth/user/avatar/" + avatarId);
        return Storage.answer(200, "上传成功", user);
    }

    private synchronized Reply avatar(Call call) {
        Reply image = avatars.get(call.segment(4));
        return image == null ? Reply.error(404, 404, "no such avatar") : image;
    }
}
