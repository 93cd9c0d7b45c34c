/*
 * Configures a shared pay fragment for the 大吉名 option: a static factory packs the case bean, pay
 * point, service and pay-all flag into arguments, and the overrides supply the settlement type,
 * intro images, display name, stay-dialog type and analytics keys.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.talvavan.appqingmingjieming.serviceimpl.NameDaJiSettlement;
import com.talvavan.lib.base.name.bean.NamePayIntroduceConfig;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import java.util.List;

/**
 * 名字支付-大吉Fragment
 *
 */
public class NamePayDaJiFragment extends NamePayCommonFragment {

    /**
     * Arguments go into a Bundle so they survive framework recreation of the fragment;
     * UserCaseBean must be Serializable for putSerializable.
     */
    public static NamePayDaJiFragment getPayDaJiFragment(UserCaseBean bean, String payPointId, String payService, boolean isPayAllTypes) {
        NamePayDaJiFragment fragment = new NamePayDaJiFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("userCaseBean", bean);
        arg.putString("payPointId", payPointId);
        arg.putString("service", payService);
        arg.putBoolean("isPayAllTypes", isPayAllTypes);
        fragment.setArguments(arg);
        return fragment;
    }

    private NameDaJiSettlement mDaJiSettlement;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so it reads mSettlement after the parent's setup; a
        // ClassCastException follows if it holds another type.
        mDaJiSettlement = (NameDaJiSettlement) mSettlement;
    }

    @Override
    protected String getSettlementType() {
        return "zixuanqiming";
    }

    @Override
    List<String> getImgList(NamePayIntroduceConfig nameViewPayIntroduceImgBean) {
        // Picks the DaJi list from the config; a null config throws NullPointerException.
        return nameViewPayIntroduceImgBean.getDaJi();
    }

    @Override
    public String getPayName() {
        return "大吉名";
    }

    @Override
    int getPayStayDialogType() {
        return 0;
    }

    @Override
    protected String[] getPayUmKeys() {
        // Each entry pairs an event key and its label, split by a pipe.
        return new String[]{
                "V474_name_list_daji_pay|名字列表-大吉名支付",
                "V474_name_list_daji_pay_succed|名字列表-大吉名成功",
                "V474_name_list_daji_pay_lose|名字列表-大吉名失败",
                "V474_name_list_daji_dibu_guding|名字列表-大吉名底部固定按钮点击"
        };
    }

    @Override
    protected String[] getWanLiuUmKeys() {
        // Five retention-dialog events in the same key|label form.
        return new String[]{
                "V474_name_list_daji_wanliu_show|名字列表-大吉名挽留弹窗展示",
                "V474_name_list_daji_wanliu_close|名字列表-大吉名挽留弹窗关闭",
                "V474_name_list_daji_wanliu_pay|名字列表-大吉名挽留支付",
                "V474_name_list_daji_wanliu_succed|名字列表-大吉名挽留支付成功",
                "V474_name_list_daji_wanliu_lose|名字列表-大吉名挽留支付失败"
        };
    }
}
