/*
 * Requests a BaziLuckyBean from the jixiong endpoint using the birthday, gender, is_single flag
 * and the user's name, then passes a valid result to a DataCallBack. The request runs on the IO
 * scheduler and is disposed on the host's ON_DESTROY. The stored case and callback let the base
 * class's retry dialog resend the request, and cancel drops requests by the class-name tag. A
 * parsed result with null data, or with a ret other than 1, is routed to handleError as an
 * empty-data ConverterException.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.name.bean.BaziLuckyBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.net.ApiClient;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NameBaziLucky extends BaseRequestAdapter {
    private final String tag = NameBaziLucky.class.getName();
    private DataCallBack callback;
    private UserCaseBean userCase;

    public NameBaziLucky(Activity activity) {
        super(activity);
    }

    @Override
    void retry() {
        requestBaziLucky(userCase, callback);
    }


    @Override
    void cancel() {
        NameApiRepository.getInstance().cancelTag(tag);
    }

    public void requestBaziLucky(UserCaseBean useCase, DataCallBack callback) {
        showLoading();
        this.userCase = useCase;
        this.callback = callback;
        HttpParams hp = new HttpParams();
        // Date and hour share one field, e.g. 1990-05-12 08, trimmed of surrounding whitespace.
        hp.put("birthday", useCase.getBirthday().getSolarDataString("yyyy-MM-dd HH").trim());
        hp.put("gender", useCase.getGender().getIndex());
        // is_single comes from the case's size index.
        hp.put("is_single", useCase.getSize().getIndex());
        hp.put("family_name", useCase.getName().getFamilyName());
        hp.put("given_name", useCase.getName().getGivenName());
        // namecount is the length of the given name, e.g. a two-character given name sends 2.
        hp.put("namecount", useCase.getName().getGivenName().length());
        NameApiRepository.getInstance().<BaziLuckyBean>fetchBaziLucky(tag, ApiClient.jixiongUrl, hp)
                .subscribeOn(Schedulers.io())
                .compose(this.createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<BaziLuckyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NameBaziLucky.this.handleError(e);
                        hideLoading();

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaziLuckyBean baziLuckyBean) {
                        // Hidden first so that neither branch leaves the loading dialog up.
                        hideLoading();
                        // Only ret 1 with non-null data reaches the callback; ret 0, or a null
                        // data field, raises the empty-data tips dialog instead.
                        if (baziLuckyBean.getData() == null || baziLuckyBean.getRet() != 1) {
                            handleError(new ConverterException(ConverterException.CLIENT_ERROR_MSG_EMPTY_STRING, ConverterException.CLIENT_ERROR_CODE_EMPTY_STRING));
                            return;
                        }
                        // The callback receives the whole bean, including its ret field, and not
                        // just the data.
                        callback.get(baziLuckyBean);
                    }
                });
    }
}
