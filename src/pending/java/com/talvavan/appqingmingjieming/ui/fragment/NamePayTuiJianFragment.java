/*
 * Pay page for the recommended-name product, shown to users as 富贵吉名, built on
 * NamePayCommonFragment. It supplies the settlement type "tuijianqiming", the tuijian introduction
 * images, analytics keys and stay-dialog type 1. Instances come from the static factory, which
 * packs the same four arguments as the tianjiang page.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.talvavan.appqingmingjieming.serviceimpl.NameTuiJianSettlement;
import com.talvavan.lib.base.name.bean.NamePayIntroduceConfig;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import java.util.List;

public class NamePayTuiJianFragment extends NamePayCommonFragment {

    private NameTuiJianSettlement mTuiJianSettlement;

    /**
     * Uses the same argument keys as the other pay fragments, so the base class reads them the
     * same way.
     */
    public static NamePayTuiJianFragment getPayTuiJianFragment(UserCaseBean archiveBean, String payPointId, String service, boolean isPayAllTypes) {
        NamePayTuiJianFragment payCommonFragment = new NamePayTuiJianFragment();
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
        // The cast after super fails with ClassCastException unless the base's settlement is a
        // NameTuiJianSettlement.
        mTuiJianSettlement = (NameTuiJianSettlement) mSettlement;
    }

    @Override
    protected String getSettlementType() {
        return "tuijianqiming";
    }

    @Override
    List<String> getImgList(NamePayIntroduceConfig namePayIntroduceConfig) {
        // Only the tuijian image list from the shared config is used.
        return namePayIntroduceConfig.getTuiJian();
    }

    @Override
    public String getPayName() {
        return "富贵吉名";
    }

    @Override
    protected String[] getWanLiuUmKeys() {
        // The retention keys are named after tuijian, while the pay keys below use fugui. Both
        // refer to this same product.
        return new String [] {
                "V474_name_list_tuijian_wanliu|名字列表-推荐吉名挽留",
                "V474_name_list_tuijian_wanliu_close|名字列表-推荐吉名挽留关闭",
                "V474_name_list_tuijian_wanliu_pay|名字列表-推荐吉名挽留支付点击",
                "V474_name_list_tuijian_wanliu_pay_succed|名字列表-推荐吉名挽留支付成功",
                "V474_name_list_tuijian_wanliu_pay_lose|名字列表-推荐吉名挽留支付失败",
        };
    }

    @Override
    protected String[] getPayUmKeys() {
        // The labels give the order: pay clicked, succeeded, failed, then the fixed bottom button.
        return new String [] {
                "V474_name_list_fugui_zhifu|名字列表_富贵吉名支付点击",
                "V474_name_list_fugui_zhifu_succed|名字列表_富贵吉名支付成功",
                "V474_name_list_fugui_zhifu_lose|名字列表_富贵吉名支付失败",
                "V474_name_list_tuijian_dibu_guding|名字列表-推荐吉名底部固定按钮",
        };
    }

    @Override
    int getPayStayDialogType() {
        // Selects the tuijian variant of the stay dialog; the tianjiang page returns 2.
        return 1;
    }
}
