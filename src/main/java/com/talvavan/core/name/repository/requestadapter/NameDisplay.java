/*
 * Requests NameInfo from the qiming endpoint for a user's birthday, gender, is_single flag and
 * family name, and delivers it without a ret or data check to a DataCallBack on the main thread.
 * Unlike its siblings, it binds disposal to the activity through RxLifecycle.bind directly rather
 * than through createLifecycleTransformer. The stored case and callback let the base class's retry
 * dialog resend the request, and cancel drops in-flight calls by the class-name tag.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.name.bean.NameInfo;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.net.ApiClient;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NameDisplay extends BaseRequestAdapter {
    private final String tag = NameDisplay.class.getName();
    private DataCallBack callback;
    private UserCaseBean userCase;

    public NameDisplay(Activity activity) {
        super(activity);
    }

    @Override
    void retry() {
        requestNameInfo(userCase, callback);
    }


    @Override
    void cancel() {
        NameApiRepository.getInstance().cancelTag(tag);
    }

    public void requestNameInfo(UserCaseBean useCase, DataCallBack callback) {
        showLoading();
        this.userCase = useCase;
        this.callback = callback;
        HttpParams hp = new HttpParams();
        // The birthday is packed without separators, e.g. 1990-05-12 at 08 o'clock becomes
        // 1990051208.
        hp.put("birthday", useCase.getBirthday().getSolarDataString("yyyyMMddHH").trim());
        hp.put("gender", useCase.getGender().getIndex());
        hp.put("is_single", useCase.getSize().getIndex());
        hp.put("family_name", useCase.getName().getFamilyName());
        // first_name is always sent empty, so only the family name identifies the user's name to
        // the service.
        hp.put("first_name", "");
        hp.put("ak", "YOUR_AK");
        hp.put("ar", "YOUR_AR");
        hp.put("as", "YOUR_AS");
        NameApiRepository.getInstance().<NameInfo>fetchNameInfo(tag, ApiClient.qimingUrl, hp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(activity).disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<NameInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error dialog is shown before the loading dialog is hidden.
                        NameDisplay.this.handleError(e);
                        hideLoading();

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(NameInfo nameInfo) {
                        // The result is handed on before the loading dialog is hidden.
                        callback.get(nameInfo);
                        hideLoading();

                    }
                });
    }
}
