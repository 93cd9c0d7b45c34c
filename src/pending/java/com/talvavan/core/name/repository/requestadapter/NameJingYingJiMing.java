/*
 * Requests names from NameApiClient and passes the string response to a DataCallBack. The request
 * sends the user case's gender and family name together with a wu_xing value and a type.
 * requestNames saves its arguments in fields before sending, so loadData can repeat the last
 * request. Errors and completion go to onRequestError and onRequestComplete.
 */
package com.talvavan.core.name.repository.requestadapter;

import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.core.name.repository.network.NameApiClient;
import com.talvavan.lib.base.HostActivityProvider;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NameJingYingJiMing extends BaseRequestAdapter {


    private final String tag = NameJingYingJiMing.class.getName();
    private UserCaseBean userCase;
    private DataCallBack callback;
    private String wuXing, type;

    public NameJingYingJiMing(HostActivityProvider provider) {
        super(provider);
    }


    @Override
    void loadData() {
        // The request is repeated only when the case and callback are set and both strings are
        // non-null and non-empty; for example, wuXing equal to "" skips it silently.
        if (userCase != null && wuXing != null && !"".equals(wuXing) && type != null && !"".equals(type) && callback != null) {
            requestNames(userCase, wuXing, type, callback);
        }
    }

    @Override
    void release() {


    }


    /**
     * The fields are saved before the request is built, so a later loadData retries with these
     * values even if this call fails or throws.
     */
    public void requestNames(UserCaseBean userCase, String wuXing, String type, DataCallBack dataCallBack) {
        this.userCase = userCase;
        this.wuXing = wuXing;
        this.type = type;
        this.callback = dataCallBack;
        HttpParams httpParams = new HttpParams();
        // userCase must be non-null, with non-null gender and name, or this throws after the
        // fields are already saved.
        httpParams.put("gender", userCase.getGender().getHttpParams());
        httpParams.put("family_name", userCase.getName().getFamilyName());
        httpParams.put("wu_xing", wuXing);
        httpParams.put("type", type);

        NameApiClient.getInstance().getJingYingJiMing(tag, httpParams)
                .l(io.reactivex.schedulers.Schedulers.b())
                .g(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(getLifeManager().bindUntilEvent(8))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {


                        // A null response becomes a ConverterException with EMPTY and 1000, so
                        // dataCallBack sees only non-null strings.
                        if (s == null) {
                            onRequestError(new ConverterException("EMPTY", 1000));
                        } else {
                            dataCallBack.get(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to the base handler; the callback is not told of the
                        // failure.
                        onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only on a normal end, never after onError.
                        onRequestComplete();
                    }
                });

    }
}
