/*
 * Holds a tab configuration read by Gson: one default version entry plus a list of special version
 * entries. Each entry gives a version name, a list of channel-to-tab pairs and a default tab. All
 * types are Serializable, so a parsed config can travel in an Intent or Bundle extra. Fields
 * without @SerializedName are read from JSON keys equal to their Java names.
 */
package com.talvavan.appqingmingjieming.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainTabConfig implements Serializable {

    /**
     * Read from the snake_case key; if the key is absent, Gson leaves this field null.
     */
    @SerializedName("default_version")
    private VersionBean defaultVersion;
    @SerializedName("special_version")
    private List<VersionBean> specialVersion;

    public VersionBean getDefaultVersion() {
        return defaultVersion;
    }

    public void setDefaultVersion(VersionBean defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public List<VersionBean> getSpecialVersion() {
        return specialVersion;
    }

    public void setSpecialVersion(List<VersionBean> specialVersion) {
        this.specialVersion = specialVersion;
    }

    public static class VersionBean implements Serializable{

        private String versionName;
        private List<ChannelBean> channel;
        @SerializedName("default_tab")
        private String defaultTab;

        public List<ChannelBean> getChannel() {
            return channel;
        }

        public void setChannel(List<ChannelBean> channel) {
            this.channel = channel;
        }

        public String getDefaultTab() {
            return defaultTab;
        }

        public void setDefaultTab(String defaultTab) {
            this.defaultTab = defaultTab;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
        /**
         * One channel-to-tab pair; both values come from the keys "channelName" and "tabName".
         */
        public static class ChannelBean implements Serializable{

            private String channelName;
            private String tabName;

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }
        }
    }
}
