/*
 * Pay page for the 天降吉名 product, built on NamePayCommonFragment by supplying the product-specific
 * values. These are the settlement type, the introduction images taken from the shared config, the
 * display name, analytics keys and the stay-dialog type. Instances come from the static factory,
 * which stores the user case, pay point, service and pay-all flag in the arguments under fixed
 * keys.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.talvavan.appqingmingjieming.serviceimpl.NameTianJiangSettlement;
import com.talvavan.lib.base.name.bean.NamePayIntroduceConfig;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import java.util.List;

public class NamePayTianJiangFragment extends NamePayCommonFragment {

    private NameTianJiangSettlement mTianJiangSettlement;

    /**
     * The argument keys must match the names the base fragment reads back. archiveBean is stored
     * as Serializable, so it travels with the fragment's saved state.
     */
    public static NamePayTianJiangFragment getPayTianJiangFragment(UserCaseBean archiveBean, String payPointId, String service, boolean isPayAllTypes) {
        NamePayTianJiangFragment payCommonFragment = new NamePayTianJiangFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCaseBean", archiveBean);
        bundle.putString("payPointId", payPointId);
        bundle.putString("service", service);
        bundle.putBoolean("isPayAllTypes", isPayAllTypes);
        payCommonFragment.setArguments(bundle);
        return payCommonFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The settlement is read only after super.onViewCreated has returned. The cast throws
        // ClassCastException if the base holds a different settlement type.
        mTianJiangSettlement = (NameTianJiangSettlement) mSettlement;
    }

    @Override
    protected String getSettlementType() {
        // This product settles under "jixiangqiming", not a name containing tianjiang.
        return "jixiangqiming";
    }

    @Override
    List<String> getImgList(NamePayIntroduceConfig namePayIntroduceConfig) {
        return namePayIntroduceConfig.getTianJiang();
    }

    @Override
    public String getPayName() {
        return "天降吉名";
    }

    @Override
    protected String[] getWanLiuUmKeys() {
        // Each entry is "key|label". The labels give the order: retention shown, closed, pay
        // clicked, pay succeeded, pay failed.
        return new String [] {
                "V474_name_lis_tianjiang_wanliu|名字列表-天降吉名挽留展示",
                "V474_name_list_tianjiang_wanliu_close|名字列表-天降吉名挽留关闭",
                "V474_name_lis_tianjiang_wanliu_pay|名字列表-天降吉名挽留支付",
                "V474_name_lis_tianjiang_wanliu_pay_succed|名字列表-天降吉名挽留支付成功",
                "V474_name_lis_tianjiang_wanliu_pay_lose|名字列表-天降吉名挽留支付失败",
        };
    }

    @Override
    protected String[] getPayUmKeys() {
        // The order is pay clicked, succeeded, failed, then the fixed bottom button, per the
        // labels.
        return new String [] {
                "V474_name_lis_tianjiang_pay|名字列表-天降吉名支付",
                "V474_name_lis_tianjiang_pay_succed|名字列表-天降吉名支付成功",
                "V474_name_lis_tianjiang_pay_lose|名字列表-天降吉名支付失败",
                "V474_name_lis_tianjiang_dibu_guding|名字列表-天降吉名底部固定",
        };
    }

    @Override
    int getPayStayDialogType() {
        // Selects the tianjiang variant of the stay dialog; the tuijian page uses 1.
        return 2;
    }
}
