/*
 * Requests a name analysis for a user's case and hands the parsed JieMingBean to a DataCallBack on
 * the main thread. requestAnalysis stores the case and callback so that the base class's retry
 * dialog can replay the same request, builds the form parameters, and subscribes on the IO
 * scheduler with disposal bound to the host's ON_DESTROY. Every request shares one tag, the class
 * name, which cancel passes to the repository to stop them when the screen is destroyed.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.name.bean.JieMingBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.net.ApiClient;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NameAnalysis extends BaseRequestAdapter {
    private final String tag = NameAnalysis.class.getName();
    private DataCallBack callback;
    private UserCaseBean userCase;

    public NameAnalysis(Activity activity) {
        super(activity);
    }

    @Override
    void retry() {
        requestAnalysis(userCase, callback);
    }


    @Override
    void cancel() {
        NameApiRepository.getInstance().cancelTag(tag);
    }


    /**
     * The loading dialog is shown first, and both onNext and onError hide it again.
     */
    public void requestAnalysis(UserCaseBean useCase, DataCallBack callback) {
        showLoading();
        this.userCase = useCase;
        this.callback = callback;
        HttpParams hp = new HttpParams();
        // dateType is sent as the constant "0". Birthday and hour are split from one solar date,
        // e.g. a birth at 1990-05-12 08 o'clock sends birthday 1990-05-12 and hour 08.
        hp.put("dateType", "0");
        hp.put("sex", useCase.getGender().getIndex());
        hp.put("birthday", useCase.getBirthday().getSolarDataString("yyyy-MM-dd"));
        hp.put("hour", useCase.getBirthday().getSolarDataString("HH"));
        hp.put("family_name", useCase.getName().getFamilyName());
        hp.put("given_name", useCase.getName().getGivenName());
        NameApiRepository.getInstance().<JieMingBean>fetchJieMing(tag, ApiClient.jiemingUrl, hp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<JieMingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error dialog is raised first, and the loading dialog is hidden
                        // afterwards.
                        handleError(e);
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(JieMingBean jieMingBean) {
                        // The bean is passed on without checking its ret or data, unlike the bazi
                        // requests.
                        callback.get(jieMingBean);
                        hideLoading();
                    }
                });
    }
}
