/*
 * Fetches a XiYongShenModel from the bazi endpoint for a user's birthday and gender and delivers
 * it to a DataCallBack on the main thread. The case and callback are kept so that retry from the
 * base class's network dialog repeats the call with the same input, and cancel stops requests by
 * this class's name tag. A response that parsed but carries no data, or a ret other than 1, is
 * treated as an empty-data ConverterException, so the user sees a tips dialog instead of the
 * callback firing.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.name.bean.XiYongShenModel;
import com.talvavan.lib.base.net.ApiClient;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NameBazi extends BaseRequestAdapter {
    private final String tag = NameBazi.class.getName();
    private DataCallBack callback;
    private UserCaseBean userCase;

    public NameBazi(Activity activity) {
        super(activity);
    }

    @Override
    void retry() {
        requestBazi(userCase, callback);
    }

    @Override
    void cancel() {
        NameApiRepository.getInstance().cancelTag(tag);
    }


    public void requestBazi(UserCaseBean useCase, DataCallBack callback) {
        showLoading();
        this.userCase = useCase;
        this.callback = callback;
        HttpParams hp = new HttpParams();
        // Date and hour go in one field, e.g. 1990-05-12 08; trim drops any surrounding whitespace
        // from the formatted string.
        hp.put("birthday", useCase.getBirthday().getSolarDataString("yyyy-MM-dd HH").trim());
        hp.put("gender", useCase.getGender().getIndex());
        NameApiRepository.getInstance().<XiYongShenModel>fetchXiYongShen(tag, ApiClient.baziUrl, hp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<XiYongShenModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NameBazi.this.handleError(e);
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(XiYongShenModel xiYongShenModel) {
                        // Hidden before the check so that neither the success branch nor the
                        // failure branch leaves the loading dialog up.
                        hideLoading();
                        // Only ret 1 with non-null data reaches the callback; for example, ret 0
                        // with data present still goes to handleError.
                        if (xiYongShenModel.getData() == null || xiYongShenModel.getRet() != 1) {
                            // Reuses the empty-string code, so the tips dialog shows that code's
                            // message.
                            handleError(new ConverterException(ConverterException.CLIENT_ERROR_MSG_EMPTY_STRING, ConverterException.CLIENT_ERROR_CODE_EMPTY_STRING));
                            return;
                        }
                        callback.get(xiYongShenModel);
                    }
                });
    }
}
