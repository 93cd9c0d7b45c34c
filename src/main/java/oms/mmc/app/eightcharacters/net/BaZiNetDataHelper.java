/*
 * A single shared instance turns BaZiApiClient calls for contacts and orders into callbacks on
 * ContactResultListener types. Contact callbacks report success, empty, error, or a re-login on
 * HTTP 401, depending on the method. Flags in SharedPreferencesUtils record whether the contact
 * bind, the JieYi sync and the V3 order sync have finished, and each one-time sync is skipped once
 * its flag is set. obtainFirstContacts writes the fetched contacts and their services into the
 * local contact and order databases instead of handing them to its listener. The order-list
 * methods return their results directly, so any exception from the client reaches the caller.
 */
package oms.mmc.app.eightcharacters.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lib.base.utils.SharedPreferencesUtils;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.OrderDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.BaZiWaittingDialog;
import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean;
import oms.mmc.app.eightcharacters.entity.bean.ObtainContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ReqContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseServicesBean;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.net.base.BaseNetDataHelper;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.tools.ContactParseHttpParamsUtil;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.wrapper.convert.ObtainContactConvert;
import oms.mmc.app.eightcharacters.wrapper.convert.OrderItemConvert;
import oms.mmc.app.eightcharacters.wrapper.convert.ServiceBeanConvert;
import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

public class BaZiNetDataHelper extends BaseNetDataHelper {
    /**
     * The nested holder class is loaded only on the first getInstance call, so the instance is
     * created lazily and JVM class initialization guards it against races.
     */
    private static final class SingleHolder {
        private static final BaZiNetDataHelper INSTANCE = new BaZiNetDataHelper();
    }

    private BaZiNetDataHelper() {

    }

    public static final BaZiNetDataHelper getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Every request in this helper goes through this one client, which is taken when the singleton
     * is built.
     */
    private BaZiApiClient mApiClient = BaZiApiClient.getInstance();

    /**
     * Returns true for a null context and for an Activity that is finishing or destroyed; any
     * other kind of context counts as still alive.
     */
    protected boolean isFinishing(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            }
            if (((Activity) context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestCancle(String... urls) {
        // Passes the URLs to the client, which cancels the matching requests.
        mApiClient.requestCancle(urls);
    }

    @Override
    public void createContacts(ReqContactBean contactBean, final ContactResultListener.CreateResultTokenListener listener) {
        // Request parameters come from the contact bean through ContactParseHttpParamsUtil, with
        // true passed as the second argument.
        HttpParams httpParams = ContactParseHttpParamsUtil.INSTANCE.encryptionForHttpParamsByContact(contactBean, true);
        mApiClient.requestCreateContacts(httpParams, new BaziJsonCallback<ResponseContactBean>() {
            @Override
            public void onSuccess(Response<ResponseContactBean> response) {
                ResponseContactBean responseContactBean = response.body();

                // A null body or an empty contact digest counts as a failure even when the HTTP
                // call succeeded, so onCreateResultSuccess only ever receives a bean with a
                // non-empty digest.
                if (responseContactBean == null || TextUtils.isEmpty(responseContactBean.getContact_digest())) {
                    L.d("getContact_digest后台返回失败！必须存在，否则是错误的！");
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                } else {
                    if (listener != null) {
                        listener.onCreateResultSuccess(responseContactBean);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseContactBean> response) {
                super.onError(response);

                // A 401 goes to onFreshLogin instead of onError, so the listener can tell an
                // expired login from other failures.
                if (response.code() == 401) {
                    if (listener != null) {
                        listener.onFreshLogin();
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
    }

    /**
     * Uses the same endpoint as createContacts but takes parameters that are already built, and
     * passes the body on without checking it, so it may be null. Every error, 401 included, is
     * reported as onError.
     */
    public void orderContacts(HttpParams httpParams, final ContactResultListener.CreateResultListener listener) {
        mApiClient.requestCreateContacts(httpParams, new BaziJsonCallback<ResponseContactBean>() {
            @Override
            public void onSuccess(Response<ResponseContactBean> response) {
                ResponseContactBean responseContactBean = response.body();
                if (listener != null) {
                    listener.onCreateResultSuccess(responseContactBean);
                }
            }

            @Override
            public void onError(Response<ResponseContactBean> response) {
                super.onError(response);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    @Override
    public void obtainContacts(final ContactResultListener.ObtainResultListener listener) {
        mApiClient.requestContactList(new BaziJsonCallback<ObtainContactBean>() {
            @Override
            public void onSuccess(Response<ObtainContactBean> response) {
                //获取用户列表
                ObtainContactBean obtainContactBean = response.body();
                // A null bean, a null list or an empty list is reported as onEmpty, not as an
                // error.
                if (obtainContactBean == null || obtainContactBean.getContacts() == null || obtainContactBean.getContacts().isEmpty()) {
                    if (listener != null) {
                        listener.onEmpty();
                    }
                    return;
                }
                if (listener != null) {
                    listener.onObtainResultSuccess(obtainContactBean);
                }
            }

            @Override
            public void onError(Response<ObtainContactBean> response) {
                super.onError(response);
                if (response.code() == 401) {
                    if (listener != null) {
                        listener.onFreshLogin();
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
    }


    //获取联系人列表并保存到本地数据库
    public void obtainFirstContacts(boolean mRefreshUi, ContactResultListener.ObtainResultListener listener) {
        // On success the server list is written to the databases and the optional UI notice is
        // sent, and only then is the listener told. The listener is optional; setLoginSyncContact
        // passes null.
        mApiClient.requestContactList(new BaziJsonCallback<ObtainContactBean>() {
            @Override
            public void onSuccess(Response<ObtainContactBean> response) {
                //获取用户列表
                List<ContactWrapper> contactLists = new ArrayList<>();
                ObtainContactBean obtainContactBean = response.body();
                // Unlike obtainContacts, an empty list here goes to onError. The UI is still
                // notified first when mRefreshUi is set, so views refresh even when nothing was
                // fetched.
                if (obtainContactBean == null || obtainContactBean.getContacts() == null || obtainContactBean.getContacts().isEmpty()) {
                    if (mRefreshUi) {
                        UserTools.notifyUserUpdated();
                    }
                    if (listener != null) {
                        listener.onError();
                    }

                    return;
                }

                List<ObtainContactBean.ContactsBean> contacts = obtainContactBean.getContacts();

                ObtainContactConvert contactConvert = new ObtainContactConvert();
                ServiceBeanConvert serviceBeanConvert = new ServiceBeanConvert();
                OrderItemConvert orderItemConvert = new OrderItemConvert();
                // This runs before any order or contact is saved in this callback. It takes a
                // fixed argument and acts on the contact database.
                ContactDbCotroller.getInstance(BaseApplication.getInstance()).deleteNoExample("MMCEXAMPLE_666666");

                for (ObtainContactBean.ContactsBean contactsBean : contacts) {
                    ContactWrapper contactWrapper = contactConvert.beanConvertWrapper(contactsBean);
                    List<ResponseServicesBean> mities = contactsBean.getServices();
                    if (mities != null && mities.size() > 0) {
                        for (ResponseServicesBean mitemsBean : mities) {
                            // Each service becomes an OrderWrapper tied to the contact's digest
                            // and is saved at once. Contacts are collected in the loop and saved
                            // together afterwards.
                            OrderWrapper orderWrapper = serviceBeanConvert.beanConvertWrapper(mitemsBean.getService(), orderItemConvert, mitemsBean.getExtend_info(), contactsBean.getContact_digest());
                            OrderDbCotroller.getInstance(BaseApplication.getInstance()).save(orderWrapper);
                        }
                    }
                    contactLists.add(contactWrapper);
                }

                ContactDbCotroller.getInstance(BaseApplication.getInstance()).saves(contactLists);

                if (mRefreshUi) {
                    UserTools.notifyUserUpdated();
                }
                if (listener != null) {
                    // The listener gets null rather than the bean, because the fetched data is
                    // only kept in the databases written above.
                    listener.onObtainResultSuccess(null);
                }

            }

            @Override
            public void onError(Response<ObtainContactBean> response) {
                super.onError(response);
                // Unlike obtainContacts, a 401 is not handled separately here; every failure is
                // reported as onError.
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    @Override
    public void deleteContacts(final String digest, final ContactResultListener.DeleteResultListener listener) {
        // The body is raw JSON text. Success needs an integer "deleted" greater than zero:
        // {"deleted":1} is a success, while {"deleted":0} goes to onError. A missing key or
        // malformed JSON throws JSONException, which is also reported as onError.
        mApiClient.requestDeleteContact(digest, new BaziStringCallback() {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                String data = (String) response.body();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("deleted") > 0) {
                        if (listener != null) {
                            // The digest of the request is passed back, so the caller knows which
                            // contact was removed.
                            listener.onDeleteResultSuccess(digest);
                        }
                    } else {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    @Override
    public void syncContacts(final ContactResultListener.SyncUserResultListener listener) {
        mApiClient.requestSyncUser(new BaziStringCallback() {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                try {
                    String data = (String) response.body();
                    JSONObject jsonObject = new JSONObject(data);
                    // Only a "status" of exactly "ok" counts as success. Any other value, any
                    // parse exception and any HTTP error all go through contactSyncFail.
                    if ("ok".equals(jsonObject.optString("status"))) {
                        // The flag is set before the listener runs, so setSyncContact will not
                        // start another contact sync once this has succeeded.
                        SharedPreferencesUtils.getInstance().setIsBindSucc(true);
                        if (listener != null) {
                            listener.onSyncResultListener();
                        }
                        MobclickAgent.onEvent(BaseApplication.getInstance(), WebConfig.TrackingEvents.baziSyncSuccess);
                    } else {
                        contactSyncFail();
                    }
                } catch (Exception e) {
                    contactSyncFail();
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                contactSyncFail();

            }

            // The shared failure path clears the bind flag, which lets setSyncContact try again
            // later. It tells the listener and then logs the failure event, with any exception
            // from the analytics call caught.
            private void contactSyncFail() {
                SharedPreferencesUtils.getInstance().setIsBindSucc(false);
                if (listener != null) {
                    listener.onError();
                }
                try {
                    MobclickAgent.onEvent(BaseApplication.getInstance(), WebConfig.TrackingEvents.baziSyncFail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This starts right after the sync request is queued, without waiting for its result.
        setSyncJieDa();
    }

    public void setSyncContact(ContactResultListener.SyncUserResultListener listener) {
        // Does nothing while logged out. When logged in, the contact sync runs only if no bind has
        // succeeded yet, and setSyncJieDa is reached either way.
        if (!LoginMsgHandler.getInstance().isLoggedIn()) {
            return;
        }
        if (!SharedPreferencesUtils.getInstance().getIsBindSucc()) {
            syncContacts(listener);
        }
        setSyncJieDa();
    }

    public void setSyncJieDa() {
        // Once the stored JieYi flag is set the method returns early. Otherwise it sends the
        // request with no callback, and this method never sets the flag itself.
        if (SharedPreferencesUtils.getInstance().getIsSyncJieyi()) {
            return;
        }
        mApiClient.requestSyncJieYiUser();
    }

    //登陆后弹出数据同步中
    public void setLoginSyncContact(BaZiWaittingDialog waittingDialog) {
        // The waiting dialog is shown before the sync starts. Both outcomes delete all local
        // contacts, notify the UI and dismiss the dialog before anything else happens.
        waittingDialog.show();
        waittingDialog.setTextView(R.string.bazi_hasbind_contact);
        syncContacts(new ContactResultListener.SyncUserResultListener() {
            @Override
            public void onSyncResultListener() {
                UserTools.deleAllContacts();
                UserTools.notifyUserUpdated();
                waittingDialog.dismiss();
            }

            @Override
            public void onError() {
                UserTools.deleAllContacts();
                UserTools.notifyUserUpdated();
                waittingDialog.dismiss();
                // On failure a bind tip appears. Confirming runs this whole method again with the
                // same waiting dialog. Cancelling falls back to obtainFirstContacts(true, null),
                // which refreshes the UI without a listener.
                BaZiTipDialog baZiTipDialog = new BaZiTipDialog(waittingDialog.getContext());

                baZiTipDialog.showTipWithText(BaZiTipDialog.DialogType.BINDTIP, "");
                baZiTipDialog.setDialogListener(new OnDialogListener() {
                    @Override
                    public void onSureListener() {
                        setLoginSyncContact(waittingDialog);
                    }

                    @Override
                    public void onCancelListener() {
                        BaZiNetDataHelper.getInstance().obtainFirstContacts(true, null);
                    }
                });
                baZiTipDialog.show();
            }
        });

        setSyncJieDa();
    }

    @Override
    public okhttp3.Response obtainDaDeOrderList(int pageIndex, String mType) throws Exception {
        // Unlike the contact methods, the order queries return a value instead of using a
        // callback, and client exceptions are thrown to the caller.
        return mApiClient.requestDaDeOrderList(pageIndex, mType);
    }

    @Override
    public ResultModel<PayOrderModel> requestV3Orders(int pageIndex) throws Exception {
        String userId = LoginMsgHandler.getInstance().getUserId3();
        return mApiClient.requestV3Orders(userId, pageIndex);
    }

    @Override
    public BaZiV1V3OrderBean requestCompateOrder(int pageIndex) throws Exception {
        String userId = LoginMsgHandler.getInstance().getUserId3();
        // The application context is passed instead of an Activity.
        Application context = BaseApplication.getInstance();
        return mApiClient.requestCompateOrder(context, userId, pageIndex);
    }

    public void setLoginDialog(Activity mActivity, OnDialogListener listener) {
        // The login tip is shown only when no user is logged in, and its buttons report to the
        // given listener.
        if (LoginMsgHandler.getInstance().isLoggedIn()) {
            return;
        }
        BaZiTipDialog baZiTipDialog = new BaZiTipDialog(mActivity);
        baZiTipDialog.showTip(BaZiTipDialog.DialogType.LOGINTIP);
        baZiTipDialog.setDialogListener(listener);
        baZiTipDialog.show();
    }

    public void syncV3Order() {
        String userId = LoginMsgHandler.getInstance().getUserId3();
        boolean isSyncV3Order = SharedPreferencesUtils.getInstance().getSyncV3Order();
        // Nothing is sent when there is no user id or the V3 order sync has already been recorded.
        if (TextUtils.isEmpty(userId) || isSyncV3Order) {
            return;
        }
        PayRequest.reqBindAccount(BaseApplication.getInstance(), "TagsV3SyncOrder", userId, new OnDataCallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean result) {
                // The result is stored as it arrives, so a false result leaves the sync to run
                // again on the next call.
                SharedPreferencesUtils.getInstance().setSyncV3Order(result);
            }
        });
    }
}
