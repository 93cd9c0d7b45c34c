/*
 * Turns ContactApi's HTTP callbacks into ContactResultListener events for creating, deleting,
 * listing and syncing contacts. Account binding and order syncing are driven by flags kept in
 * AppPrefs. Binding state is the isBindAcc flag, set by startSyncUser, and order-sync state is
 * held in isSyncJieyi and isOrderV3, so each sync is skipped once its flag records success. A
 * contact list from the server can replace the local contact and order tables through
 * ContactControl and OrderControl. showBindDialog links this to a waiting dialog through
 * SyncDialogListener, and every listener argument is checked for null before use.
 */
package oms.mmc.app.eightcharacters.api;

import android.app.Application;
import android.text.TextUtils;

import com.talvavan.lib.base.utils.AppPrefs;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.order.OrderApi;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.OrderControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.converter.ObtainContactConvert;
import oms.mmc.app.eightcharacters.converter.OrderTitleHelper;
import oms.mmc.app.eightcharacters.converter.OrderWrapperConvert;
import oms.mmc.app.eightcharacters.dialog.WaitingDialog;
import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean;
import oms.mmc.app.eightcharacters.entity.bean.ObtainContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseServicesBean;
import oms.mmc.app.eightcharacters.net.base.AbstractNetData;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.tools.UserTools;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactManager extends AbstractNetData {

    /**
     * Holder idiom: the instance is created when SingletonHolder is initialised on the first
     * getInstance call, and class initialisation makes this thread-safe without locks.
     */
    private static final class SingletonHolder{
        private static final ContactManager instance = new ContactManager();
    }

    private ContactApi contactApi;

    private ContactManager(){
        contactApi = ContactApi.getInstance();
    }

    public static final ContactManager getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * A 401 from response.code() asks the caller to log in again; any other error calls onError.
     * Success requires a non-empty contact digest; otherwise onError is called.
     */
    public void createContactWithToken(String json, final ContactResultListener.CreateResultTokenListener listener){
        contactApi.createContact(json, new JsonCallback<ResponseContactBean>(){

            @Override
            public void onError(com.lzy.okgo.model.Response<ResponseContactBean> response) {
                super.onError(response);
                int code = response.code();
                if(code == 401){
                    if(listener != null) listener.onFreshLogin();
                }else{
                    if(listener != null) listener.onError();
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseContactBean> response) {
                ResponseContactBean responseBean = response.body();
                if(responseBean != null && !TextUtils.isEmpty(responseBean.getContact_digest())){
                    if(listener != null) listener.onCreateResultSuccess(responseBean);
                }else{
                    if(listener != null) listener.onError();
                }
            }
        });
    }

    /**
     * Success needs a JSON body whose deleted count is above zero. For example {"deleted":1} calls
     * onDeleteResultSuccess with the same digest, while {"deleted":0}, a missing deleted key or a
     * non-JSON body calls onError.
     */
    public void deleteContacts(final String digest, final ContactResultListener.DeleteResultListener listener){
        contactApi.deleteContact(digest, new DefaultCallback(){
            @Override
            public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                if(listener != null){
                    listener.onError();
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
                super.onSuccess(response);
                String json = (String) response.body();
                int delete = 0;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    delete = jsonObject.getInt("deleted");
                    if(delete > 0){
                        if(listener != null){
                            listener.onDeleteResultSuccess(digest);
                        }
                    }else{
                        if(listener != null){
                            listener.onError();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(listener != null){
                        listener.onError();
                    }
                }
            }
        });
    }

    /**
     * A 401 calls onFreshLogin and other errors call onError. A success with no body, no contact
     * list or an empty list calls onEmpty instead of onObtainResultSuccess.
     */
    public void obtainContacts(final ContactResultListener.ObtainResultListener listener){
        contactApi.getContactsList(new JsonCallback<ObtainContactBean>(){

            @Override
            public void onError(com.lzy.okgo.model.Response<ObtainContactBean> response) {
                super.onError(response);
                int code = response.code();
                if(code == 401){
                    if(listener != null) listener.onFreshLogin();
                }else{
                    if(listener != null) listener.onError();
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ObtainContactBean> response) {
                ObtainContactBean contactBean = response.body();
                if(contactBean == null || contactBean.getContacts() == null || contactBean.getContacts().isEmpty()){
                    if(listener != null) listener.onEmpty();
                }else{
                    if(listener != null) listener.onObtainResultSuccess(contactBean);
                }
            }
        });
    }

    /**
     * An empty or missing server list leaves local data untouched and reports onError, after
     * notifying when saveInLocal is set. A non-empty list replaces the local data and reports
     * onObtainResultSuccess with null rather than the fetched bean.
     */
    public void syncContacts(final boolean saveInLocal, final ContactResultListener.ObtainResultListener listener){
        contactApi.getContactsList(new JsonCallback<ObtainContactBean>(){

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ObtainContactBean> response) {
                List<ContactWrapper> contactList = new ArrayList<>();

                ObtainContactBean obtainContactBean = response.body();
                if(obtainContactBean == null || obtainContactBean.getContacts() == null || obtainContactBean.getContacts().isEmpty()){
                    if(saveInLocal){
                        UserTools.notifyUserUpdated();
                    }
                    if(listener != null) {
                        listener.onError();
                    }
                }else{
                    // Order matters: every local contact except the fixed example identifier is
                    // deleted before anything is saved. The stored set then matches the server
                    // list plus that one kept contact, instead of being a merge.
                    List<ObtainContactBean.ContactsBean> contactsBeanList = obtainContactBean.getContacts();
                    ObtainContactConvert contactConvert = new ObtainContactConvert();
                    OrderWrapperConvert orderConvert = new OrderWrapperConvert();
                    OrderTitleHelper orderTitleHelper = new OrderTitleHelper();
                    //删除多余联系人
                    ContactControl.getInstance(BaseApplication.getInstance()).deleteAllExcept("MMCEXAMPLE_666666");
                    //重置内存中的联系人
                    for(ObtainContactBean.ContactsBean contact : contactsBeanList){
                        ContactWrapper contactWrapper = contactConvert.beanConvertWrapper(contact);
                        List<ResponseServicesBean> servicesBeanList = contact.getServices();
                        if(servicesBeanList != null && servicesBeanList.size() > 0){
                            for(ResponseServicesBean service : servicesBeanList){
                                // Each service becomes an order that is saved at once and linked
                                // to its contact by contact_digest; the contacts themselves are
                                // collected and saved together after the loop.
                                OrderWrapper orderWrapper = orderConvert.buildOrder(service.getService(), orderTitleHelper, service.getExtend_info(), contact.getContact_digest());
                                OrderControl.getInstance(BaseApplication.getInstance()).saveOrder(orderWrapper);
                            }
                        }
                        contactList.add(contactWrapper);
                    }
                    //保存筛选后的联系人
                    ContactControl.getInstance(BaseApplication.getInstance()).saveContacts(contactList);
                    //通知刷新
                    if(saveInLocal){
                        UserTools.notifyUserUpdated();
                    }
                    if(listener != null) {
                        listener.onObtainResultSuccess(null);
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ObtainContactBean> response) {
                super.onError(response);
                if(listener != null){
                    listener.onError();
                }
            }
        });
    }

    /**
     * Unlike createContactWithToken, this does not treat 401 separately and does not check the
     * body, so onCreateResultSuccess may receive null or a bean with no digest.
     */
    public void createContactOnly(String json, final ContactResultListener.CreateResultListener listener){
        contactApi.createContact(json, new JsonCallback<ResponseContactBean>(){

            @Override
            public void onError(com.lzy.okgo.model.Response<ResponseContactBean> response) {
                super.onError(response);
                if(listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onSuccess(final com.lzy.okgo.model.Response<ResponseContactBean> response) {
                ResponseContactBean responseBean = response.body();
                if(listener != null) listener.onCreateResultSuccess(responseBean);
            }
        });
    }

    /**
     * 获取订单
     * @return BaZiV1V3OrderBean
     */
    public BaZiV1V3OrderBean getOrder(int page) throws IOException {
        // Blocks the calling thread on the network through ContactApi.getOrderList; an empty user
        // id leaves out the user_id parameter.
        String userId = LoginMsgHandler.getInstance().getUserId3();
        Application application = BaseApplication.getInstance();
        return contactApi.getOrderList(application, userId, page);
    }

    /**
     *  已经绑定过其他账号
     */
    public void showBindDialog(final WaitingDialog pd) {

        // The waiting dialog is shown before the asynchronous bind starts, and SyncDialogListener
        // dismisses it on either callback outcome.
        pd.show();
        pd.setMessage(R.string.bazi_hasbind_contact);
        //同步用户
        startSyncUser(new SyncDialogListener(this, pd));
        // 同步订单
        syncOrdersIfNeeded();

    }

    /**
     * 浅绑定
     */
    public void syncUser(final ContactResultListener.SyncUserResultListener syncUserResultListener){
        // When not logged in, nothing happens and the listener is not called; when already bound,
        // the listener is not called either. When logged in, the order-sync check runs every time.
        if(!LoginMsgHandler.getInstance().isLoggedIn()) {
            return;
        }
        if (!AppPrefs.getInstance().isBindAcc()) {
            startSyncUser(syncUserResultListener);
        }
        // 同步订单
        syncOrdersIfNeeded();
    }

    /**
     * 判断解疑订单 是否同步成功，不成功就同步一下
     */
    public void syncOrdersIfNeeded() {
        // isSyncJieyi is set in ContactApi.syncJieyiOrder's callback, so a sync that failed or has
        // not finished yet is sent again on the next call.
        boolean isSyncJiejiSuccess = AppPrefs.getInstance().isSyncJieyi();
        if (!isSyncJiejiSuccess) {
            contactApi.syncJieyiOrder();
        }
    }

    /**
     * isBindAcc becomes true only when the body parses as JSON with status ok. An HTTP error, any
     * other status or a parse failure goes to handleFailure, which clears the flag, calls onError
     * and records a failure event. If ContactApi.syncUser finds no user id, no request is sent and
     * no listener method runs.
     */
    public void startSyncUser(final ContactResultListener.SyncUserResultListener syncUserResultListener) {
        contactApi.syncUser(new DefaultCallback(){
            @Override
            public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                handleFailure();
            }

            private void handleFailure(){
                AppPrefs.getInstance().setBindAcc(false);
                if (syncUserResultListener != null) {
                    syncUserResultListener.onError();
                }
                // The analytics call is wrapped so that an exception from it cannot escape the
                // failure path.
                try {
                    MobclickAgent.onEvent(BaseApplication.getInstance(), WebConfig.TrackingEvents.baziSyncFail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
                super.onSuccess(response);
                try {
                    String json = (String)response.body();
                    JSONObject jsonObject = new JSONObject(json);
                    // optString gives an empty string when status is missing, and that counts as
                    // failure.
                    String status = jsonObject.optString("status");
                    if("ok".equals(status)) {
                        AppPrefs.getInstance().setBindAcc(true);
                        if (syncUserResultListener != null) {
                            syncUserResultListener.onSyncResultListener();
                        }
                        MobclickAgent.onEvent(BaseApplication.getInstance(), WebConfig.TrackingEvents.baziSyncSuccess);
                    } else {
                        handleFailure();
                    }
                } catch (Exception e) {
                    handleFailure();
                }
            }
        });
        // 把解疑订单同步到服务端
        syncOrdersIfNeeded();
    }

    /**
     * Binds V3 orders to the logged-in account only while isOrderV3 is false. The callback stores
     * the Boolean result, so a false result lets the next call try again.
     */
    public void syncV3Orders() {
        String userId = LoginMsgHandler.getInstance().getUserId3();
        boolean isSyncV3Order = AppPrefs.getInstance().isOrderV3();
        if (!TextUtils.isEmpty(userId) && !isSyncV3Order) {
            OrderApi.bindUserAccount(BaseApplication.getInstance(), "TagsV3SyncOrder", userId, new OnDataCallBack<Boolean>() {

                @Override
                public void onCallBack(Boolean success) {
                    if(success){

                    }
                    AppPrefs.getInstance().setOrderV3(success);
                }
            });
        }
    }


    /**
     * Cancels the given tags, such as TagsContactsList or TagSyncUser, through
     * ContactApi.cancelTag.
     */
    @Override
    public void requestCancle(String... tags) {
        contactApi.cancelTag(tags);
    }


}
