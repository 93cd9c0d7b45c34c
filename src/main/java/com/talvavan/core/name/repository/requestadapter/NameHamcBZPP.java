/*
 * Submits one person's full name, 12-digit birthday and numeric gender to the bazi chart endpoint
 * while a loading indicator is shown. The request runs on the IO scheduler, is observed on the
 * main thread, and is disposed on ON_DESTROY. The emitted String is ignored and the callback
 * argument is not used. Failures go to handleError, and the indicator is hidden on error or on
 * completion.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NameHamcBZPP extends BaseRequestAdapter {

    public NameHamcBZPP(Activity activity) {
        super(activity);
    }

    private final String bazpTag = NameHamcBZPP.class.getName();

    @Override
    void retry() {
        // do nothing
    }

    @Override
    void cancel() {
        // do nothing
    }

    public void submitBaziChart(UserCaseBean userCase, DataCallBack callback) {
        showLoading();
        HttpParams params = new HttpParams();
        // The full name is the family name followed directly by the given name, e.g. Li and Ming
        // become LiMing.
        params.put("name", userCase.getName().getFamilyName() + userCase.getName().getGivenName());
        params.put("birthday", userCase.getBirthday().getSolarDataString("yyyyMMddHHmm").trim());
        // Gender is sent as an inverted number: index 0 sends 1, and any other index sends 0.
        if (userCase.getGender().getIndex() == 0) params.put("gender", 1);
        else params.put("gender", 0);
        NameApiRepository.getInstance().<String>getBaziPaipan(bazpTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // Hidden here because onComplete does not run after an error.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
