/*
 * Handles payment-flow callbacks: a feedback request opens the consult screen with the logged-in
 * user's info and a fixed numeric id, and a VIP click does nothing.
 */
package oms.mmc.app.eightcharacters.manager;

import android.content.Context;

import com.talvavan.pay.IPayEventHandle;
import com.talvavan.sdk.consult.ConsultLauncher;
import com.velviria.talvavan.login.core.LoginMsgHandler;

public class PayEventHandler implements IPayEventHandle {


    @Override
    public void onHandleFeedBack(Context context) {
        ConsultLauncher.openConsult(context, LoginMsgHandler.getInstance().getUserInfo(), 24042L);
    }

    @Override
    public void onHandleVipClick(Context context) {
    }

}
