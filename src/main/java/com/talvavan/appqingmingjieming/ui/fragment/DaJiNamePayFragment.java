/*
 * Sets up the shared pay page for one name tier. newInstance packs the case, pay point, service
 * code and all-pay-types flag into the arguments that the base class reads. The overrides supply
 * the dialog title, event tags, product id, intro image list and style index 0.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.appqingmingjieming.service.ZixuanNameSettlement;
import com.talvavan.lib.base.name.bean.NamePayIntroduceConfig;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import java.util.List;

public class DaJiNamePayFragment extends NamePayCommonFragment {
    private ZixuanNameSettlement unlockView;

    /**
     * These argument keys must match the ones createPayParams reads, and a null userCase makes
     * that method throw.
     */
    public static DaJiNamePayFragment newInstance(UserCaseBean userCase, String payPointId, String service, boolean isPayAllTypes) {
        DaJiNamePayFragment fragment = new DaJiNamePayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCaseBean", userCase);
        bundle.putString("payPointId", payPointId);
        bundle.putString("service", service);
        bundle.putBoolean("isPayAllTypes", isPayAllTypes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getDialogTitle() {
        return "大吉名";
    }

    @Override
    protected String[] getToastMessages() {
        // Order matters here: the base class tracks the entry at index 3 when the pay button is
        // tapped.
        return new String[]{"V474_name_list_daji_pay|名字列表-大吉名支付", "V474_name_list_daji_pay_succed|名字列表-大吉名成功", "V474_name_list_daji_pay_lose|名字列表-大吉名失败", "V474_name_list_daji_dibu_guding|名字列表-大吉名底部固定按钮点击"};
    }

    @Override
    protected String getProductId() {
        return "zixuanqiming";
    }

    @Override
    protected String[] getOptionalStrings() {
        return new String[]{"V474_name_list_daji_wanliu_show|名字列表-大吉名挽留弹窗展示",
                "V474_name_list_daji_wanliu_close|名字列表-大吉名挽留弹窗关闭",
                "V474_name_list_daji_wanliu_pay|名字列表-大吉名挽留支付",
                "V474_name_list_daji_wanliu_succed|名字列表-大吉名挽留支付成功",
                "V474_name_list_daji_wanliu_lose|名字列表-大吉名挽留支付失败"};
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast only holds if the base class built settlementHelper as a ZixuanNameSettlement
        // before super.onViewCreated returned; any other type throws ClassCastException.
        unlockView = (ZixuanNameSettlement) settlementHelper;
        unlockView.setUnlockListener(getActivity(), result -> {
        });
    }

    @Override
    List<String> getIntroduceImages(NamePayIntroduceConfig config) {
        return config.getDaJi();
    }

    @Override
    int getStyleIndex() {
        // Style 0 picks this tier's bottom-popup event and keys the per-style preference flag in
        // the base class.
        return 0;
    }
}
