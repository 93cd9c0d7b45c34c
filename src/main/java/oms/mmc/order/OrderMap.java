/*
 * Holds one saved order as a serializable map of typed values, tagged with the fingerPrint and
 * appId given to newInstance; each typed getter returns what the matching put stored and otherwise
 * falls back to a default.
 */
package oms.mmc.order;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 本地保存的一个订单：订单数据按键值存放，fingerPrint标识订单所属的人，appId标识应用
 */
public class OrderMap implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The setters store only String, Boolean and int[] values, all serializable, so the whole
     * object can be written out.
     */
    private final HashMap<String, Object> data = new HashMap<>();
    private String fingerPrint;
    private String appId;

    public static OrderMap newInstance(String fingerPrint, String appId) {
        OrderMap map = new OrderMap();
        map.fingerPrint = fingerPrint;
        map.appId = appId;
        return map;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public String getAppId() {
        return appId;
    }

    public String getOrderId() {
        return getString("orderId", null);
    }

    public void putString(String key, String value) {
        data.put(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = data.get(key);
        // A missing key and a value of another type both yield defaultValue, e.g. a Boolean stored
        // under the key gives the default here.
        return value instanceof String ? (String) value : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        data.put(key, value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = data.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void putIntArray(String key, int[] value) {
        data.put(key, value);
    }

    public int[] getIntArray(String key) {
        Object value = data.get(key);
        // Returns the stored array itself, so changes to it change the order.
        return value instanceof int[] ? (int[]) value : null;
    }
}
