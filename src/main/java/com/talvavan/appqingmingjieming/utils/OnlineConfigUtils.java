/*
 * Reads remotely configured values through OnlineData, each under its own key with a hard-coded
 * fallback, and binds button entries to views. Most getters fetch a JSON string with imageUrls,
 * isOpen, openUrls and texts, parse it with GsonUtils into a NameOnlineBean, and return null on
 * any exception. The price, video and sancai getters return a plain string or a flag instead.
 * bindOnlineBtn takes such a bean and fills an ImageView or TextView from the first list entries.
 * It then wires a tracked click that opens the first URL in NameWebBrowserActivity and makes the
 * view visible.
 */
package com.talvavan.appqingmingjieming.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.name.bean.NameOnlineBean;
import com.talvavan.lib.base.utils.GsonUtils;
import com.talvavan.lib.base.web.NameWebBrowserActivity;

import mmc.image.ImageLoaderManager;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;

import app.lifecycle.tracker.ClickTracker;

public class OnlineConfigUtils {

    /**
     * The fallback marks the button open with one image, one link and one label; a remote value
     * under this key replaces it.
     */
    public static NameOnlineBean getShengxiaoCareerBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://cs.fortune.example/niunianyuncheng/index?channel=app_az_111117\"],\"texts\":[\"生肖运程\"]}";
            // getParamWithContext is given the application instance, so this works without an
            // Activity.
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getBtnShengxiaoCareer",defaultJson);
            // If parsing throws, the exception is caught and null is returned rather than a bean
            // built from the fallback.
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Same shape and fallback link as the career button; it differs only in its key and default
     * label.
     */
    public static NameOnlineBean getShengxiaoFortuneBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://cs.fortune.example/niunianyuncheng/index?channel=app_az_111117\"],\"texts\":[\"查看2021生肖运势\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getBtnShengxiaoFortune",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Uses the career button's fallback JSON unchanged; only the key differs.
     */
    public static NameOnlineBean getShengxiaoHealthBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://cs.fortune.example/niunianyuncheng/index?channel=app_az_111117\"],\"texts\":[\"生肖运程\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getBtnShengxiaoHealth",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Same fallback as the career and health buttons, read under its own key.
     */
    public static NameOnlineBean getShengxiaoMarriageBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://cs.fortune.example/niunianyuncheng/index?channel=app_az_111117\"],\"texts\":[\"生肖运程\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getBtnShengxiaoMarriage",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * The fallback has its own link and label, unlike the shared one of the other zodiac buttons.
     */
    public static NameOnlineBean getShengxiaoShopBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://shop.maker.example/special/zhuanti/1820.html?channel=qiming\"],\"texts\":[\"起名解名\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getBtnShengxiaoShop",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Same fallback as the career button, read under the wealth key.
     */
    public static NameOnlineBean getShengxiaoWealthBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://cs.fortune.example/niunianyuncheng/index?channel=app_az_111117\"],\"texts\":[\"生肖运程\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getBtnShengxiaoWealth",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Prices come back as strings: "25" by default for this key and "30" for the V470 key. Callers
     * must parse them themselves.
     */
    public static String getGaofenPriceV472() {
        return OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V472_CN_GaofenPrice","25");
    }

    public static String getGaofenPriceV470() {
        return OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V470_CN_GaofenPrice","30");
    }


    /**
     * Returns true when the parameter is exactly "true", which is also the default. Any other
     * string shows the tab, and an exception keeps it hidden.
     */
    public static boolean isSancaiTabHidden() {
        boolean result = true;
        try {
            // Reads through getParam without a context, unlike most getters here.
            String res = OnlineData.getInstance().getParam("is_Hide_sancai_tab", "true");
            result = res.equals("true");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Also reads through getParam without a context, like getMyShopBtn.
     */
    public static NameOnlineBean getMainTabShopBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://qm.naming.example/chunshougongqiming/index?channel=app_az_111117_kyxp\"],\"texts\":[\"一对一起名\"]}";
            String json = OnlineData.getInstance().getParam("V100_CN_getMainTabShop",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Fallback opens a login page labelled as the order page; the remote key is
     * V100_CN_getMyOrderMaster.
     */
    public static NameOnlineBean getMyOrderMasterBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://user.account.example/bundles/userbundle/login.html\"],\"texts\":[\"圣品订单页\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getMyOrderMaster",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Same pattern as the master order button, under the V100_CN_getMyOrderOnline key with its own
     * fallback link and label.
     */
    public static NameOnlineBean getMyOrderOnlineBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://kefu.service.example/\"],\"texts\":[\"在线测算订单\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getMyOrderOnline",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Uses getParam without a context, so the lookup does not go through the application instance.
     */
    public static NameOnlineBean getMyShopBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://shop.store.example/?channel=app_az_1001\"],\"texts\":[\"开运圣品\"]}";
            String json = OnlineData.getInstance().getParam("V100_CN_getMyShop",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }


    /**
     * The raw string is returned without parsing, so a remote value replaces the fallback address
     * as is.
     */
    public static String getVideoUrl() {
        String defaultUrl = "https://v.qq.com/x/page/b0887jv0j8t.html";
        return OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V470_CN_VideoUrl",defaultUrl);
    }

    public static NameOnlineBean getWeixinBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"http://images.cdn.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://yy.fortune.example/yuncheng/index?channel=app_az_111117\"],\"texts\":[\"demo\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"V100_CN_getBtnWeiXin",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * Read under the key name_mytab_myquestion, which breaks the V100_CN_ naming used by the other
     * buttons.
     */
    public static NameOnlineBean getMyQuestionBtn() {
        NameOnlineBean nameOnlineBean = null;
        try {
            String defaultJson = "{\"imageUrls\":[\"\"],\"isOpen\":\"1\",\"openUrls\":[\"https://h5.questions.example/MeQuestions?type=4&channel=qmds-az-wdwt\"],\"texts\":[\"我的问题\"]}";
            String json = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(),"name_mytab_myquestion",defaultJson);
            nameOnlineBean = GsonUtils.fromJson(json,NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameOnlineBean;
    }

    /**
     * 绑定在线配置按钮
     */
    public static void bindOnlineBtn(Activity activity, View btnView, NameOnlineBean onlineBean, String category, String action) {
        try {
            // A null bean, or any isOpen other than "1", leaves the view's content, listener and
            // visibility untouched.
            if(onlineBean != null && onlineBean.getIsOpen().equals("1")){
                // An ImageView gets the first image URL and a TextView gets the first text. Other
                // view types only get the click listener and visibility.
                if(btnView instanceof ImageView){
                    ImageView iv = (ImageView) btnView;
                    ImageLoaderManager.getInstance().loadUrlImage2(activity, onlineBean.getImageUrls().get(0),iv, 0);
                }else if(btnView instanceof TextView){
                    TextView textView = (TextView) btnView;
                    textView.setText(onlineBean.getTexts().get(0));
                }
                // The listener and visibility come after the content. A failure while filling
                // content, such as an empty list at get(0), skips both, and the view stays as it
                // was.
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click is recorded with ClickTracker and an AnalyticsTool event
                        // under the caller's category and action. The first open URL is then
                        // passed to NameWebBrowserActivity along with the first text.
                        ClickTracker.onClick(v);
                        AnalyticsTool.onEvent(activity,category,action);
                        NameWebBrowserActivity.start(activity,onlineBean.getOpenUrls().get(0),onlineBean.getTexts().get(0));
                    }
                });

                btnView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
