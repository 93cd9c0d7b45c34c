/*
 * Sends two order requests through NameApiClient, each keyed by an archive id and the logged-in
 * user's id. commitOrder sends delivery details: receiver, phone, address, custom name and area.
 * queryOrder looks up the order for the archive. Both hand the string response to a DataCallBack.
 * They differ on failure: commitOrder reports errors through onRequestError, while queryOrder
 * passes null to the callback. loadData and release are empty, so a reload repeats neither call.
 */
package com.talvavan.core.name.repository.requestadapter;

import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.core.name.repository.network.NameApiClient;
import com.talvavan.lib.base.HostActivityProvider;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.model.HttpParams;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NameCommitGoodsOrderRequestAdapter extends BaseRequestAdapter {


    private final String tag = NameCommitGoodsOrderRequestAdapter.class.getName();

    public NameCommitGoodsOrderRequestAdapter(HostActivityProvider provider) {
        super(provider);
    }

    @Override
    void loadData() {

    }

    @Override
    void release() {


    }

    /**
     * The delivery fields are passed on as given, with no checks on empty or missing values.
     */
    public void commitOrder(UserCaseBean userCase, String receiver, String phone, String address,
                            String customName, String archive_unique_id, String area, DataCallBack dataCallBack) {

        HttpParams httpParams = new HttpParams();
        // The user id is sent as a number. For example, 12345 goes as an Integer. 3000000000 is
        // over the int limit of 2147483647, so parseInt throws and it goes as a Long. A null or
        // empty id becomes 0.
        String user_id = LoginMsgHandler.getInstance().getUserId();
        if (user_id != null && !"".equals(user_id)) {

            try {
                httpParams.put("user_id", Integer.parseInt(user_id));
            } catch (Exception e) {
                // A value that is not numeric at all also fails Long.parseLong here; that
                // exception escapes the method before any request is made.
                httpParams.put("user_id", Long.parseLong(user_id));

            }
        } else {
            httpParams.put("user_id", 0);

        }
        httpParams.put("receiver", receiver);
        httpParams.put("phone", phone);
        httpParams.put("address", address);
        httpParams.put("custom_name", customName);
        httpParams.put("archive_unique_id", archive_unique_id);
        httpParams.put("area", area);
        NameApiClient.getInstance().commitGoodsOrder(tag, httpParams)
                .l(io.reactivex.schedulers.Schedulers.b())
                .g(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(getLifeManager().bindUntilEvent(8))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {


                        // A null body becomes a ConverterException with EMPTY and 1000, so the
                        // callback receives only non-null strings on success.
                        if (s == null) {
                            onRequestError(new ConverterException("EMPTY", 1000));
                        } else {
                            dataCallBack.get(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Commit failures reach the base error handler; dataCallBack is not
                        // called.
                        onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        onRequestComplete();
                    }
                });
    }

    /**
     * Builds the user id the same way as commitOrder, with 0 for a missing id, and adds only the
     * archive id.
     */
    public void queryOrder(UserCaseBean userCase, String archive_unique_id, DataCallBack dataCallBack) {

        HttpParams httpParams = new HttpParams();
        String user_id = LoginMsgHandler.getInstance().getUserId();
        if (user_id != null && !"".equals(user_id)) {

            try {
                httpParams.put("user_id", Integer.parseInt(user_id));
            } catch (Exception e) {
                httpParams.put("user_id", Long.parseLong(user_id));

            }
        } else {
            httpParams.put("user_id", 0);

        }

        httpParams.put("archive_unique_id", archive_unique_id);

        NameApiClient.getInstance().queryGoodsOrder(tag, httpParams)
                .l(io.reactivex.schedulers.Schedulers.b())
                .g(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(getLifeManager().bindUntilEvent(8))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {


                        if (s == null) {
                            onRequestError(new ConverterException("EMPTY", 1000));
                        } else {
                            dataCallBack.get(s);
                        }
                    }

                    // Because onComplete does not follow onError in this Observer contract, a
                    // failed query reaches neither onRequestError nor onRequestComplete.
                    @Override
                    public void onError(Throwable e) {
                        // errors are passed on as a null result instead of being reported
                        dataCallBack.get(null);
                    }

                    @Override
                    public void onComplete() {
                        // Called only after a normal end, so the base completion step is skipped
                        // for failed queries.
                        onRequestComplete();
                    }
                });
    }
}
