/*
 * Adds, deletes and lists the user's saved name collections. Each method sends a NameApiRepository
 * request under a class-name tag, runs it on the IO scheduler, observes it on the main thread and
 * ties it to ON_DESTROY. Results reach the caller's DataCallBack. Add and delete show a
 * non-cancelable loading indicator that is hidden on completion or on error, and they judge
 * success by a 2xx code in the bean. The full listing shows no indicator and forwards whatever it
 * receives. emptyLoad takes a page and a callback but sends nothing.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import com.talvavan.core.name.repository.network.NameApiRepository;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.ApiCollectionsAllBean;
import com.talvavan.lib.base.name.bean.ApiResultArchivesBean2;
import com.talvavan.lib.base.name.bean.ApiResultCollectionBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 收藏
 */
public class NameHamcCollections extends BaseRequestAdapter {


    /**
     * Identifies this class's requests to the repository.
     */
    private final String collectionsTag = NameHamcCollections.class.getName();


    public NameHamcCollections(Activity activity) {
        super(activity);
    }

    /**
     * Lets a fragment host the requests instead of an activity.
     */
    public NameHamcCollections(BaseFragment fragment) {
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

    /**
     * Saves a name together with its score under the archive given by archives_id.
     */
    public void addCollection(String name, int score, String archives_id, DataCallBack callback) {
        showLoading().setCancelable(false);
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("score", score);
        params.put("archives_id", archives_id);

        NameApiRepository.getInstance().<ApiResultCollectionBean>postCollection(collectionsTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiResultCollectionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResultCollectionBean bean) {
                        // A null bean sends null. A non-null bean with a non-2xx code sends
                        // nothing, so the callback fires only on a 2xx code, on a null bean, or on
                        // a request error.
                        if (bean != null) {
                            if (200 <= bean.getCode() && bean.getCode() < 300) {
                                callback.get(bean);
                            }
                        } else
                            callback.get(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hidden here because onComplete does not follow an error; the callback
                        // then receives null.
                        hideLoading();
                        callback.get(null);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Deletes the collection with the given id, passed directly without a params object.
     */
    public void deleteCollection(String id, DataCallBack callback) {
        showLoading().setCancelable(false);

        NameApiRepository.getInstance().<ApiResultArchivesBean2>deleteCollectionById(collectionsTag, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiResultArchivesBean2>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResultArchivesBean2 bean) {
                        // Only a 2xx code reaches the callback; any other code produces no
                        // callback.
                        if (200 <= bean.getCode() && bean.getCode() < 300)
                            callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error only the indicator is hidden, and the callback is not
                        // called.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Returns at once, with no request and no callback, whatever page is given.
     */
    public void emptyLoad(int page, DataCallBack callback) {
        // do nothing
    }

    /**
     * 全部收藏
     */
    public void fetchAllCollections(DataCallBack callback) {
        HttpParams params = new HttpParams();
        // Sends all as 1, with no page or size, unlike the paged archive request in
        // NameHamcArchives.
        params.put("all", 1);

        NameApiRepository.getInstance().<ApiCollectionsAllBean>getCollectionsAll(collectionsTag, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(createLifecycleTransformer().disposeObservableWhen(LifecyclePublisher.ON_DESTROY))
                .subscribe(new Observer<ApiCollectionsAllBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiCollectionsAllBean bean) {
                        callback.get(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // null tells the caller that the request failed; this method shows no
                        // indicator, so there is none to hide.
                        callback.get(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
