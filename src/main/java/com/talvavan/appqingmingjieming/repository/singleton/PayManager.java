/*
 * Keeps one lazily created PayManager that fetches the pay tab from the core name service once and
 * then serves it from memory. The service is looked up in the constructor, so it is read only on
 * the first getInstance call.
 */
package com.talvavan.appqingmingjieming.repository.singleton;

import android.app.Activity;

import com.talvavan.lib.base.name.bean.ApiPayListBean;
import com.talvavan.lib.base.name.bean.ApiPayTab;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;

public class PayManager {

    public interface CallBack
    {
        void Success(ApiPayListBean payMsg);
    }

    public interface CallBack2
    {
        void Success(ApiPayTab payTab);
    }

    private static PayManager instance;
    private CoreNameService coreNameService;
    private ApiPayTab cachedPayTab;


    private PayManager() {
        this.coreNameService = ServiceManager.getInstance().getCoreNameService();
    }

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * 获取支付 tab，已缓存时直接返回缓存
     */
    public void requestPayTab(Activity activity , final CallBack2 callBack) {
        // A cache hit calls back at once, on the caller's thread. On a miss, the callback fires
        // only if the service exists and returns an ApiPayTab; otherwise it is never called. Once
        // stored, the tab is returned for every later request.
        if(cachedPayTab != null) {
            callBack.Success(cachedPayTab);
        } else {
            if (coreNameService != null) {
                coreNameService.getPayMsg(activity, new DataCallBack() {
                    @Override
                    public void get(Object o) {
                        if (o instanceof ApiPayTab) {
                            PayManager.this.cachedPayTab = (ApiPayTab)o;
                            callBack.Success(PayManager.this.cachedPayTab);
                        }
                    }
                });
            }
        }
    }

}
