/*
 * Keeps a cached response valid only until the calendar day changes, judged in the default time
 * zone of Calendar.getInstance(). The expiry length the library passes in is ignored.
 */
package com.talvavan.pay.http;

import com.lzy.okgo.cache.policy.NoneCacheRequestPolicy;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;

public class DayCachePolicy<T> extends NoneCacheRequestPolicy<T> {

    public DayCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public boolean cacheExpire(long cacheTime, long cacheExpire, long now) {
        // Compares dates, not elapsed time. An entry cached at 23:59 and read at 00:01 the next
        // day is expired after two minutes, while one cached at 00:01 and read at 23:59 the same
        // day is not.
        return !isSameDay(now, cacheTime);
    }


    public static boolean isSameDay(long currentTime, long cacheTime) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.clear();
        currentCalendar.setTimeInMillis(currentTime);
        Calendar cacheCalendar = Calendar.getInstance();
        cacheCalendar.clear();
        cacheCalendar.setTimeInMillis(cacheTime);
        return isSameDay(currentCalendar, cacheCalendar);
    }

    public static boolean isSameDay(Calendar currentCalendar, Calendar cacheCalendar) {
        boolean isSameYear = currentCalendar.get(Calendar.YEAR) == cacheCalendar.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && currentCalendar.get(Calendar.MONTH) == cacheCalendar.get(Calendar.MONTH);
        return isSameMonth && currentCalendar.get(Calendar.DAY_OF_MONTH) == cacheCalendar.get(Calendar.DAY_OF_MONTH);
    }
}
