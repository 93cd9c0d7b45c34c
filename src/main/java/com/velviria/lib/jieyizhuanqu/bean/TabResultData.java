package com.velviria.lib.jieyizhuanqu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One result tab ("testing_result" of the result response): its name and its result items.
 */
public class TabResultData {

    @SerializedName("tab_name")
    private String tabName;
    @SerializedName("data")
    private ResultData[] data;

    public String getTabName() {
        return tabName;
    }

    public ResultData[] getData() {
        return data;
    }
}
