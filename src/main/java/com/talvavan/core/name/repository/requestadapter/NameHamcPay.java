/*
 * Loads payment data: the list of paid resources for one module, and a set of tabs. Both calls go
 * through NameApiRepository under one class-name tag. They run on the IO scheduler, are observed
 * on the main thread, and are disposed on ON_DESTROY. The caller's DataCallBack receives a bean
 * only when a result arrives. A request error produces no callback and no handleError call. cancel
 * passes the shared tag to the repository.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.ApiPayListBean;
import com.talvavan.lib.base.name.bean.ApiPayTab;
import com.talvavan.service.name.corename.DataCallBack;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付
 */
public class NameHamcPay extends BaseRequestAdapter {


    private final String payTag = NameHamcPay.class.getName();

    public NameHamcPay(Activity activity) {
        super(activity);
    }

    public NameHamcPay(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    void retry() {
        // do nothing
    }

    @Override
    void cancel() {
        // Reaches both fetch methods here, since they share the tag.
        NameApiRepository.getInstance().cancelTag(payTag);
    }

    /**
     * module is passed straight to getPayResource, without HttpParams.
     */
    public void fetchPayList(String module, DataCallBack callback) {
        NameApiRepository.getInstance().<ApiPayListBean>getPayResource(payTag, module)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiPayListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiPayListBean bean) {
                        // The list is forwarded only for a 2xx code, e.g. 200. Any other code in
                        // the bean, such as 500, produces no callback.
                        if (200 <= bean.getCode() && bean.getCode() < 300)
                            callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the tabs. Unlike fetchPayList, the bean is forwarded with no code check.
     */
    public void fetchPayTabs(DataCallBack callback) {
        NameApiRepository.getInstance().<ApiPayTab>getPayTab(payTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiPayTab>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiPayTab bean) {
                        callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
