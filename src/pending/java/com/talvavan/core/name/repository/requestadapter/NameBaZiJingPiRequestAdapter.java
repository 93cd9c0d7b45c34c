/*
 * Fetches one NameJingYingBzXiangPi result from NameApiClient for a user case and hands it to a
 * DataCallBack. The request sends the case's gender, full name and birthday without seconds. The
 * stream is bound through the life manager's bindUntilEvent(8). Errors and completion go to the
 * base class's onRequestError and onRequestComplete.
 */
package com.talvavan.core.name.repository.requestadapter;

import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.core.name.repository.network.NameApiClient;
import com.talvavan.lib.base.HostActivityProvider;
import com.talvavan.lib.base.name.bean.NameJingYingBzXiangPi;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NameBaZiJingPiRequestAdapter extends BaseRequestAdapter {


    private final String tag = NameBaZiJingPiRequestAdapter.class.getName();
    private UserCaseBean userCase;
    private DataCallBack callback;

    public NameBaZiJingPiRequestAdapter(HostActivityProvider provider) {
        super(provider);
        provider.getActivity();

    }


    @Override
    void loadData() {
        // loadData re-issues the request only when both userCase and callback are non-null;
        // otherwise it does nothing.
        if (userCase != null && callback != null) {
            requestBaZiJingPi(userCase, callback);
        }
    }

    @Override
    void release() {


    }

    /**
     * userCase and its gender, name and birthday must be non-null, or building the parameters
     * throws before any request starts.
     */
    public void requestBaZiJingPi(UserCaseBean userCase, DataCallBack dataCallBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("gender", userCase.getGender().getHttpParams());
        httpParams.put("name", userCase.getName().getNames());
        httpParams.put("birthday", userCase.getBirthday().getApiFormatWithOutSecond());

        // The class-name tag is passed with each request so requests from this adapter carry one
        // shared identifier.
        NameApiClient.getInstance().getBaZiJingPi(tag, httpParams)
                .l(io.reactivex.schedulers.Schedulers.b())
                .g(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(getLifeManager().bindUntilEvent(8))
                .subscribe(new Observer<NameJingYingBzXiangPi>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NameJingYingBzXiangPi nameBazi) {


                        // A null result is turned into a ConverterException with EMPTY and 1000
                        // and reported like any other failure, so dataCallBack only ever gets a
                        // non-null object.
                        if (nameBazi == null) {
                            onRequestError(new ConverterException("EMPTY", 1000));
                        } else {
                            dataCallBack.get(nameBazi);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to the base handler; dataCallBack is not called in this
                        // case.
                        onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after a normal end, not after onError.
                        onRequestComplete();
                    }
                });
    }
}
