package com.velviria.talvavan.login.core;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.velviria.talvavan.login.fragment.CancellationConfirmAgreementFragment;
import com.velviria.talvavan.login.fragment.CancellationConfirmFragment;
import com.velviria.talvavan.login.helper.IThirdLoginListener;

/**
 * 登录模块行为消息接口，该接口的实现类将直接影响登录模块的行为
 */
public interface ILoginMsgClick {

    /**
     * No contract is documented. DefaultLoginMsgClient leaves this empty, so any skip action needs
     * an override.
     */
    void clickSkip(Activity activity);

    /**
     * 显示登录主页
     *
     * @param context
     */
    void goLogin(Context context);
    /**
     * 显示登录弹窗
     *
     * @param activity
     *
     */
    void goLoginDialog(Context activity);

    /**
     * 显示快速登录页面
     *
     * @param activity
     *
     */
    void goQuickLoginDialog(Context activity);

    /**
     * 跳转到旧版登录
     *
     * @param activity
     */
    void goOldLogin(Context activity);

    /**
     * 跳转到隐私政策界面
     *
     * @param activity
     * @param requestCode
     */
    void goToPrivacyActivity(Activity activity, int requestCode);

    /**
     * 跳转到修改密码画面
     *
     * @param activity
     */
    void goModified(Context activity);

    /**
     * 跳转到用户个人中心
     *
     * @param activity
     */
    void goUserCenter(Context activity);

    /**
     * 跳转到主画面
     *
     * @param activity
     */
    void goAppMain(Context activity);

    /**
     * 跳转到忘记密码
     * @param activity
     */
    void goForgot(Context activity);

    /**
     * 跳转到客服反馈
     *
     * @param activity
     */
    void goKeFu(Context activity);


    /**
     * 刷新token失败后，重新登陆流程
     *
     * @param activity
     */
    void goRelogin(Context activity);

    /**
     * 是否接入微信登录
     *
     * @param context
     * @return true接入；false不接入
     */
    boolean enableWXLogin(Context context);

    /**
     * 是否接入新浪登录
     *
     * @param context
     * @return true接入；false不接入
     */
    boolean enableWeiboLogin(Context context);

    /**
     * 是否接入QQ登录
     *
     * @param context
     * @return true接入；false不接入
     */
    boolean enableQQLogin(Context context);

    /**
     * 是否接入Google登录
     *
     * @param context
     * @return true接入；false不接入
     */
    boolean enableGoogleLogin(Context context);

    /**
     * 是否接入Facebook登录
     *
     * @param context
     * @return true接入；false不接入
     */
    boolean enableFacebookLogin(Context context);


    /**
     * 跳转裁剪图像
     *
     * @param context
     * @param path
     * @param requestCode
     */
    void goCropHeadImg(Activity context, String path, int requestCode);

    /**
     * 刷新token
     *
     * @param context
     * @param accessToken
     * @param refreshToken
     */
    void refreshToken(Context context, String accessToken, String refreshToken);

    /**
     * 刷新token，结果通过iRefresh回调
     *
     * @param context
     * @param accessToken
     * @param refreshToken
     * @param iRefresh
     */
    void refreshToken(Context context, String accessToken, String refreshToken, LoginMsgHandler.IRefresh iRefresh);

    /**
     * 跳转到邮件忘记密码
     * */
    void goEmailForgot(Context context);
    
	/**
	 *  跳转到修改密码
	 * */
	
	void goPhoneModified(Context activity, boolean isResetPwd,int code);

    /**
     * 跳转到绑定邮件
     * @param activity
     */
    void goBindEmail(Activity activity);

    /**
     * 是否是GM身份
     *
     * @return
     */
    boolean isGm();

    /**
     * 获取频道
     *
     * @return
     */
    String getChannel();

    /**
     * 获取应用ID
     *
     * @return
     */
    String getAppid();

    /**
     * 跳转到个人信息页
     *
     * @param activity
     */
    void goProfile(Context activity, boolean refreshToken2);

    /**
     * 获取应用账号名
     *
     * @param cont
     * @param needGMUserName
     * @return 账号名
     */
    String getAppAccount(Context cont, boolean needGMUserName);

    /**
     * 获取旧的用户信息
     *
     * @param cont
     * @return
     */
    String getOldUserInfo(Context cont);

    /**
     * 跳转到用户订单
     *
     * @param mContext
     */
    void goUserOrder(Context mContext);

    /**
     * 跳转至隐私政策界面
     *
     * @param context
     */
    void goPrivacy(Context context);


    /**
     * 获取登陆框所在的应用名
     *
     * @return
     */
    String getAppName(Context context);

    /**
     * The default implementation opens RegisterFragment in LoginDisplayActivity.
     */
    void goRegist(Context activity);

    /**
     * The default implementation only shows a toast and never opens url, so a real page needs an
     * override.
     */
    void goToWeb(Context activity, String url);

    /**
     * Keys are package names and values are display names from resources. The default leaves out
     * the calling app and returns one shared map that only grows.
     */
    ArrayMap<String, String> getOtherPackages(Context context);

    /**
     * The default builds a new ThirdLoginHandler on every call; no instance is reused.
     */
    IThirdLoginListener getThirdLoginHelper();


    /**
     * 跳转到旧版登录, 并显示提示语
     */
    void goOldLogin(Context activity, String tips);

    /**
     * 跳转到注销账号: 先显示注销协议页(agreementFragment, 为空时用默认页), 确认后进入 fragment
     */
    void goCancellation(Context context, String token, int requestCode, CancellationConfirmAgreementFragment agreementFragment, CancellationConfirmFragment fragment);

    /**
     * 是否需要适配 Android 15 的状态栏
     */
    boolean isNeedAdaptAndroid15StatusBar();

    /**
     * 是否需要适配 Android 15 的底部导航栏
     */
    boolean isNeedAdaptAndroid15BottomNavigationBar();

    /**
     * 是否可以申请读取图片的权限
     */
    boolean isCanUseReadImagePermission();

}
