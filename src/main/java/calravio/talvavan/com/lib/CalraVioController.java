/*
 * Fetches the operations slot list through NetUtil and parses the answer. It separates out the
 * floating entry and keeps the most recent one for getXuanFuData. The test flag, account name,
 * secret and click handler are not stored here; they are read from CalraVioManager on every call.
 */
package calravio.talvavan.com.lib;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.myInterface.ClickItemInterface;
import calravio.talvavan.com.lib.myInterface.GetListInterface;
import calravio.talvavan.com.lib.utils.NetUtil;

/**
 * 运营位列表的请求与数据, with the account, test flag and click handler of CalraVioManager.
 */
public class CalraVioController {

    /**
     * Type 9 has no list layout in CalraVioAdapter: it is the floating (悬浮) entry.
     */
    public static final int TYPE_XUAN_FU = 9;

    /**
     * Replaced by every successful parseList, and set to null when the answer has no type 9 entry.
     * A parse that throws leaves the previous value in place.
     */
    private CalraVioEntity xuanFuData;

    private static class InstanceHolder {
        /**
         * The holder class is loaded only on the first getInstance call, which gives lazy,
         * thread-safe creation of the single instance.
         */
        private static final CalraVioController INSTANCE = new CalraVioController();
    }

    private CalraVioController() {
    }

    public static CalraVioController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isTest() {
        return CalraVioManager.getInstance().isDebugMode();
    }

    public String getUserName() {
        return CalraVioManager.getInstance().getAppTag();
    }

    public String getSecret() {
        return CalraVioManager.getInstance().getApiKey();
    }

    public ClickItemInterface getClickItemInterface() {
        return CalraVioManager.getInstance().getClickItem();
    }

    public CalraVioEntity getXuanFuData() {
        return xuanFuData;
    }

    public void getList(Context context, String location, final GetListInterface listInterface) {
        NetUtil.getCalraVioList(context, location, null, new CalraVioCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                // A cached answer goes through the same parsing and callbacks as a network answer.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                List<CalraVioEntity> list;
                try {
                    // Any failure, such as invalid JSON or a missing "data" array, goes to onFail
                    // with the exception message. The return then keeps onSuccess from also being
                    // called.
                    list = parseList(response.body());
                } catch (Exception e) {
                    listInterface.onFail(e.getMessage());
                    return;
                }
                listInterface.onSuccess(list);
            }

            @Override
            public void onError(Response<String> response) {
                // The base callback's handling runs first. Only then does the listener get the
                // message, or "" when the response carries no exception.
                super.onError(response);
                Throwable exception = response.getException();
                listInterface.onFail(exception == null ? "" : exception.getMessage());
            }
        });
    }

    /**
     * The answer holds the slots in "data"; the floating entry is kept apart from the list.
     */
    List<CalraVioEntity> parseList(String body) throws Exception {
        // Only the "data" array is parsed. Other fields in the answer are ignored.
        String data = new JSONObject(body).getJSONArray("data").toString();
        List<CalraVioEntity> all = new Gson().fromJson(data, new TypeToken<List<CalraVioEntity>>() {
        }.getType());
        List<CalraVioEntity> list = new ArrayList<>();
        CalraVioEntity xuanFu = null;
        // Example: data with types 1, 9 and 2 gives a list of the type 1 and type 2 entries, and
        // the type 9 entry becomes the floating entry. If there are several type 9 entries, the
        // last one wins, and none of them reach the list.
        for (CalraVioEntity entity : all) {
            if (entity.getType() == TYPE_XUAN_FU) {
                xuanFu = entity;
            } else {
                list.add(entity);
            }
        }
        // This is assigned only after the whole loop has run, so getXuanFuData never sees a
        // half-parsed state.
        xuanFuData = xuanFu;
        return list;
    }
}
