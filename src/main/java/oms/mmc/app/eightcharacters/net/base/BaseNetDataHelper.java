/*
 * Declares the abstract network contract for the eight-characters feature, on top of BaseNetData.
 * The four contact operations (create, sync, obtain, delete) report results through
 * ContactResultListener callbacks. The three order queries return results directly and are
 * declared to throw Exception, so callers must handle failures.
 */
package oms.mmc.app.eightcharacters.net.base;

import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.ResultModel;

import okhttp3.Response;

import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean;
import oms.mmc.app.eightcharacters.entity.bean.ReqContactBean;

/**
 * 八字网络接口
 */

public abstract class BaseNetDataHelper implements BaseNetData {
    public abstract void createContacts(ReqContactBean reqContactBean, ContactResultListener.CreateResultTokenListener listener);

    public abstract void syncContacts(ContactResultListener.SyncUserResultListener listener);

    public abstract void obtainContacts(ContactResultListener.ObtainResultListener listener);

    public abstract void deleteContacts(String uuid, ContactResultListener.DeleteResultListener listener);

    public abstract ResultModel<PayOrderModel> requestV3Orders(int pkey) throws Exception;

    public abstract BaZiV1V3OrderBean requestCompateOrder(int pkey) throws Exception;

    /**
     * Returns the raw OkHttp Response, which leaves reading and closing the body to the caller.
     */
    public abstract Response obtainDaDeOrderList(int dateType, String oldToken) throws Exception;
}
