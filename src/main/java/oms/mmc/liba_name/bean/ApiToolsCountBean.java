package oms.mmc.liba_name.bean;

import java.io.Serializable;

/**
 * Reply of /qmjm/app/select/count: the free uses left for each tool, keyed as FreeFuncType's
 * paramsForApi.
 */
public class ApiToolsCountBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public int name_analysis;
        public int repetition;
    }
}
