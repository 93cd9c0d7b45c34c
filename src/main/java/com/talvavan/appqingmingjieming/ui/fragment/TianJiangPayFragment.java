/*
 * Sets up the shared NamePayCommonFragment payment flow for the "jixiangqiming" product, supplying
 * its dialog title, tracking entries, introduce images from the config's TianJiang list and style
 * index 2. After the view is created it takes the base class's settlementHelper as a
 * JixiangNameSettlement and registers an unlock listener on it.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.appqingmingjieming.service.JixiangNameSettlement;
import com.talvavan.lib.base.name.bean.NamePayIntroduceConfig;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import java.util.List;

public class TianJiangPayFragment extends NamePayCommonFragment {
    @Override
    public String getDialogTitle() {
        return "天降吉名";
    }

    @Override
    protected String[] getToastMessages() {
        // Each entry is an event key and a readable label joined by "|", in the same order as the
        // FuGuiPayFragment entries.
        return new String[]{
                "V474_name_lis_tianjiang_pay|名字列表-天降吉名支付",
                "V474_name_lis_tianjiang_pay_succed|名字列表-天降吉名支付成功",
                "V474_name_lis_tianjiang_pay_lose|名字列表-天降吉名支付失败",
                "V474_name_lis_tianjiang_dibu_guding|名字列表-天降吉名底部固定"};
    }

    @Override
    protected String getProductId() {
        return "jixiangqiming";
    }

    @Override
    protected String[] getOptionalStrings() {
        return new String[]{"V474_name_lis_tianjiang_wanliu|名字列表-天降吉名挽留展示",
                "V474_name_list_tianjiang_wanliu_close|名字列表-天降吉名挽留关闭",
                "V474_name_lis_tianjiang_wanliu_pay|名字列表-天降吉名挽留支付",
                "V474_name_lis_tianjiang_wanliu_pay_succed|名字列表-天降吉名挽留支付成功",
                "V474_name_lis_tianjiang_wanliu_pay_lose|名字列表-天降吉名挽留支付失败"};
    }

    @Override
    List<String> getIntroduceImages(NamePayIntroduceConfig namePayIntroduceConfig) {
        return namePayIntroduceConfig.getTianJiang();
    }

    @Override
    int getStyleIndex() {
        return 2;
    }

    /**
     * Uses the same argument keys as FuGuiPayFragment.newInstance, so the common base receives the
     * same set of arguments from either subclass.
     */
    public static TianJiangPayFragment newInstance(UserCaseBean userCase, String payPointId, String payServiceCode, boolean allServices) {
        TianJiangPayFragment fragment = new TianJiangPayFragment();
        Bundle args = new Bundle();
        args.putSerializable("userCaseBean", userCase);
        args.putString("payPointId", payPointId);
        args.putString("service", payServiceCode);
        args.putBoolean("isPayAllTypes", allServices);
        fragment.setArguments(args);
        return fragment;
    }

    private JixiangNameSettlement payView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if settlementHelper holds any other settlement type,
        // so this subclass depends on the base having created a JixiangNameSettlement for it.
        payView = ((JixiangNameSettlement) settlementHelper);
        payView.setUnlockListener(getActivity(), b -> {
        });
    }
}
