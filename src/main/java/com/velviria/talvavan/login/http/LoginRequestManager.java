/*
 * Builds and sends the login module's account HTTP calls: sign-in, registration, third-party
 * login, password, phone and email changes, verification codes, account state and cancellation,
 * plus device-token, order and location requests. Most endpoint methods follow one sequence. They
 * choose a path, turn it into a full URL with genUrl, and attach PayRequest's default headers,
 * computed from the same host, HTTP method and path. They then add an access_token header where
 * the endpoint takes one, add parameters, and execute, so the result reaches the caller only
 * through its StringCallback. The static debug flag is the only shared state, and it is read each
 * time a request is built. Many endpoints come as overload pairs whose shorter form forwards with
 * encryption on, so sensitive fields go out as a single ciphertext parameter unless a caller asks
 * for the plain fields.
 */
package com.velviria.talvavan.login.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.EncryptionUtil;
import com.velviria.talvavan.login.helper.PhoneUtil;
import com.velviria.push.core.util.UmengPushUtil;

import oms.mmc.util.LtvUtil;

/**
 * Stateless apart from the debug flag; every member is static, so callers use it without an
 * instance and every request built after setDebug sees the new value.
 */
public class LoginRequestManager {

    private static final String APP_HOST_DEBUG = "sandbox-api.service.example";
    private static final String APP_HOST_RELRSAE = "api.service.example";
    private static final String COLLECTION_API_HOST_DEBUG = "sandbox-collection.service.example";
    private static final String COLLECTION_API_HOST_RELRSAE = "collection.service.example";
    /**
     * Selects both the host pair (sandbox or production) and the URL scheme (http or https); it is
     * read at build time, so flipping it affects only requests built afterwards.
     */
    public static boolean debug;

    public static void setDebug(boolean debug) {
        LoginRequestManager.debug = debug;
    }

    // 获取域名
    public static String genUrl(String path, String appHost) {
        // The path is appended directly after the host with no separator, so callers must pass
        // paths that start with a slash, as every path in this class does.
        StringBuilder builder = new StringBuilder();
        // In debug mode the URL uses plain http; otherwise it uses https.
        if (debug) {
            builder.append("http://").append(appHost).append(path);
        } else {
            builder.append("https://").append(appHost).append(path);
        }
        return builder.toString();
    }

    // 获取配置host
    public static String getAppHost() {
        // Returns the host that genUrl(path) builds against and that most endpoints pass to
        // PayRequest.genDefaultHeads, so the URL and its headers always name the same host.
        if (debug) {
            return APP_HOST_DEBUG;
        } else {
            return APP_HOST_RELRSAE;
        }
    }

    // 获取收集域名
    public static String getCollectionHost() {
        // Only uploadTokenV3 uses this host, for both its URL and its default headers.
        if (debug) {
            return COLLECTION_API_HOST_DEBUG;
        } else {
            return COLLECTION_API_HOST_RELRSAE;
        }
    }

    // 获取域名
    public static String genUrl(String path) {
        // Shortcut used by every endpoint here except reqLocation and uploadTokenV3, which build
        // their URLs differently.
        return genUrl(path, getAppHost());
    }

    // 修改手机号
    public static void reqModifyPhone(Context context, String phone, String code, StringCallback callback) {
        // Defaults to the encrypted form, so the phone number leaves the device only inside the
        // ciphertext parameter.
        reqModifyPhone(context, phone, code, true, callback);
    }

    public static void reqModifyPhone(Context context, String phone, String code, boolean isEncrypt, StringCallback callback) {
        String path = "/auth/user/phone";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        // The default headers are computed from the same host, method string and path used for the
        // URL; changing the path in one place and not the other makes them disagree.
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        // The access token is read from the login handler at call time, not passed in by the
        // caller as in the password and user-info calls.
        postRequest.headers("access_token", LoginMsgHandler.getMsgHandler().getToken());
        if (!isEncrypt) {
            postRequest.params("phone", phone);
        } else {
            // In encrypted mode the phone is packed through the builder and sent as ciphertext,
            // while the verification code below stays a plain parameter in both modes.
            postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                    .addPhone(phone)
                    .build()));
        }
        postRequest.params("code", code);
        postRequest.execute(callback);
    }

    public static void reqRefreshToken(Context context, String token, String refreshToken, StringCallback callback) {
        // Refreshing sends the current access token as a header and the refresh token as a form
        // parameter; both come from the caller rather than the stored session.
        String path = "/auth/token";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        postRequest.headers("access_token", token);
        postRequest.params("refresh_token", refreshToken);
        postRequest.execute(callback);
    }

    public static void reqModifiedPassword(Context context, String accessToken, String phone, String password, StringCallback callback) {
        reqModifiedPassword(context, accessToken, phone, password, true, callback);
    }

    public static void reqModifiedPassword(Context context, String accessToken, String phone, String password, boolean isEncrypt, StringCallback callback) {
        // The password is sent twice, as password and password_confirmation, from the same
        // argument, so the two always match.
        String path = "/auth/user/password/reset";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        // Uses the caller-supplied access token rather than the one held by LoginMsgHandler.
        postRequest.headers("access_token", accessToken);
        if (!isEncrypt) {
            postRequest.params("password", password);
            postRequest.params("password_confirmation", password);
        } else {
            // Both password fields go into one ciphertext in encrypted mode; only the code
            // parameter below is sent in the clear.
            postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                    .addPassword(password)
                    .addPasswordConfirmation(password)
                    .build()));
        }
        postRequest.params("code", phone);
        postRequest.execute(callback);
    }

    //修改用户信息
    public static void reqModifiedUserInFo(Context context, String accessToken, TalvavanUserInFo talvavanUserInFo, StringCallback callback) {
        String path = "/auth/user/info";
        // Updating the profile uses PUT, while reading it in reqUserInFo uses GET on the same
        // path.
        PutRequest<String> putRequest = MMCHttp.put(genUrl(path));
        putRequest.headers(PayRequest.genDefaultHeads(getAppHost(), putRequest.getMethod().toString(), path));
        putRequest.headers("access_token", accessToken);

        // Parameters are collected in a separate HttpParams so the whole set can be passed through
        // EncryptionUtil before it is attached to the request.
        HttpParams params = new HttpParams();
        // An empty or null nickname is replaced by a fixed placeholder, so the server never
        // receives an empty nickname.
        if (TextUtils.isEmpty(talvavanUserInFo.getNickName())) {
            params.put("nickname", "应用用户");
        } else {
            params.put("nickname", talvavanUserInFo.getNickName());
        }
        params.put("gender", talvavanUserInFo.getGender());
        params.put("birthday", talvavanUserInFo.getBirthday());
        // realname is filled from the nickname getter with the same placeholder rule, so nickname
        // and realname are always sent with the same value.
        if (TextUtils.isEmpty(talvavanUserInFo.getNickName())) {
            params.put("realname", "应用用户");
        } else {
            params.put("realname", talvavanUserInFo.getNickName());
        }
        params.put("marriage", talvavanUserInFo.getMarried());
        params.put("job", talvavanUserInFo.getWorkStatus());

        params.put("province", talvavanUserInFo.getProvince());
        params.put("city", talvavanUserInFo.getCity());
        params.put("area", talvavanUserInFo.getArea());

        // avatar is added only when non-empty, so an unset avatar is omitted rather than sent
        // blank; the other fields are sent as returned by their getters.
        if (!TextUtils.isEmpty(talvavanUserInFo.getAvatar())) {
            params.put("avatar", talvavanUserInFo.getAvatar());
        }

        params.put("birth_province", talvavanUserInFo.getBirthProvince());
        params.put("birth_city", talvavanUserInFo.getBirthCity());
        params.put("birth_area", talvavanUserInFo.getBirthArea());

        // The encrypted copy returned by EncryptionUtil is what gets attached; the plain params
        // object is not sent itself.
        HttpParams httpParams = EncryptionUtil.encryptionForHttpParams(params, true);
        putRequest.params(httpParams);

        putRequest.execute(callback);
    }

    //获取用户信息
    public static void reqUserInFo(Context context, String accessToken, StringCallback callback) {
        String path = "/auth/user/info";
        // Needs only the caller's access token; no other query parameters are added.
        GetRequest<String> getRequest = MMCHttp.get(genUrl(path));
        getRequest.headers(PayRequest.genDefaultHeads(getAppHost(), getRequest.getMethod().toString(), path));
        getRequest.headers("access_token", accessToken);
        getRequest.execute(callback);
    }


    //第三方登录
    public static void reqThirdLogin(Context context, ThirdUserInFo userInFo, String account, String smsCode, StringCallback callback) {
        reqThirdLogin(context, userInFo, account, smsCode, true, callback);
    }

    /**
     * The plain and encrypted branches differ only in how the account and email fields are
     * carried; platform, open_id, nickname, avatar, gender, code and tracking ids are sent the
     * same way in both.
     */
    public static void reqThirdLogin(Context context, ThirdUserInFo userInFo, String account, String smsCode, boolean encrypt, StringCallback callback) {
        String path = "/auth/user/third";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));

        // The platform code is mapped to a register_type string for codes 1 to 5; any other code
        // sends no register_type at all.
        if (userInFo.getPlatform() == 2) {
            postRequest.params("register_type", "qq");
        } else if (userInFo.getPlatform() == 1) {
            postRequest.params("register_type", "wechat");
            // Only platform 1 also sends union_id.
            postRequest.params("union_id", userInFo.getUnionid());
        } else if (userInFo.getPlatform() == 3) {
            postRequest.params("register_type", "sina");
        } else if (userInFo.getPlatform() == 4) {
            postRequest.params("register_type", "facebook");
        } else if (userInFo.getPlatform() == 5) {
            postRequest.params("register_type", "google");
        }
        // These profile fields are sent unconditionally, even when their getters return empty
        // values.
        postRequest.params("open_id", userInFo.getOpenid());
        postRequest.params("nickname", userInFo.getNickName());
        postRequest.params("avatar", userInFo.getAvatar());
        postRequest.params("gender", userInFo.getGender());

        // An account containing "@" is treated as an email and anything else as a phone; an empty
        // account adds neither.
        if (!encrypt) {
            if (!TextUtils.isEmpty(account)) {
                if (account.contains("@")) {
                    postRequest.params("email", account);
                } else {
                    postRequest.params("phone", account);
                }
            }
            if (!TextUtils.isEmpty(userInFo.getEmail())) {
                postRequest.params("email", userInFo.getEmail());
            }
        } else {
            // The builder collects the same account or email fields as the plain branch and packs
            // them into one ciphertext parameter.
            EncryptSecretUtil.Builder builder = new EncryptSecretUtil.Builder();
            if (!TextUtils.isEmpty(account)) {
                if (account.contains("@")) {
                    builder.addEmail(account);
                } else {
                    builder.addPhone(account);
                }
            }
            // The third-party profile's own email is added after the account's, so both can reach
            // the builder when the account is also an email.
            if (!TextUtils.isEmpty(userInFo.getEmail())) {
                builder.addEmail(userInFo.getEmail());
            }

            postRequest.params("ciphertext", EncryptSecretUtil.encrypt(builder.build()));
        }

        // The SMS code is optional and omitted when empty.
        if (!TextUtils.isEmpty(smsCode)) {
            postRequest.params("code", smsCode);
        }
        // visitor_id and product_id come from LtvUtil and are attached only when non-empty; each
        // getter is called twice, once for the check and once for the value.
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(context))) {
            postRequest.params("visitor_id", LtvUtil.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getLtvId(context))) {
            postRequest.params("product_id", LtvUtil.getInstance().getLtvId(context));
        }

        postRequest.execute(callback);
    }

    /**
     * Queries the same path as reqThirdLogin with GET, sending only register_type, open_id and the
     * tracking ids; it sends no profile fields and no union_id.
     */
    public static void reqThirdLoginState(Context context, ThirdUserInFo userInFo, StringCallback callback) {
        String path = "/auth/user/third";
        GetRequest<String> getRequest = MMCHttp.get(genUrl(path));
        getRequest.headers(PayRequest.genDefaultHeads(getAppHost(), getRequest.getMethod().toString(), path));
        // Uses the same 1 to 5 platform mapping as reqThirdLogin; unknown codes send no
        // register_type.
        if (userInFo.getPlatform() == 2) {
            getRequest.params("register_type", "qq");
        } else if (userInFo.getPlatform() == 1) {
            getRequest.params("register_type", "wechat");
        } else if (userInFo.getPlatform() == 3) {
            getRequest.params("register_type", "sina");
        } else if (userInFo.getPlatform() == 4) {
            getRequest.params("register_type", "facebook");
        } else if (userInFo.getPlatform() == 5) {
            getRequest.params("register_type", "google");
        }
        getRequest.params("open_id", userInFo.getOpenid());

        if (!TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(context))) {
            getRequest.params("visitor_id", LtvUtil.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getLtvId(context))) {
            getRequest.params("product_id", LtvUtil.getInstance().getLtvId(context));
        }
        getRequest.execute(callback);
    }

    //创建工单
    public static void sendOrder(Context context, String phone, String remark, ThirdUserInFo thirdUserInFo, StringCallback callback) {
        sendOrder(context, phone, remark, thirdUserInFo, true, callback);
    }

    /**
     * Creates a support work order that carries the phone, a free-text remark, any stored old user
     * info and the third-party identity when there is one.
     */
    public static void sendOrder(Context context, String phone, String remark, ThirdUserInFo thirdUserInFo, boolean encrypt, StringCallback callback) {
        String path = "/auth/work";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        if (!encrypt) {
            postRequest.params("phone", phone);
        } else {
            postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                    .addPhone(phone)
                    .build()));
        }
        postRequest.params("remark", remark);
        // Old user info is fetched from the login handler's click listener and attached only when
        // non-empty.
        String oldUserInfo = LoginMsgHandler.getMsgHandler().getMsgClick().getOldUserInfo(context);
        if (!TextUtils.isEmpty(oldUserInfo)) {
            postRequest.params("info", oldUserInfo);
        }
        // thirdUserInFo may be null; the null checks sit inside each branch so a null value falls
        // through to type "other".
        if (thirdUserInFo != null && thirdUserInFo.getPlatform() == 2) {
            postRequest.params("open_id", thirdUserInFo.getOpenid());
            postRequest.params("type", "qq");
        } else if (thirdUserInFo != null && thirdUserInFo.getPlatform() == 1) {
            postRequest.params("open_id", thirdUserInFo.getOpenid());
            postRequest.params("union_id", thirdUserInFo.getUnionid());
            postRequest.params("type", "wechat");
        } else if (thirdUserInFo != null && thirdUserInFo.getPlatform() == 3) {
            postRequest.params("open_id", thirdUserInFo.getOpenid());
            postRequest.params("type", "sina");
        } else {
            // Platform codes other than 1, 2 and 3, including 4 and 5 and a null profile, are
            // reported as "other" with no open_id.
            postRequest.params("type", "other");
        }

        postRequest.execute(callback);
    }

    //登录用户   true 表示快捷登录
    public static void reqLogin(Context context, boolean quickLogin,
                                String accountOrPhone, String passWordOrCode,
                                StringCallback callback) {
        reqLogin(context, quickLogin, accountOrPhone, passWordOrCode, true, callback);
    }

    /**
     * quickLogin switches both the endpoint and the field names: phone plus SMS code for quick
     * login, account plus password otherwise.
     */
    public static void reqLogin(Context context, boolean quickLogin,
                                String accountOrPhone, String passWordOrCode,
                                boolean isEncrypt,
                                StringCallback callback) {
        // The empty initial value is always overwritten by one of the two branches before use.
        String path = "";
        if (quickLogin) {
            path = "/auth/user/quick"; // 快捷登录 用户验证码登录
        } else {
            path = "/auth/user/password"; // 密码登录
        }
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        if (!isEncrypt) {
            if (quickLogin) {
                postRequest.params("phone", accountOrPhone);
                postRequest.params("code", passWordOrCode);
            } else {
                postRequest.params("account", accountOrPhone);
                postRequest.params("password", passWordOrCode);
            }
        } else {
            // In encrypted quick login only the phone is packed into ciphertext; the SMS code
            // stays a plain code parameter.
            if (quickLogin) {
                postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                        .addPhone(accountOrPhone)
                        .build()));
                // For password login the account and password share one ciphertext and no code
                // parameter is sent.
                postRequest.params("code", passWordOrCode);
            } else {
                postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                        .addAccount(accountOrPhone)
                        .addPassword(passWordOrCode)
                        .build()));
            }
        }

        // Tracking ids are attached the same way as in the third-party and registration calls,
        // only when LtvUtil returns non-empty values.
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(context))) {
            postRequest.params("visitor_id", LtvUtil.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getLtvId(context))) {
            postRequest.params("product_id", LtvUtil.getInstance().getLtvId(context));
        }

        postRequest.execute(callback);
    }

    // 校验账号状态
    public static void reqAccountState(Context context, String phone, StringCallback callback) {
        reqAccountState(context, phone, true, callback);
    }

    // 校验账号状态
    public static void reqAccountState(Context context, String phone, boolean isEncrypt, StringCallback callback) {
        // The parameter is named phone but goes out as the generic account field, so any account
        // string works here.
        String path = "/auth/user/account/state";
        GetRequest<String> getRequest = MMCHttp.get(genUrl(path));
        getRequest.headers(PayRequest.genDefaultHeads(getAppHost(), getRequest.getMethod().toString(), path));
        // The plain form sends account as a query parameter on the GET; the encrypted form sends
        // ciphertext in its place.
        if (!isEncrypt) {
            getRequest.params("account", phone);
        } else {
            getRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                    .addAccount(phone)
                    .build()));
        }
        getRequest.execute(callback);
    }

    /**
     * Shorter form that forwards with encryption on.
     */
    public static void reqRegister(Context context,
                                   String phoneOrEmail, String validateCode, String password,
                                   boolean IsEmail,
                                   StringCallback callback) {
        reqRegister(context, phoneOrEmail, validateCode, password, IsEmail, true, callback);
    }

    // 注册用户
    public static void reqRegister(Context context,
                                   String phoneOrEmail, String validateCode, String password,
                                   boolean IsEmail, boolean isEncrypt,
                                   StringCallback callback) {
        // 表示邮箱注册
        if (IsEmail) {
            // Email registration posts to /auth/user and also sends password_confirmation, copied
            // from the same password argument.
            String path = "/auth/user";
            PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
            postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
            // In the plain form the email, password and its confirmation go out as separate
            // parameters, while the verification code is always sent outside the ciphertext.
            if (!isEncrypt) {
                postRequest.params("email", phoneOrEmail);
                postRequest.params("password", password);
                postRequest.params("password_confirmation", password);
            } else {
                postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                        .addEmail(phoneOrEmail)
                        .addPassword(password)
                        .addPasswordConfirmation(password)
                        .build()));
            }
            postRequest.params("code", validateCode);
            if (!TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(context))) {
                postRequest.params("visitor_id", LtvUtil.getInstance().getVisitorId(context));
            }
            if (!TextUtils.isEmpty(LtvUtil.getInstance().getLtvId(context))) {
                postRequest.params("product_id", LtvUtil.getInstance().getLtvId(context));
            }
            postRequest.execute(callback);

        } else {
            // 手机号快捷注册
            String path = "/auth/user/quick";
            // Phone registration reuses the quick-login endpoint and, unlike the email branch,
            // sends no password_confirmation.
            PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
            postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
            if (!isEncrypt) {
                postRequest.params("phone", phoneOrEmail);
                postRequest.params("password", password);
            } else {
                postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                        .addPhone(phoneOrEmail)
                        .addPassword(password)
                        .build()));
            }
            postRequest.params("code", validateCode);
            if (!TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(context))) {
                postRequest.params("visitor_id", LtvUtil.getInstance().getVisitorId(context));
            }
            if (!TextUtils.isEmpty(LtvUtil.getInstance().getLtvId(context))) {
                postRequest.params("product_id", LtvUtil.getInstance().getLtvId(context));
            }
            postRequest.execute(callback);
        }
    }

    // 不再开放
    public static void reqLogout(Context context, String ltvid) {
    }

    /**
     * 邮箱验证码
     *
     * @param email
     * @param callback
     */
    public static void sendEmail(String email, StringCallback callback) {
        sendEmail(email, true, callback);
    }

    /**
     * Asks the server to send a verification code to the email; no access token is attached,
     * unlike bindEmail.
     */
    public static void sendEmail(String email, boolean encrypt, StringCallback callback) {
        String path = "/auth/email";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        if (!encrypt) {
            postRequest.params("email", email);
        } else {
            postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                    .addEmail(email)
                    .build()));
        }
        postRequest.execute(callback);
    }

    /**
     * 绑定邮箱
     *
     * @param email
     * @param code
     * @param callback
     */
    public static void bindEmail(String email, String code, StringCallback callback) {
        bindEmail(email, code, true, callback);
    }

    public static void bindEmail(String email, String code, boolean encrypt, StringCallback callback) {
        String path = "/auth/user/email";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        // Binding needs the logged-in session, so the stored token is attached; with no session
        // the header carries whatever getToken returns.
        postRequest.headers("access_token", LoginMsgHandler.getMsgHandler().getToken());
        if (!encrypt) {
            postRequest.params("email", email);
        } else {
            postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                    .addEmail(email)
                    .build()));
        }
        postRequest.params("code", code);
        postRequest.execute(callback);
    }

    public static void reqForgetEmail(final Context context, final String account, final String password, final String code, StringCallback callback) {
        reqForgetEmail(context, account, password, code, true, callback);
    }

    /**
     * Runs two requests in sequence: an account-state check first, and the password-reset post
     * only when that check reaches onSuccess.
     */
    public static void reqForgetEmail(final Context context, final String account, final String password, final String code, final boolean isEncrypt, final StringCallback callback) {
        // 先校验账号状态，成功后再提交
        reqAccountState(context, account, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the HTTP success of the state check is used; its response body is not
                // inspected before the reset is sent.
                String path = "/auth/user/password/forget";
                PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
                postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
                // isEncrypt affects only this second request; the state check above always uses
                // the default encrypted form.
                if (!isEncrypt) {
                    postRequest.params("account", account);
                    postRequest.params("password", password);
                } else {
                    postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                            .addAccount(account)
                            .addPassword(password)
                            .build()));
                }
                postRequest.params("type", "email");
                postRequest.params("code", code);
                postRequest.execute(callback);

            }

            @Override
            public void onError(Response<String> response) {
                // On a failed check the error message is shown as a toast, then onError and
                // onFinish are forwarded by hand, because the caller's callback was never attached
                // to a request.
                ToastUtil.showToast(context, HttpErrorUtil.getErrorInfo(response).getMsg());
                callback.onError(response);
                callback.onFinish();
            }
        });


    }

    // 如果忘记了密码
    public static void reqForget(Context context, String phone, boolean isSend, String validateCode, String password, StringCallback callback) {
        reqForget(context, phone, isSend, validateCode, password, true, callback);
    }

    /**
     * Same reset endpoint as reqForgetEmail but sent directly, without an account-state check, and
     * with type "phone".
     */
    public static void reqForget(Context context, String phone, boolean isSend, String validateCode, String password, boolean encrypt, StringCallback callback) {
        String path = "/auth/user/password/forget";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        if (!encrypt) {
            postRequest.params("account", phone);
            postRequest.params("password", password);
        } else {
            postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                    .addAccount(phone)
                    .addPassword(password)
                    .build()));
        }
        // The type field tells the server which channel the code was sent through; reqForgetEmail
        // sends "email" on the same path.
        postRequest.params("type", "phone");
        postRequest.params("code", validateCode);
        postRequest.execute(callback);
    }

    /**
     * 获取uuid
     *
     * @param context 上下文
     * @param callback 回调
     */
    public static void reqUuid(Context context, StringCallback callback) {
        // Fetches a uuid with no parameters and no access token.
        String path = "/auth/uuid";
        GetRequest<String> getRequest = MMCHttp.get(genUrl(path));
        getRequest.headers(PayRequest.genDefaultHeads(getAppHost(), getRequest.getMethod().toString(), path));
        getRequest.execute(callback);
    }

    /**
     * Sends the given uuid as a query parameter to the verify/code endpoint.
     */
    public static void reqPicVerifyCode(Context context, String uuid, StringCallback callback) {
        String path = "/auth/verify/code";
        GetRequest<String> getRequest = MMCHttp.get(genUrl(path));
        getRequest.headers(PayRequest.genDefaultHeads(getAppHost(), getRequest.getMethod().toString(), path));
        getRequest.params("uuid", uuid);
        getRequest.execute(callback);
    }

    // 发送短信验证码
    public static void reqVerifyCode(Context context, String uuid, String numCode, String phone, boolean isZHN, StringCallback callback) {
        reqVerifyCode(context, uuid, numCode, phone, isZHN, true, callback);
    }

    /**
     * uuid and numCode are optional; when either is empty it is simply left out of the request.
     */
    public static void reqVerifyCode(Context context, String uuid, String numCode, String phone, boolean isZHN, boolean isEncrypt, StringCallback callback) {
        String path = "/auth/sms";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        if (!isEncrypt) {
            postRequest.params("phone", phone);
        } else {
            postRequest.params("ciphertext", EncryptSecretUtil.encrypt(new EncryptSecretUtil.Builder()
                    .addPhone(phone)
                    .build()));
        }
        // isZHN true sends "mainland", false sends "oversea".
        postRequest.params("phone_type", isZHN ? "mainland" : "oversea");// 是否是大陆手机号

        // The uuid and the image verification code are added only when present, so a caller can
        // omit them.
        if (!TextUtils.isEmpty(uuid)) {
            postRequest.params("uuid", uuid);
        }
        if (!TextUtils.isEmpty(numCode)) {
            postRequest.params("verify_code", numCode); // 图形验证码
        }

        postRequest.execute(callback);
    }

    /***********************************定位*************************************/
    public static void reqLocation(final Context context, StringCallback callback) {
        // Uses a fixed absolute URL, so the debug flag, genUrl and the default headers do not
        // apply to this request.
        String netsrv = "https://api.service.example/v3/position.json";
        //接口请求
        GetRequest<String> request = MMCHttp.get(netsrv);
        //有缓存时使用缓存，否则请求网络
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        //接口缓存时间
        int cacheTime = 1000 * 60 * 120;
        // 1000 * 60 * 120 = 7,200,000 ms, so with IF_NONE_CACHE_REQUEST a cached position younger
        // than two hours is returned without a network call.
        request.cacheTime(cacheTime);
        request.execute(callback);
    }

    /***********************************定位*************************************/

    //同步订单
    public static void orderSync(Context context, StringCallback callback) {
        // Sync is skipped entirely when no token is stored: nothing is executed and the callback
        // is never invoked.
        String path = "/auth/order";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        String token = LoginMsgHandler.getMsgHandler().getToken();
        // The access token header and the cache settings are set only inside this check, so they
        // apply only to requests that are actually sent.
        if (!TextUtils.isEmpty(token)) {
            postRequest.headers("access_token", token);
            postRequest.cacheMode(CacheMode.VALID_FOR_TODAY);//缓存模式
            int cacheTime = 2;
            postRequest.cacheTime(cacheTime);
            postRequest.execute(callback);
        }
    }

    /***********************************日志接口*************************************/

    /**
     * 上传device token
     */
    @Deprecated
    public static void uploadToken(Context context, StringCallback callback) {
        // Sends only when both the session token and the push device token are non-empty;
        // otherwise no request is made and the callback is never called.
        String path = "/auth/push/collect";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        String deviceToken = UmengPushUtil.getDeviceToken(context);
        String token = LoginMsgHandler.getMsgHandler().getToken();
        // Both tokens are read before the check, and the cache mode and parameters are set only
        // after it passes.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(deviceToken)) {
            postRequest.headers("access_token", token);
            postRequest.cacheMode(CacheMode.VALID_FOR_TODAY);//缓存模式
            postRequest.params("push_type", "umeng");
            postRequest.params("token", deviceToken);
            postRequest.params("device_name", Build.MODEL);
            int cacheTime = 2;
            postRequest.cacheTime(cacheTime);
            postRequest.execute(callback);
        }
    }

    /**
     * 上传device token  2.0
     */
    public static void uploadTokenV2(Context context, StringCallback callback) {
        uploadTokenV2(context, CacheMode.VALID_FOR_TODAY, 2, callback);
    }

    /**
     * Unlike the deprecated version, this always sends, even without a device token, and lets the
     * caller choose the cache mode and cache time.
     */
    public static void uploadTokenV2(Context context, CacheMode cacheMode, int cacheTime, StringCallback callback) {
        String path = "/auth/push/collect/v2";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        String deviceToken = UmengPushUtil.getDeviceToken(context);
        // The session token header is set unconditionally here, whatever getToken returns.
        postRequest.headers("access_token", LoginMsgHandler.getMsgHandler().getToken());
        postRequest.params("push_type", "umeng");
        // The device token parameter is omitted when empty, but push_type, SIM state and device
        // model are always sent.
        if (!TextUtils.isEmpty(deviceToken)) {
            postRequest.params("token", deviceToken);
        }
        // SIM presence is sent as 1 or 0 rather than a boolean.
        postRequest.params("is_install_sim", PhoneUtil.hasSimCard(context) ? 1 : 0);
        postRequest.params("device_name", Build.MODEL);
        postRequest.cacheMode(cacheMode);//缓存模式
        postRequest.cacheTime(cacheTime);
        postRequest.execute(callback);
    }

    /**
     * 上传device token  3.0
     */
    public static void uploadTokenV3(Context context, StringCallback callback) {
        uploadTokenV3(context, CacheMode.VALID_FOR_TODAY, 2, callback);
    }

    /**
     * Reports to the collection host rather than the app host, and sends no push_type, unlike
     * uploadTokenV2.
     */
    public static void uploadTokenV3(Context context, CacheMode cacheMode, int cacheTime, StringCallback callback) {
        String path = "/umeng_report";
        // The collection host is passed to both genUrl and the default headers, so the URL and
        // headers stay consistent for this host.
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path, getCollectionHost()));
        postRequest.headers(PayRequest.genDefaultHeads(getCollectionHost(), postRequest.getMethod().toString(), path));
        String deviceToken = UmengPushUtil.getDeviceToken(context);
        postRequest.headers("access_token", LoginMsgHandler.getMsgHandler().getToken());
        if (!TextUtils.isEmpty(deviceToken)) {
            postRequest.params("token", deviceToken);
        }
        postRequest.params("is_install_sim", PhoneUtil.hasSimCard(context) ? 1 : 0);
        postRequest.params("device_name", Build.MODEL);
        postRequest.cacheMode(cacheMode);//缓存模式
        postRequest.cacheTime(cacheTime);
        postRequest.execute(callback);
    }

    /**
     * 上传日志信息
     */
    public static void uploadInfo(Context context) {
        // NO_CACHE forces this report to go out on every call instead of using the once-a-day
        // cache of the default overload.
        uploadTokenV3(context, CacheMode.NO_CACHE, 2, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
        // The two requests are started independently with empty success handlers, so neither waits
        // for the other and their results are discarded.
        orderSync(context, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * 获取注销协议
     */
    public static void getLogoutAgreement(Context context, StringCallback callback) {
        // Fetches the agreement text by sending type "cancel" to the common agreement endpoint; no
        // token is attached.
        String path = "/auth/common/agreement";
        GetRequest<String> getRequest = MMCHttp.get(genUrl(path));
        getRequest.headers(PayRequest.genDefaultHeads(getAppHost(), getRequest.getMethod().toString(), path));
        getRequest.params("type", "cancel");
        getRequest.execute(callback);
    }

    /**
     * 注销账号
     *
     * @param account  账号
     * @param code     验证码
     * @param callback
     */
    public static void accountTermination(String account, String code, StringCallback callback) {
        // Always sends the account encrypted, with no plain overload; the account must not be
        // null, since contains is called on it.
        String path = "/auth/user/cancellation";
        PostRequest<String> postRequest = MMCHttp.post(genUrl(path));
        postRequest.headers(PayRequest.genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), path));
        // An account containing "@" is packed as an email and anything else as a phone, the same
        // split used in reqThirdLogin.
        postRequest.params("ciphertext", EncryptSecretUtil.encrypt(account.contains("@") ? new EncryptSecretUtil.Builder()
                .addEmail(account)
                .build() : new EncryptSecretUtil.Builder()
                .addPhone(account)
                .build()));
        postRequest.params("code", code);
        postRequest.execute(callback);
    }
}
