/*
 * Holds the nickname reply as a list of DataBean entries, each pairing a name string with its
 * meaning string; every class is Serializable, so a whole reply can go into a Bundle or Intent
 * extra.
 */
package oms.mmc.liba_name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /qmjm/app/nickname: the suggested nicknames, each with its meaning.
 */
public class ApiNickNameBean implements Serializable {

    /**
     * Stays null until setData is called, so callers can get null as well as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String meaning;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }
    }
}
