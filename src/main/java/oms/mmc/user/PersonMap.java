/*
 * A serializable saved person: fixed fields set once through newInstance, plus a HashMap of extra
 * typed values. Birth date parts are read from dateTime through a fresh Calendar. A CRC32
 * fingerprint of name, gender and dateTime identifies the person.
 */
package oms.mmc.user;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;

import oms.mmc.encryption.CRC32;

/**
 * 本地保存的一个人：姓名、性别（1 男，0 女）、出生时间，其余资料按键值存放
 */
public class PersonMap implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Extra values of mixed types. The typed getters return null or the default when the key is
     * absent or holds another type.
     */
    private final HashMap<String, Object> data = new HashMap<>();
    private String name;
    private int gender;
    private long dateTime;
    private int type;
    private String appId;

    public static PersonMap newInstance(String name, int gender, long dateTime, int type, String appId) {
        PersonMap map = new PersonMap();
        map.name = name;
        map.gender = gender;
        map.dateTime = dateTime;
        map.type = type;
        map.appId = appId;
        return map;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public long getDateTime() {
        return dateTime;
    }

    public int getType() {
        return type;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * 由姓名、性别和出生时间得出的标识，同一个人的订单以它对应
     */
    public String getFingerPrint2() {
        try {
            // The parts are joined with "|" and encoded as UTF-8, for example "A|1|1000". So the
            // same name, gender and birth time give the same value, and type, appId and extra
            // values have no effect.
            return CRC32.getCheckSumData((name + "|" + gender + "|" + dateTime).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A new Calendar per call in the device's default time zone, so the year, month, day and hour
     * follow the device's zone.
     */
    private Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        return calendar;
    }

    public int getYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /**
     * 1 到 12
     */
    public int getMonthOfYear() {
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        return getCalendar().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return getCalendar().get(Calendar.HOUR_OF_DAY);
    }

    public void putString(String key, String value) {
        data.put(key, value);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putBoolean(String key, boolean value) {
        data.put(key, value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = data.get(key);
        // A stored value of another type, such as the String "true", gives the default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
