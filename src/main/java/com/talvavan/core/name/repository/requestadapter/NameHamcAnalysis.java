/*
 * Sends one person's case to the name-analysis service in four variants that share one request
 * shape: a 12-digit birthday, a gender, the family and given names, and a data_type that picks the
 * report. Each fetch method builds HttpParams and calls a different NameApiRepository endpoint
 * under the same tag. The request runs on the RxJava IO scheduler, is observed on the Android main
 * thread, and hands its single result to the caller's DataCallBack. Errors go to the inherited
 * handleError and completion to hideLoading. The subscription is disposed once the lifecycle
 * publisher reports ON_DESTROY.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.name.bean.ApiScoreBean;
import com.talvavan.lib.base.name.bean.ApiShengxiaoBean;
import com.talvavan.lib.base.name.bean.ApiZixingBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 分析
 */
public class NameHamcAnalysis extends BaseRequestAdapter {

    /**
     * The fully qualified class name, so every instance and every fetch method here uses the same
     * request tag.
     */
    private final String analysisTag = NameHamcAnalysis.class.getName();

    private DataCallBack callback;

    private UserCaseBean userCase;

    public NameHamcAnalysis(Activity activity) {
        super(activity);
    }

    @Override
    void retry() {
        // do nothing
    }

    @Override
    void cancel() {
        // The tag is shared by all four fetch methods and by every instance of this class, so this
        // one call reaches whichever of their requests are still pending.
        NameApiRepository.getInstance().cancelTag(analysisTag);
    }


    /**
     * Fetches the report chosen by zilaoType. The pattern yyyyMMddHHmm gives minute precision,
     * e.g. 5 March 1990 at 14:07 becomes 199003051407, and trim strips surrounding whitespace from
     * the formatted string.
     */
    public void fetchAnalysis(UserCaseBean userCase, String zilaoType, DataCallBack callback, boolean male) {
        this.userCase = userCase;
        this.callback = callback;
        HttpParams params = new HttpParams();
        params.put("birthday", userCase.getBirthday().getSolarDataString("yyyyMMddHHmm").trim());
        // Only the exact value "unkown" falls back to male: true sends "male", false sends
        // "female". Any other value is sent as it is.
        if (!userCase.getGender().getHttpParams().equals("unkown"))
            params.put("gender", userCase.getGender().getHttpParams());
        else
            params.put("gender", male ? "male" : "female");
        params.put("family_name", userCase.getName().getFamilyName());
        params.put("given_name", userCase.getName().getGivenName());

        // data_type is passed through as the caller gives it, while the other three fetch methods
        // fix it to a constant.
        params.put("data_type", zilaoType);

        // The result is typed as a raw String, and onNext forwards it unparsed.
        NameApiRepository.getInstance().<String>getJieMingText(analysisTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // Uses the callback parameter captured at call time, not the field, so a
                        // later fetch that overwrites the field does not redirect this result.
                        callback.get(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error only handleError runs; the caller's DataCallBack is
                        // not invoked for this request.
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after a normal end of the stream; onComplete does not
                        // follow onError.
                        hideLoading();
                    }
                });
    }

    /**
     * The same request as fetchAnalysis, but data_type is fixed to ZiLiao and the result is typed
     * as ApiScoreBean through getScore.
     */
    public void fetchScore(UserCaseBean userCase, DataCallBack callback, boolean male) {
        this.userCase = userCase;
        this.callback = callback;
        HttpParams params = new HttpParams();
        params.put("birthday", userCase.getBirthday().getSolarDataString("yyyyMMddHHmm").trim());
        // The same gender rule as fetchAnalysis: only the exact string unkown is replaced by the
        // male flag.
        if (!userCase.getGender().getHttpParams().equals("unkown"))
            params.put("gender", userCase.getGender().getHttpParams());
        else
            params.put("gender", male ? "male" : "female");
        params.put("family_name", userCase.getName().getFamilyName());
        params.put("given_name", userCase.getName().getGivenName());
        params.put("data_type", "ZiLiao");

        // Only the endpoint and the result type differ between the fetch methods; threading,
        // lifecycle and error routing are identical.
        NameApiRepository.getInstance().<ApiScoreBean>getScore(analysisTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiScoreBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiScoreBean bean) {
                        // The bean is forwarded as emitted, with no code or null check before the
                        // callback.
                        callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * data_type ShengXiao, sent through getShengxiao, with the result typed as ApiShengxiaoBean.
     */
    public void fetchZodiac(UserCaseBean userCase, DataCallBack callback, boolean male) {
        this.userCase = userCase;
        this.callback = callback;
        HttpParams params = new HttpParams();
        params.put("birthday", userCase.getBirthday().getSolarDataString("yyyyMMddHHmm").trim());
        if (!userCase.getGender().getHttpParams().equals("unkown"))
            params.put("gender", userCase.getGender().getHttpParams());
        else
            params.put("gender", male ? "male" : "female");
        params.put("family_name", userCase.getName().getFamilyName());
        params.put("given_name", userCase.getName().getGivenName());
        params.put("data_type", "ShengXiao");

        NameApiRepository.getInstance().<ApiShengxiaoBean>getShengxiao(analysisTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiShengxiaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiShengxiaoBean bean) {
                        callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * data_type ZiXing, sent through getZixing, with the result typed as ApiZixingBean.
     */
    public void fetchCharacter(UserCaseBean userCase, DataCallBack callback, boolean male) {
        this.userCase = userCase;
        this.callback = callback;
        HttpParams params = new HttpParams();
        params.put("birthday", userCase.getBirthday().getSolarDataString("yyyyMMddHHmm").trim());
        if (!userCase.getGender().getHttpParams().equals("unkown"))
            params.put("gender", userCase.getGender().getHttpParams());
        else
            params.put("gender", male ? "male" : "female");
        params.put("family_name", userCase.getName().getFamilyName());
        params.put("given_name", userCase.getName().getGivenName());
        params.put("data_type", "ZiXing");

        NameApiRepository.getInstance().<ApiZixingBean>getZixing(analysisTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiZixingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiZixingBean bean) {
                        callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
