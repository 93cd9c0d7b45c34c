/*
 * Fetches base chart data for a case from getBaziBase, with the filter parameter listing four
 * section names. The request runs on the IO scheduler, is observed on the main thread, and is
 * disposed on ON_DESTROY. A non-null bean goes to the caller's DataCallBack. A null bean is turned
 * into a ConverterException and routed to handleError, the same path a request error takes, so the
 * callback never receives null from this class.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NameHamcXiyongshen extends BaseRequestAdapter {

    private final String xiyongshenTag = NameHamcXiyongshen.class.getName();

    public NameHamcXiyongshen(Activity activity) {
        super(activity);
    }

    public NameHamcXiyongshen(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    void retry() {
        // do nothing
    }

    @Override
    void cancel() {
        // do nothing
    }

    private DataCallBack callback;

    /**
     * isMale is used only when the case's gender is the exact string unkown.
     */
    public void fetchXiyongshen(UserCaseBean userCase, DataCallBack callback, boolean isMale) {
        this.callback = callback;

        HttpParams params = new HttpParams();
        // Family and given names are joined with no separator, e.g. Li and Ming become LiMing.
        params.put("name", userCase.getName().getFamilyName() + userCase.getName().getGivenName());
        // The birthday is sent to the hour, as in NameHamcNames, e.g. 1990-03-05 14.
        params.put("birthday", userCase.getBirthday().getSolarDataString("yyyy-MM-dd HH").trim());
        if (!userCase.getGender().getHttpParams().equals("unkown"))
            params.put("gender", userCase.getGender().getHttpParams());
        else {
            if (isMale) params.put("gender", "male");
            else params.put("gender", "female");
        }
        // The filter value is sent as one comma-separated string.
        params.put("filter", "baseinfo,bazipaipan,wuxing,xiyongshen");

        NameApiRepository.getInstance().<ApiXiyongshenBean>getBaziBase(xiyongshenTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiXiyongshenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiXiyongshenBean bean) {
                        if (bean == null) {
                            // Wraps the empty result as a client error with the exception's
                            // empty-string message and code, so the caller learns of it only
                            // through handleError.
                            handleError(new ConverterException(ConverterException.CLIENT_ERROR_MSG_EMPTY_STRING, ConverterException.CLIENT_ERROR_CODE_EMPTY_STRING));
                            // Returning here keeps the null bean out of the callback.
                            return;
                        }
                        callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Hides the indicator after a normal completion; this method does not call
                        // showLoading itself.
                        hideLoading();
                    }
                });
    }
}
