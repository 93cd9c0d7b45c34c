package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * Answer to creating an archive: the status code and the new archive's ids.
 */
public class ApiResultArchivesBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String unique_id;

        public String getId() {
            return id;
        }

        public String getUnique_id() {
            return unique_id;
        }
    }
}
