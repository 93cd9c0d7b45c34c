/*
 * Supplies the Q&A area with what it needs to know about its host. App id and channel come from
 * ParameterUtil, the product id from LibBaZiPayManager, the user and token from the login handler,
 * and client data from the current contact through BaZiBeanToJson. Every value is read fresh on
 * each call, so a login or logout is seen at once.
 */
package oms.mmc.app.eightcharacters.tools;

import com.velviria.lib.jieyizhuanqu.Interface.iml.JieYiCallModelAdapter;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;

/**
 * 解疑专区的宿主参数：应用、渠道、产品与当前登录用户，由八字订单页交给 JieYiManager
 */
public class BaziJieYiCallModel extends JieYiCallModelAdapter {

    @Override
    public String getAppId() {
        return ParameterUtil.getAppId();
    }

    @Override
    public String getUseId() {
        String userId = LoginMsgHandler.getInstance().getUserId();
        // A null user id, as when nobody is logged in, is passed on as an empty string.
        return userId == null ? "" : userId;
    }

    @Override
    public String getAccessToken() {
        String token = LoginMsgHandler.getInstance().getToken();
        // A null token is likewise turned into an empty string.
        return token == null ? "" : token;
    }

    @Override
    public String getChannel() {
        return ParameterUtil.getChannel();
    }

    @Override
    public String getProductId() {
        return LibBaZiPayManager.PRODUCT_ID;
    }

    @Override
    public String getHomeUrlChannel() {
        // The home page channel reuses the app channel rather than a value of its own.
        return ParameterUtil.getChannel();
    }

    @Override
    public JieYiClientData getClientInfo() {
        return BaZiBeanToJson.contactConvertJieYiClient();
    }
}
