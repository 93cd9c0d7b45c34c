/*
 * Requests generated names for one case and module, and keeps the last arguments on the instance
 * so retry can replay the identical request. The birthday is sent to the hour, gender follows the
 * same unkown-fallback rule as the other adapters, and is_single carries the size index. Results
 * and failures both reach the caller's DataCallBack, with failures arriving as null after
 * handleError. The tag carries a random UUID, so cancel targets only this instance's requests.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.NamesApiBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import java.util.UUID;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 名字展示
 * 单字
 * 双字
 */
public class NameHamcNames extends BaseRequestAdapter {

    /**
     * Together with the next three fields, this holds a snapshot of the last fetchNames arguments,
     * which retry reads.
     */
    private DataCallBack callback;

    private UserCaseBean userCase;

    private String module;

    private boolean male = true;
    /**
     * A random UUID per instance gives each adapter its own tag, e.g. two screens that each hold
     * one adapter cancel only their own name requests.
     */
    private final String namesTag = NameDisplay.class.getName() + "-" + UUID.randomUUID();


    public NameHamcNames(Activity activity) {
        super(activity);
    }

    public NameHamcNames(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    void retry() {
        // Replays the stored arguments, so it needs a prior fetchNames call, because userCase
        // starts out null.
        fetchNames(userCase, module, callback, male);
    }

    @Override
    void cancel() {
        NameApiRepository.getInstance().cancelTag(namesTag);
    }

    public void fetchNames(UserCaseBean userCase, String module, DataCallBack callback, boolean male) {
        this.male = male;
        this.module = module;
        this.userCase = userCase;
        this.callback = callback;

        HttpParams params = new HttpParams();
        // The pattern yyyy-MM-dd HH stops at the hour, e.g. 1990-03-05 14, unlike the minute-level
        // birthday in NameHamcAnalysis.
        params.put("birthday", userCase.getBirthday().getSolarDataString("yyyy-MM-dd HH").trim());
        if (!userCase.getGender().getHttpParams().equals("unkown"))
            params.put("gender", userCase.getGender().getHttpParams());
        else {
            if (male) params.put("gender", "male");
            else params.put("gender", "female");
        }
        params.put("is_single", userCase.getSize().getIndex());
        params.put("family_name", userCase.getName().getFamilyName());
        params.put("module", module);

        NameApiRepository.getInstance().<NamesApiBean>getNames(namesTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<NamesApiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NamesApiBean bean) {
                        callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // Runs after handleError, so the caller sees null only once the error has
                        // been handled.
                        callback.get(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
