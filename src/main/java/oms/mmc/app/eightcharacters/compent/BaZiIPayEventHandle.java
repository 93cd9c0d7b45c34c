/*
 * Handles events raised from the payment screens: a feedback request opens customer service under
 * the current user's id, and a VIP click does nothing.
 */
package oms.mmc.app.eightcharacters.compent;

import android.content.Context;

import com.talvavan.pay.IPayEventHandle;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.fast.base.util.ContextProvider;
import oms.mmc.util.KeFuUtil;
import oms.mmc.util.LtvUtil;

public class BaZiIPayEventHandle implements IPayEventHandle {
    @Override
    public void onHandleFeedBack(Context context) {
        KeFuUtil.goKeFu(context,getKeFuUid());

    }

    /**
     * Checks login state on every call: a logged-in user is sent as getUserId3(), anyone else as
     * the visitor id.
     */
    private String getKeFuUid() {
        return LoginMsgHandler.getInstance().isLoggedIn()
                ? LoginMsgHandler.getInstance().getUserId3()
                : LtvUtil.getInstance().getVisitorId(ContextProvider.getInstance().context);
    }

    @Override
    public void onHandleVipClick(Context context) {

    }
}
