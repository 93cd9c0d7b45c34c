/*
 * Reads remotely configured entries through OnlineData.getParam, each under a fixed key with a
 * built-in default, and turns them into NameOnlineBean objects via GsonUtils or into plain strings
 * and flags. initOnlineView then binds such a bean to a view. It fills an image or a text from the
 * first list entries, wires a click that reports an analytics event and opens the first URL in
 * NameWebBrowserActivity, then shows the view. Read, parse and bind failures are caught and
 * printed, which leaves a null result, a default value or an unchanged view.
 */
package com.talvavan.appqingmingjieming.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvavan.lib.base.name.bean.NameOnlineBean;
import com.talvavan.lib.base.web.NameWebBrowserActivity;
import com.talvavan.pay.http.GsonUtils;

import mmc.image.MMCImageLoader;

import oms.mmc.tools.OnlineData;
import oms.mmc.tools.Umeng;

public class OnlineDataUtil {
    /**
     * Binds the bean to rootView only when the bean is non-null and its isOpen flag is exactly
     * "1". Otherwise the view keeps the visibility it already had, so callers that want it hidden
     * by default must hide it themselves. Each list is read at index 0, so a bean needs at least
     * one text, one openUrl and, for an ImageView, one imageUrl.
     */
    public static void initOnlineView(final Activity activity, View rootView, final NameOnlineBean nameOnlineBean, final String umengEvent, final String adsId) {
        try {
            // A null isOpen throws NullPointerException here, which the catch below turns into a
            // no-op.
            if (nameOnlineBean != null && nameOnlineBean.getIsOpen().equals("1")) {
                // ImageView is checked before TextView. A view that is neither gets no content but
                // still gets the click handler and becomes visible.
                if (rootView instanceof ImageView) {
                    MMCImageLoader.getInstance().loadUrlImage(activity, nameOnlineBean.getImageUrls().get(0), (ImageView) rootView, 0);
                } else if (rootView instanceof TextView) {
                    ((TextView) rootView).setText(nameOnlineBean.getTexts().get(0));
                }
                // The lambda captures the bean and reads openUrls and texts when tapped, so the
                // first text serves both as the label and as the browser page title.
                rootView.setOnClickListener(view -> {
                    // The event is reported before the browser opens, with umengEvent as the event
                    // id and adsId as its value.
                    Umeng.onEvent(activity, umengEvent, adsId);
                    NameWebBrowserActivity.start(activity, nameOnlineBean.getOpenUrls().get(0), nameOnlineBean.getTexts().get(0));
                });
                // Runs only after content and listener are set. An exception earlier in the block
                // skips it, so the view stays as it was.
                rootView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the pattern of every bean getter here: read the key with an embedded JSON string as
     * the second (default) argument, parse it with GsonUtils, and return null if reading or
     * parsing throws.
     */
    public static NameOnlineBean getMainTabShop() {
        try {
            // The default sets isOpen to "1", so this entry is shown unless the remote value says
            // otherwise.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getMainTabShop", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://naming.example/chunshougongqiming/index?channel=app_az_111117_kyxp\"],\"texts\":[\"一对一起名\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. Callers must handle null, which initOnlineView treats
        // the same as a closed entry.
        return null;
    }


    public static NameOnlineBean getMyOrderMaster() {
        try {
            // Same read-and-parse pattern under its own key. The default JSON is open and points
            // to a different page than the shop entries.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getMyOrderMaster", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://account.example/bundles/userbundle/login.html\"],\"texts\":[\"圣品订单页\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static NameOnlineBean getMyOrderOnline() {
        try {
            // Its own key and its own open-by-default JSON fallback.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getMyOrderOnline", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://support.example/\"],\"texts\":[\"在线测算订单\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static NameOnlineBean getMyShop() {
        try {
            // Its own key and its own open-by-default JSON fallback.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getMyShop", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://shop.example/shop/product/4426.html?channel=app_az_1001\"],\"texts\":[\"开运圣品\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 底部推荐商品
     */
    public static NameOnlineBean getBottomMainGood() {
        try {
            // The default is an empty string rather than JSON, so this entry carries no built-in
            // content and relies on the remote value being set.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBottomMainGood", "");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 底部推荐合集
     */
    public static NameOnlineBean getBottomMainCollection() {
        try {
            // Like getBottomMainGood, it has no JSON fallback, so the remote value supplies all
            // content.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBottomMainCollection", "");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 名字解析
     */
    public static NameOnlineBean getBottomNameAnalysis() {
        try {
            // No JSON fallback either; content comes only from the remote value.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBottomNameAnalysis", "");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 喜用神测算结果配置
     */
    public static NameOnlineBean getBtnXiyongshenMaster() {
        try {
            // No JSON fallback either; content comes only from the remote value.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBtnXiyongshenMaster", "");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生肖运势
     */
    public static NameOnlineBean getBtnShengxiaoFortune() {
        try {
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBtnShengxiaoFortune", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://fortune.example/mllhunianyuncheng/index?channel=app_az_1001\"],\"texts\":[\"查看2022生肖运势\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生肖运程
     */
    public static NameOnlineBean getBtnShengxiaoShop() {
        try {
            // The shengxiao entries share the same default image and open URL. They differ only by
            // key and by the default text.
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBtnShengxiaoShop", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://fortune.example/mllhunianyuncheng/index?channel=app_az_1001\"],\"texts\":[\"起名解名\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 生肖运势
     */
    public static NameOnlineBean getBtnShengxiaoWealth() {
        try {
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBtnShengxiaoWealth", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://fortune.example/mllhunianyuncheng/index?channel=app_az_1001\"],\"texts\":[\"生肖运程\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生肖运程 事业
     */
    public static NameOnlineBean getBtnShengxiaoCareer() {
        try {
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBtnShengxiaoCareer", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://fortune.example/mllhunianyuncheng/index?channel=app_az_1001\"],\"texts\":[\"生肖运程\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生肖运程 姻缘
     */
    public static NameOnlineBean getBtnShengxiaoMarriage() {
        try {
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBtnShengxiaoMarriage", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://fortune.example/mllhunianyuncheng/index?channel=app_az_1001\"],\"texts\":[\"生肖运程\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生肖运程 健康
     */
    public static NameOnlineBean getBtnShengxiaoHealth() {
        try {
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBtnShengxiaoHealth", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://fortune.example/mllhunianyuncheng/index?channel=app_az_1001\"],\"texts\":[\"生肖运程\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static NameOnlineBean getWeiXinNum() {
        try {
            // Reads key V100_CN_getBtnWeiXin, which does not match this method's name. The default
            // keeps isOpen at "1".
            String onlinejson = OnlineData.getInstance().getParam("V100_CN_getBtnWeiXin", "{\"imageUrls\":[\"http://images.example/images/490dc9a898d85a-750x234.jpg\"],\"isOpen\":\"1\",\"openUrls\":[\"https://horoscope.example/mllyuncheng/index?channel=app_az_111117\"],\"texts\":[\"sample_wechat\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 高分提问价格
     */
    public static String getGaoFenPrice() {
        // Returns the configured string as is, with no parsing and no catch, so callers convert it
        // to a number and handle any errors themselves.
        return OnlineData.getInstance().getParam("V470_CN_GaofenPrice", "30");
    }

    /**
     * 高分对话价格
     */
    public static String getGaoFenDialogPrice() {
        // Uses a different key from getGaoFenPrice with its own default, so the two prices are
        // configured independently.
        return OnlineData.getInstance().getParam("V472_CN_GaofenPrice", "25");
    }

    /**
     * 高分视频地址
     */
    public static String getVideoUrl() {
        // Returns the configured string as is, without parsing.
        return OnlineData.getInstance().getParam("V470_CN_VideoUrl", "https://v.qq.com/x/page/b0887jv0j8t.html");
    }

    /**
     * 获取一起问问的 "我的问题"
     */
    public static NameOnlineBean getYiQiWenQuestion() {
        try {
            // Unlike the other defaults, its image list holds an empty entry, while its openUrls
            // and texts are filled.
            String onlinejson = OnlineData.getInstance().getParam("name_mytab_myquestion", "{\"imageUrls\":[\"\"],\"isOpen\":\"1\",\"openUrls\":[\"https://questions.example/MeQuestions?type=4&channel=qmds-az-wdwt\"],\"texts\":[\"我的问题\"]}");
            return GsonUtils.fromJson(onlinejson, NameOnlineBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 是否展示三才五格
     *
     * @return true隐藏 false 显示
     */
    public static boolean getIsHideSanCaiTab() {
        try {
            String hideValue = OnlineData.getInstance().getParam("is_Hide_sancai_tab", "true");
            // The match is case-sensitive. "true" hides the tab, while "false", "TRUE" or any
            // other value shows it.
            return hideValue.equals("true");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception also hides the tab, which matches the "true" default.
        return true;

    }
}
