/*
 * Manages the user's saved archives on the server: listing all of them, listing one page, reading
 * one, creating one and deleting one. Every method issues a NameApiRepository call under one
 * class-name tag. Each call runs on the IO scheduler, is observed on the main thread, is disposed
 * on ON_DESTROY, and reports through the caller's DataCallBack. On a request error every method
 * passes null to the callback and none calls handleError, so callers must treat null as the
 * failure case. Create and delete show a non-cancelable loading indicator, which onComplete or
 * onError hides.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;
import android.text.TextUtils;

import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.ApiArchiveBean;
import com.talvavan.lib.base.name.bean.ApiArchivesBean;
import com.talvavan.lib.base.name.bean.ApiResultArchivesBean;
import com.talvavan.lib.base.name.bean.ApiResultArchivesBean2;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 名字档案
 */
public class NameHamcArchives extends BaseRequestAdapter {


    /**
     * The same value for every instance, so cancel reaches the requests of all of them.
     */
    private final String archivesTag = NameHamcArchives.class.getName();

    public NameHamcArchives(Activity activity) {
        super(activity);
    }

    /**
     * Lets a fragment host the requests instead of an activity.
     */
    public NameHamcArchives(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    void retry() {
        // do nothing
    }

    @Override
    void cancel() {
        NameApiRepository.getInstance().cancelTag(archivesTag);
    }

    /**
     * 获取所有档案
     */
    public void fetchArchives(DataCallBack callback) {
        // Fetches every archive; the tag is the only argument sent.
        NameApiRepository.getInstance().<ApiResultArchivesBean2>syncArchives(archivesTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiResultArchivesBean2>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResultArchivesBean2 bean) {
                        // Only a 2xx code read from the bean counts as success, e.g. 200 or 299
                        // passes, while 300 or 404 sends null.
                        if (200 <= bean.getCode() && bean.getCode() < 300) {
                            callback.get(bean);
                        } else
                            callback.get(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.get(null);
                    }

                    // Nothing to do here, because onNext has already delivered the result.
                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * Creates an archive from a case. Here gender is sent as its index and the birthday includes
     * seconds (yyyyMMddHHmmss, 14 digits). default_hour carries the index of the birthday's
     * accuracy setting, and the given name is not sent.
     */
    public void createArchive(UserCaseBean userCase, DataCallBack callback) {
        // setCancelable(false) is applied to whatever showLoading returns, which stops the user
        // from dismissing it while the create is pending.
        showLoading().setCancelable(false);
        HttpParams params = new HttpParams();
        params.put("gender", userCase.getGender().getIndex());
        params.put("birthday", userCase.getBirthday().getSolarDataString("yyyyMMddHHmmss").trim());
        params.put("family_name", userCase.getName().getFamilyName());
        params.put("default_hour", userCase.getBirthday().getAccurateTime().getIndex());

        NameApiRepository.getInstance().<ApiResultArchivesBean>postArchives(archivesTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiResultArchivesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResultArchivesBean bean) {
                        // Success needs a 2xx code and both unique_id and id to be non-empty, so a
                        // 201 with an empty id still yields null. Because && short-circuits,
                        // getData is read only after the code check passes.
                        if (200 <= bean.getCode() && bean.getCode() < 300 && !TextUtils.isEmpty(bean.getData().getUnique_id()) && !TextUtils.isEmpty(bean.getData().getId())) {
                            callback.get(bean);
                        } else
                            callback.get(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.get(null);
                        // The indicator must be hidden here as well, because onComplete does not
                        // run after an error.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Deletes the archive with the given id; the id goes straight to the repository without a
     * params object.
     */
    public void deleteArchive(String archiveId, DataCallBack callback) {
        showLoading().setCancelable(false);

        NameApiRepository.getInstance().<ApiResultArchivesBean2>deleteArchiveById(archivesTag, archiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiResultArchivesBean2>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResultArchivesBean2 bean) {
                        // A non-2xx code produces no callback, where fetchArchives sends null, so
                        // callers here hear back only on success or on a request error.
                        if (200 <= bean.getCode() && bean.getCode() < 300)
                            callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.get(null);
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Requests one page with a fixed size of 100, and page is sent unchanged.
     */
    public void fetchArchivesPage(int page, DataCallBack callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 100);

        NameApiRepository.getInstance().<ApiArchivesBean>getArchives(archivesTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiArchivesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiArchivesBean apiArchivesBean) {
                        // The bean is forwarded without the code check that fetchArchives applies.
                        callback.get(apiArchivesBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.get(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads one archive by id. Like fetchArchivesPage, it shows no loading indicator and forwards
     * the bean unchecked.
     */
    public void fetchArchive(String id, DataCallBack callback) {
        NameApiRepository.getInstance().<ApiArchiveBean>getArchiveInfo(archivesTag, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiArchiveBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiArchiveBean apiArchiveBean) {
                        callback.get(apiArchiveBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.get(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
