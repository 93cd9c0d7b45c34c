/*
 * Drives a one-key phone-number login through the OneKeyLoginManager SDK. It builds a
 * ShanYanUIConfig for the auth page, registers listeners that open that page, and exchanges the
 * SDK token for an app access token over an OkGo POST. login applies cachedConfig or a freshly
 * built full-screen config. loginWithConfig takes the builder from setBuilder or a default one and
 * turns it into a dialog with applyLayout. The single instance keeps styling resources and
 * callbacks across calls, so drawables and colours resolved once are reused later. Failures and
 * the final token reach OnLoginCallback, with AnalyticsTool events marking requests, successes and
 * failures.
 */
package oms.mmc.shanyan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.talvavan.pay.order.OrderApi;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.request.PostRequest;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.AppNameUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.LtvUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪验登录
 */

public class ShanYanLogin {

    /**
     * Lazy holder idiom: the JVM initialises INSTANCE on the first getInstance call, once and
     * thread-safely.
     */
    private static class SingletonHolder {
        private static final ShanYanLogin INSTANCE = new ShanYanLogin();
    }

    /**
     * Receives the type and data of an SDK action event, delivered 200 ms after the event.
     */
    public interface OnPrivacyContentClickCallback {
        void onClick(int type, String url);
    }

    /**
     * onSuccess carries the server's access_token and the raw response body. onError carries a
     * fixed user-facing message, or the raw SDK result in debug builds.
     */
    public interface OnLoginCallback {
        void onSuccess(String token, String response);

        void onError(String msg);
    }


    private String appId;
    /**
     * When non-null, login applies this config as-is instead of building a new one.
     */
    private ShanYanUIConfig cachedConfig;                   // 缓存的配置
    private ShanYanCustomInterface customInterface;     // 自定义控件
    private Drawable background;                // 背景
    private Drawable logo;              // logo
    private Drawable closeDrawable;     // 关闭按钮
    private Drawable buttonBackground;  // 登录按钮背景
    /**
     * Zero means unset, and buildAuthConfig then replaces it with a default. A colour whose int
     * value is 0 (fully transparent black) therefore cannot be kept.
     */
    private int phoneNumberColor = 0;
    private int buttonTextColor = 0;    // 登录按钮文字颜色
    private int otherLoginTextColor = 0;      // 其他登录方式文字颜色
    /**
     * Checked for null only when the delayed action event runs, so it may be set after login
     * starts.
     */
    private OnPrivacyContentClickCallback privacyClickCallback; // 协议点击回调
    /**
     * Builder supplied through setBuilder for loginWithConfig. The local variables named builder
     * in login and buildAuthConfig are separate from this field.
     */
    private ShanYanUIConfig.Builder builder;

    /**
     * Event names sent through AnalyticsTool; fail events are labelled with the SDK result or an
     * error message.
     */
    private final String eventRequest = "shanyan_request";            // 请求事件
    private final String eventSuccess = "shanyan_request_success";    // 请求成功
    private final String eventFail = "shanyan_request_fail";          // 请求失败事件


    private ShanYanLogin() {
    }


    public static ShanYanLogin getInstance() {
        return SingletonHolder.INSTANCE;
    }



    /**
     * 使用缓存配置或默认配置拉起授权页
     */
    public void login(Activity activity, OnLoginCallback onLoginCallback) {
        ShanYanUIConfig config;

        // A cached config skips buildAuthConfig entirely, so later changes to the styling fields
        // do not reach it.
        if (cachedConfig != null) {
            config = cachedConfig;
        } else {
            ShanYanUIConfig.Builder builder = buildAuthConfig(activity);
            config = builder.build();
        }

        // The theme is set before setupAuthListeners opens the auth page.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(config);

        setupAuthListeners(activity, onLoginCallback);
        // Only this entry point records the request event; loginWithConfig does not.
        AnalyticsTool.onEvent(activity, eventRequest);
    }


    /**
     * The interface is attached to the other-login TextView in buildAuthConfig, so set it before a
     * config is built.
     */
    public ShanYanLogin setCustomInterface(ShanYanCustomInterface customInterface) {
        this.customInterface = customInterface;
        return this;
    }

///////////////////////工具类方法///////////////////////////


    /**
     * 构建认证配置（封装UI构建）
     */
    private ShanYanUIConfig.Builder buildAuthConfig(Activity activity) {
        // 初始化资源
        if (closeDrawable == null) {
            // Each drawable is loaded once and kept on the singleton, so later builds reuse the
            // same instances.
            closeDrawable = activity.getResources().getDrawable(R.drawable.shanyan_close); // 关闭按钮背景
        }
        if (buttonBackground == null) {
            buttonBackground = activity.getResources().getDrawable(R.drawable.shanyan_login_btn_bg); // 登录按钮背景
        }
        if (logo == null) {
            // The app icon becomes the logo unless a logo is already held.
            logo = AppNameUtils.getAppIcon(activity);
        }

        if (phoneNumberColor == 0) {
            phoneNumberColor = Color.parseColor("#000000"); // 手机号颜色
        }
        if (buttonTextColor == 0) {
            buttonTextColor = Color.parseColor("#FFFFFF"); // 按钮文字颜色
        }
        if (otherLoginTextColor == 0) {
            otherLoginTextColor = Color.parseColor("#000000"); // 其他登录文字颜色
        }


        // 获取应用名称（处理空值）
        String authNotice = AppNameUtils.getAppName(activity);
        // A null or empty name becomes an empty string, which leaves a double space in the privacy
        // sentence ("并授权  获取本机号码").
        if (TextUtils.isEmpty(authNotice)) {
            authNotice = "";
        }

        // 构建自定义登录文本
        TextView otherLoginView = new TextView(activity);
        otherLoginView.setText("其他方式登录");
        otherLoginView.setTextColor(otherLoginTextColor);
        // Padding is in raw pixels (30 px top and bottom), while the top margin below is converted
        // from dp.
        otherLoginView.setPadding(0, 30, 0, 30);
        otherLoginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // At density 3.0, dpToPx turns 400 dp into 400*3+0.5, which truncates to 1200 px.
        params.setMargins(0, dpToPx(activity, 400), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginView.setLayoutParams(params);

        // 构建配置builder
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        // The builder is returned unbuilt, so loginWithConfig can add the dialog layout before
        // build().
        return builder.setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(Color.parseColor("#000000"))
                .setNavReturnImgPath(closeDrawable)                          //关闭按钮
                .setAuthNavHidden(false)
                .setAuthBGImgPath(background)                             //背景图
                .setNavReturnBtnOffsetX(10)
                .setLogoImgPath(logo)                                   //logo 图片
                .setLogoWidth(90)
                .setLogoHeight(90)
                .setLogoOffsetY(70)
                .setLogoHidden(false)
                .setNumberColor(phoneNumberColor)                        //手机号字体颜色
                .setNumFieldOffsetY(200)
                .setNumberSize(20)
                .setLogBtnText("    本机号码一键登录    ")                                            //按钮文字
                .setLogBtnTextColor(buttonTextColor)                          //按钮字体颜色
                .setLogBtnImgPath(buttonBackground)                          //按钮背景
                .setLogBtnOffsetY(330)
                .setLogBtnTextSize(18)
                .setLogBtnHeight(45)
                .addCustomView(otherLoginView, false, false, customInterface) //添加自定义控件
                .setAppPrivacyColor(Color.parseColor("#000000"), Color.parseColor("#4876FF"))
                .setPrivacyOffsetBottomY(30)
                .setCheckBoxHidden(false)
                .setPrivacyText("同意", "和", "、", "、", "并授权 " + authNotice + " 获取本机号码")          //协议文字
                .setSloganTextColor(Color.parseColor("#000000"))
                .setSloganOffsetY(245)
                .setSloganHidden(true);
    }


    /**
     * 设置认证监听器
     */
    private void setupAuthListeners(final Activity activity, final OnLoginCallback onLoginCallback) {
        // 协议点击监听
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int eventType, final int type, final String data) {
                // Only eventType 1 is forwarded. new Handler() binds to the Looper of the thread
                // running this listener, so that thread must have one.
                if (eventType == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (privacyClickCallback != null) {
                                privacyClickCallback.onClick(type, data);
                            }

                        }
                    }, 200);
                }
            }
        });

        // 授权状态监听
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                String msg = code + "---" + result;
                // Any code other than 1000 from opening the auth page ends the attempt with
                // onError. Code 1000 is silent here, and the login result arrives through the
                // second listener.
                if (code != 1000) {
                    onLoginCallback.onError("手机号获取失败");
                    AnalyticsTool.onEventWithLabel(activity, eventFail, result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // 登录结果处理
                if (code == 1000) {
                    // The success event is sent before the result is parsed. A parse failure
                    // therefore records both a success and a fail event before onError.
                    try {
                        AnalyticsTool.onEventWithLabel(activity, eventSuccess, "成功拿到手机号");
                        JSONObject obj = new JSONObject(result);
                        String token = obj.optString("token");
                        verifyToken(activity, token, onLoginCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onLoginCallback.onError("手机号获取失败");
                        AnalyticsTool.onEventWithLabel(activity, eventFail, result);
                    }
                } else {
                    AnalyticsTool.onEventWithLabel(activity, eventFail, result);
                    // Debug builds pass the raw SDK result to the caller; release builds get a
                    // fixed message.
                    if (LogUtil.DEBUG) {
                        onLoginCallback.onError(result);
                    } else {
                        onLoginCallback.onError("手机号获取失败");
                    }
                }
            }
        });
    }


    /**
     * token 校验
     */
    private void verifyToken(final Activity activity, String token, final OnLoginCallback onLoginCallback) {
        // Without appId no request is sent: onError fires and no analytics event is recorded.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.log("---请配置appid");
            onLoginCallback.onError("获取手机信息出错");
            return;
        }

        String url = "/auth/user/one/sy";
        // Auth headers are built from the API host, the request method and the same relative path
        // as the URL, so both calls must share url.
        PostRequest postRequest = OkGo.post(OrderApi.buildApiUrl(url));
        postRequest.headers(OrderApi.buildAuthHeaders(OrderApi.getApiHost(), postRequest.getMethod().toString(), url));
        postRequest.params("appId", appId);
        postRequest.params("accessToken", token);
        postRequest.params("flag", "v2");

        // 添加ltv数据
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(activity))) {
            postRequest.params("visitor_id", LtvUtil.getInstance().getVisitorId(activity));
        }
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getProductId(activity))) {
            postRequest.params("product_id", LtvUtil.getInstance().getProductId(activity));
        }

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body must be a JSON object whose data field is itself a JSON object or
                    // its string form. A missing data field yields an empty string, which fails to
                    // parse and lands in the catch.
                    JSONObject jsonObject = new JSONObject(response.body());

                    JSONObject dataJO = new JSONObject(jsonObject.optString("data"));
                    String accessToken = dataJO.optString("access_token");
                    // An empty or absent access_token counts as failure even though the HTTP call
                    // succeeded.
                    if (TextUtils.isEmpty(accessToken)) {
                        onLoginCallback.onError("获取手机信息出错");
                        AnalyticsTool.onEventWithLabel(activity, eventFail, "获取token出错");
                    } else {
                        onLoginCallback.onSuccess(accessToken, response.body());
                        AnalyticsTool.onEventWithLabel(activity, eventSuccess, "成功拿到token，登录成功");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onLoginCallback.onError("获取手机信息出错");
                    AnalyticsTool.onEventWithLabel(activity, eventFail, "获取token出错");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The error message is derived twice from the same response, once for analytics
                // and once for the caller.
                AnalyticsTool.onEventWithLabel(activity, eventFail, HttpErrorUtil.getErrorInfo(response).getMsg());
                onLoginCallback.onError(HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }



    /**
     * Rounds to the nearest pixel. For example, 400 dp at density 2.75 gives 1100 + 0.5, which
     * truncates to 1100 px.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * Full width of the default display, in pixels.
     */
    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        
        return outMetrics.widthPixels; // 屏幕像素宽度
    }

    /**
     * Inverse of dpToPx with the same rounding. For example, 864 px at density 2.75 gives 314.18 +
     * 0.5, which truncates to 314 dp.
     */
    private int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 默认弹窗模式布局
     */
    public ShanYanUIConfig.Builder applyLayout(Context context, ShanYanUIConfig.Builder builder) {
        // The dialog is four fifths of the screen width in dp, and 1.3 times that in height. A
        // 1080 px screen at density 2.75 gives 864 px, so 314 dp wide and 408 dp tall.
        int screenWidth = getScreenWidth(context);

        int layoutWidth = pxToDp(context, screenWidth * 4 / 5f);
        int layoutHeight = (int) (layoutWidth * 1.3f);
        int x = 0;
        int y = 0;

        // Mutates and returns the same builder, so a builder from setBuilder keeps these dialog
        // settings afterwards. The 0 offsets and the final false go straight to the SDK, and dim
        // 0.5 shades the screen behind the dialog.
        builder.setDialogTheme(true, layoutWidth, layoutHeight, x, y, false);
        builder.setDialogDimAmount(0.5f);

        return builder;
    }


    /**
     * The stored builder is mutated by applyLayout on every loginWithConfig call rather than
     * copied.
     */
    public ShanYanLogin setBuilder(ShanYanUIConfig.Builder builder) {
        this.builder = builder;
        return this;
    }

    /**
     * 配置后登录
     */
    public void loginWithConfig(Activity activity, OnLoginCallback onLoginCallback) {
        // Without a stored builder, a default is built on every call and is not saved back into
        // the field.
        ShanYanUIConfig.Builder configBuilder = builder;
        if (configBuilder == null) {
            // 使用默认配置
            configBuilder = buildAuthConfig(activity);
        }

        ShanYanUIConfig config = applyLayout(activity, configBuilder).build();

        OneKeyLoginManager.getInstance().setAuthThemeConfig(config);

        setupAuthListeners(activity, onLoginCallback);
    }

    /**
     * Returns the builder from setBuilder, or null if none was set; never the default one.
     */
    public ShanYanUIConfig.Builder getBuilder() {
        return builder;
    }

}
