/*
 * Groups settings shared by the almanac widget; Country maps a stored region index to an enum
 * value.
 */
package oms.mmc.plug.widget.data;

/**
 * 万年历插件共用的设置
 */
public interface CommonData {

    interface Settings {

        /**
         * 地区设置（PreferenceHelper.getRegion），顺序同 R.array.alc_setting_region
         */
        enum Country {
            CN,
            HK,
            TW,
            OTHER;

            /**
             * 大于 2 的序号都是 OTHER
             */
            public static Country valueOf(int index) {
                Country[] values = values();
                // Negative indexes also fall back to OTHER, so -1 gives OTHER while 1 gives HK.
                return index >= 0 && index < values.length ? values[index] : OTHER;
            }
        }
    }
}
