/*
 * Builds payment parameters for one naming service, a three-product package or a single separate
 * product, then starts payment from the held context. Results come back as UnlockCallBack calls.
 * Each build method overwrites the shared serviceModels list and recordId before calling
 * buildPayParams. The hosting Activity must forward onActivityResult here so PayManager2 can
 * report the outcome to onPayFail or onPaySuccess.
 */
package com.talvavan.appqingmingjieming.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.TalvavanPayListener;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.util.LogUtil;

public class NameV3PayHelper implements TalvavanPayListener {




    /**
     * Must be an Activity for the pay* methods, which cast it; a null context makes
     * buildSingleServiceParams return null.
     */
    private Context context;






    /**
     * Replaced by each build call, so it only reflects the most recent payment request.
     */
    private List<ServiceModel> serviceModels;
    private String recordId;
    private UnlockCallBack callBack;


    public NameV3PayHelper(Context context, UnlockCallBack callBack) {
        this.context = context;
        this.callBack = callBack;



    }


    /**
     * All builders end here. The app code and "qiming" key are fixed, the user id comes from the
     * logged-in session, and the countdown flag is always on.
     */
    public static PayParams buildPayParams(Context context, String recordId, List<PayParams.Products> products) {
        RecordModel recordModel = new RecordModel();
        recordModel.setId(recordId);
        PayParams params = PayParams.genPayParams(context, "10036", "qiming", recordId, products);
        params.setUserId(LoginMsgHandler.getInstance().getUserId3());
        params.setDefCountdown(true);
        // In debug builds the amount is overridden to 0.01 instead of the product price.
        if (LogUtil.DEBUG) {
            params.setCustomAmount(0.01f);
        }
        return params;
    }

    /**
     * Builds a one-product request for the given id and records serviceName in serviceModels; e.g.
     * payTuijian passes "100360002" with "tuijianqiming".
     */
    public PayParams buildSingleServiceParams(UserCaseBean mCurrentUserCase, String serviceId, String serviceName ){
        serviceModels = new ArrayList<>();
        ServiceModel serviceZixuan = new ServiceModel();
        serviceZixuan.setName(serviceName);
        serviceModels.add(serviceZixuan);
        recordId = mCurrentUserCase.getRecordId();
        PayParams.Products productBaZi = new PayParams.Products();
        productBaZi.setId(serviceId);
        PayParams params = null;
        // Without a context, no params are built and null is returned.
        if(context!=null) {
            params = NameV3PayHelper.buildPayParams(context, recordId, Collections.singletonList(productBaZi));
        }
        return params;

    }

    /**
     * Builds one request with three products in a fixed order, ids "100360001" to "100360003",
     * paired by position with the three service names. The first two ids are the same ones
     * payZixuan and payTuijian buy singly.
     */
    public PayParams buildPackageParams(UserCaseBean mCurrentUserCase){
        recordId = mCurrentUserCase.getRecordId();
        String serviceId1 = "100360001";
        String serviceId2 = "100360002";
        String serviceId3 = "100360003";
        serviceModels = new ArrayList<>();
        ServiceModel serviceZixuan = new ServiceModel();
        ServiceModel serviceTuijian = new ServiceModel();
        ServiceModel serviceJixiang = new ServiceModel();


        List<PayParams.Products> products = new ArrayList<>();


        PayParams.Products item1 = new PayParams.Products();
        PayParams.Products item2 = new PayParams.Products();
        PayParams.Products item3 = new PayParams.Products();

        serviceZixuan.setName("zixuanqiming");
        serviceTuijian.setName("tuijianqiming");
        serviceJixiang.setName("jixiangqiming");
        item1.setId(serviceId1);
        item2.setId(serviceId2);
        item3.setId(serviceId3);

        serviceModels.add(serviceZixuan);
        serviceModels.add(serviceTuijian);
        serviceModels.add(serviceJixiang);
        products.add(item1);
        products.add(item2);
        products.add(item3);

        PayParams params = NameV3PayHelper.buildPayParams(context, recordId, products);
        return  params;
    }

    /**
     * Same one-product shape as buildSingleServiceParams, but with its own fixed product id
     * "100260007" and the name "jixiangqiming".
     */
    public PayParams buildJixiangParams(UserCaseBean mCurrentUserCase ){
        serviceModels = new ArrayList<>();
        ServiceModel serviceJixiang = new ServiceModel();
        serviceJixiang.setName("jixiangqiming");

        serviceModels.add(serviceJixiang);

        recordId = mCurrentUserCase.getRecordId();
        PayParams.Products mNiangniInfo = new PayParams.Products();


        mNiangniInfo.setId("100260007");
        JsonObject meta = new JsonObject();
        meta.addProperty("service", "jixiangqiming");
        return  NameV3PayHelper.buildPayParams(context, recordId, Collections.singletonList(mNiangniInfo));
    }



    /**
     * Must be called from the hosting Activity's onActivityResult; PayManager2 reads the pay
     * result and calls onPayFail or onPaySuccess on this helper.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PayManager2.onRequestResult(requestCode, resultCode, data, this);
    }


    public void payZixuan(UserCaseBean mCurrentUserCase){
        PayParams params  = buildSingleServiceParams(mCurrentUserCase,"100360001", "zixuanqiming");
        // The cast throws ClassCastException if the helper was created with a context that is not
        // an Activity.
        PayParams.startPay((Activity) context, params);
    }

    public void payPackage(UserCaseBean mCurrentUserCase){
        PayParams params  = buildPackageParams(mCurrentUserCase);
        PayParams.startPay((Activity) context, params);
    }

    public void payJixiang(UserCaseBean mCurrentUserCase) {
        PayParams params  = buildJixiangParams(mCurrentUserCase);
        PayParams.startPay((Activity) context, params);


    }

    public void payTuijian(UserCaseBean mCurrentUserCase){

        PayParams params  = buildSingleServiceParams(mCurrentUserCase,"100360002", "tuijianqiming");
        PayParams.startPay((Activity) context, params);
    }

    /**
     * Forwards only the failure; the order details are not passed to the callback.
     */
    @Override
    public void onPayFail(PayOrderModel result) {

        if(callBack!=null) {
            callBack.onFail();
        }

    }

    /**
     * Shows a success toast, then reports the order subject and a product marker. A one-item
     * product list whose item id is "100360001" yields that id, a three-item list yields
     * "package", and a null or empty list yields an empty string.
     */
    @Override
    public void onPaySuccess(PayOrderModel result) {

        // Empty defaults mean refreshView never receives null for either argument.
        String resultSubject = "";
        String is_top3 ="";

        if (result.getSubject() != null) {
            resultSubject = result.getSubject();
        }
        Toast.makeText(context, R.string.name_tips_pay_success, Toast.LENGTH_LONG).show();

        List<PayPointModel> pointModelList =  result.getProducts().getList();
        if(pointModelList != null && pointModelList.size() == 1){
            is_top3 = pointModelList.get(0).getId();
        } else if(pointModelList != null && pointModelList.size()>1){
            is_top3="package";
        }


        if(callBack!=null){
            callBack.refreshView(resultSubject,is_top3);
        }

    }
/**
 * Implemented by the caller of this helper; refreshView receives the subject and product marker
 * worked out in onPaySuccess.
 */
public interface UnlockCallBack{
        void refreshView(String subject, String pointModels);
        void onFail();
}
}
