/*
 * Groups callback interfaces for contact network operations. Each extends BaseResultListener, so
 * every operation shares one onError path, and each adds its own success callback. Fetch and
 * token-based create also report onFreshLogin, and fetch reports onEmpty separately from success.
 */
package oms.mmc.app.eightcharacters.net.base;

import oms.mmc.app.eightcharacters.entity.bean.ObtainContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;

public interface ContactResultListener {

    /**
     * Base
     */
    interface BaseResultListener {
        void onError();
    }

    /**
     * 获取联系人信息
     */
    interface ObtainResultListener extends BaseResultListener {
        void onObtainResultSuccess(ObtainContactBean bean);
        void onFreshLogin();
        void onEmpty();
    }

    /**
     * 创建联系人信息
     */
    interface CreateResultListener extends BaseResultListener {
        void onCreateResultSuccess(ResponseContactBean bean);
    }

    /**
     * 创建联系人 new token
     */
    interface CreateResultTokenListener extends BaseResultListener {
        void onCreateResultSuccess(ResponseContactBean bean);
        void onFreshLogin();
    }

    /**
     * 删除联系人信息
     */
    interface DeleteResultListener extends BaseResultListener {
        /**
         * On success, returns the id string of the removed contact.
         */
        void onDeleteResultSuccess(String id);
    }

    /**
     * 同步联系人信息
     */
    interface SyncUserResultListener extends BaseResultListener {
        void onSyncResultListener();
    }
}
