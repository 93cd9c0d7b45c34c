/*
 * Sets up the shared NamePayCommonFragment payment flow for the "tuijianqiming" product, supplying
 * its dialog title, tracking entries, introduce images from the config's TuiJian list and style
 * index 1. After the view is created it takes the base class's settlementHelper as a
 * TuijianNameSettlement and registers an unlock listener on it.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.appqingmingjieming.service.TuijianNameSettlement;
import com.talvavan.lib.base.name.bean.NamePayIntroduceConfig;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import java.util.List;

public class FuGuiPayFragment extends NamePayCommonFragment {
    @Override
    public String getDialogTitle() {
        return "富贵吉名";
    }

    @Override
    protected String[] getToastMessages() {
        // Each entry is an event key and a readable label joined by "|"; the optional entries
        // below use the same format.
        return new String[]{"V474_name_list_fugui_zhifu|名字列表_富贵吉名支付点击",
                "V474_name_list_fugui_zhifu_succed|名字列表_富贵吉名支付成功",
                "V474_name_list_fugui_zhifu_lose|名字列表_富贵吉名支付失败",
                "V474_name_list_tuijian_dibu_guding|名字列表-推荐吉名底部固定按钮"};
    }

    @Override
    protected String getProductId() {
        return "tuijianqiming";
    }

    @Override
    protected String[] getOptionalStrings() {
        return new String[]{"V474_name_list_tuijian_wanliu|名字列表-推荐吉名挽留",
                "V474_name_list_tuijian_wanliu_close|名字列表-推荐吉名挽留关闭",
                "V474_name_list_tuijian_wanliu_pay|名字列表-推荐吉名挽留支付点击",
                "V474_name_list_tuijian_wanliu_pay_succed|名字列表-推荐吉名挽留支付成功",
                "V474_name_list_tuijian_wanliu_pay_lose|名字列表-推荐吉名挽留支付失败"};
    }

    @Override
    List<String> getIntroduceImages(NamePayIntroduceConfig namePayIntroduceConfig) {
        return namePayIntroduceConfig.getTuiJian();
    }

    @Override
    int getStyleIndex() {
        return 1;
    }

    /**
     * The argument keys match those in TianJiangPayFragment.newInstance, so both subclasses hand
     * the same set of arguments to their common base.
     */
    public static FuGuiPayFragment newInstance(UserCaseBean userCase, String payPointId, String payServiceCode, boolean allServices) {
        FuGuiPayFragment fragment = new FuGuiPayFragment();
        Bundle args = new Bundle();
        args.putSerializable("userCaseBean", userCase);
        args.putString("payPointId", payPointId);
        args.putString("service", payServiceCode);
        args.putBoolean("isPayAllTypes", allServices);
        fragment.setArguments(args);
        return fragment;
    }

    private TuijianNameSettlement payView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if settlementHelper holds any other settlement type,
        // so this subclass depends on the base having created a TuijianNameSettlement for it.
        payView = ((TuijianNameSettlement) settlementHelper);
        payView.setUnlockListener(getActivity(), b -> {
        });
    }
}
