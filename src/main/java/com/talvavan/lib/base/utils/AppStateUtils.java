/*
 * Keeps two flags and a start/end timestamp pair in UserPreferences, and derives one flag from
 * elapsed time. clearTimer records a start time and resetState records an end time; checkUsageTime
 * then sets the flag read by isEnabled when the two are at least 6000 ms apart. finishAndReset
 * sets the other flag, read by isFlagSet, and restarts the timer.
 */
package com.talvavan.lib.base.utils;

import java.util.Calendar;

public class AppStateUtils {


    public static void resetState(){
        UserPreferences.getInstance().updateEndTime();
    }

    public static boolean isFlagSet(){
        return UserPreferences.getInstance().isGoMarketing();
    }


    /**
     * Example: start 1000 and end 7500 give 6500 ms, so setFlagS(true) runs and true is returned;
     * a 5999 ms gap returns false and leaves the flag as it was.
     */
    public static boolean checkUsageTime(){
        long startTime = UserPreferences.getInstance().getStartTime();
        long endTime = UserPreferences.getInstance().getEndTime();
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(startTime);
        Calendar.getInstance().setTimeInMillis(endTime);

        //时间6秒
        if ((endTime-startTime)>=6000){
            setFlagS(true);
            return true;
        }
        return false;

    }

    public static boolean isEnabled(){
        return UserPreferences.getInstance().isCommented();
    }


    public static void finishAndReset(){
        setFlagV(true);
        clearTimer();
    }

    public static void setFlagV(boolean isVals){
        UserPreferences.getInstance().setGoMarketing(isVals);
    }

    public static void setFlagS(boolean isVals){
        UserPreferences.getInstance().setCommented(isVals);
    }

    public static void clearTimer(){
        UserPreferences userPreferences = UserPreferences.getInstance();
        userPreferences.updateStartTime();
    }


}
