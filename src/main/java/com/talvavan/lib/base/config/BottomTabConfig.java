package com.talvavan.lib.base.config;

/**
 * The online parameter that says which bottom tab the main screen opens on, by version and channel.
 */
public class BottomTabConfig {

    private static final String CONFIG_KEY = "main_bottom_tab_config";

    public static String getConfigKey() {
        return CONFIG_KEY;
    }
}
