/*
 * WeChat opens this activity with a result intent; onCreate or onNewIntent hands it to
 * IWXAPI.handleIntent, which calls onResp here. A payment response goes to the callbacks of two
 * managers from different packages, and the activity finishes after any response.
 */
package oms.mmc.fortunetelling.measuringtools.naming.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvavan.pay.wx.OnWXPayEntryaCallBack;
import com.talvavan.pay.wx.WxPayCallbackManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import oms.mmc.util.AppSetupUtil;

/**
 * 微信支付结果页：微信支付结束后打开应用包名下的wxapi.WXPayEntryActivity，
 * 这里把结果交给支付时登记在WxPayCallbackManager中的回调。errCode 0为成功，-2为取消，其余为失败。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = AppSetupUtil.getString(this, "talvavan_pay_wx_app_id", "");
        api = WXAPIFactory.createWXAPI(this, appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat to the app are not handled; only responses are.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Both managers get the same response in turn; dispatch skips one with no callback
            // set.
            dispatch(WxPayCallbackManager.getInstance().getCallback(), resp);
            dispatch(oms.mmc.pay.wxpay.WxPayCallbackManager.getInstance().getCallback(), resp);
        }
        finish();
    }

    private void dispatch(OnWXPayEntryaCallBack callback, BaseResp resp) {
        if (callback == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onPaySuccessed(resp.transaction);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onPayCancel(resp.transaction);
        } else {
            // Every other code, e.g. ERR_COMM (-1), counts as failure and passes errStr along.
            callback.onPayFailture(resp.transaction, resp.errStr);
        }
    }
}
