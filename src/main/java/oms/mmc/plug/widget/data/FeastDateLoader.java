/*
 * Reads one region's holiday lines for a given year from the asset text file h<year>.txt. Lines
 * containing ### are section headers. Lines are collected while the latest header contains the
 * region's name from the alc_setting_region array. Any exception is printed, and the lines
 * collected so far are returned, so the result is never null.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import lib.common.base.log.Logger;
import oms.mmc.c.almanac.pref.PreferenceHelper;
import oms.mmc.plug.widget.modul.R;

/**
 * 获取一年中的假日，用来对比这一天是否在某个假日范围之内
 *
 */
public class FeastDateLoader implements CommonData {

    public static List<String> loadFeastDates(Context context, int year) {
        List<String> feastDates = new ArrayList<String>();
        InputStream is = null;
        try {
            int regionId = PreferenceHelper.getRegion(context);
            // Regions below 3 always get an empty list, which matches fillFestivals replacing
            // library festivals only for regions above 2.
            if (year > 2016 && year < 2015 || regionId < 3) {
                Logger.debug("[feast date] 不在时间范围内~");
                return feastDates;
            }
            String[] regions = context.getResources().getStringArray(R.array.alc_setting_region);
            String filePath = "h" + year + ".txt";
            Logger.debug("[feast date] filePath：" + filePath);
            is = context.getAssets().open(filePath);
            if (is == null) {
                Logger.debug("[feast date] is null");
            }
            Logger.debug("[feast date] country:" + regions[regionId]);
            boolean inRegionSection = false;
            // Decoded with the platform default charset, since no charset is given.
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            String lineStr = "";
            // Lines before the first header are skipped, and lines from every matching section are
            // kept in file order.
            while ((lineStr = reader.readLine()) != null) {
                if (lineStr.contains("###")) {
                    Logger.debug("[feast date] Tag" + lineStr);
                    if (lineStr.contains(regions[regionId])) {
                        inRegionSection = true;
                    } else {
                        inRegionSection = false;
                    }
                    continue;
                }
                if (inRegionSection) {
                    feastDates.add(lineStr);
                    Logger.debug("[feast date]" + lineStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return feastDates;
    }
}
