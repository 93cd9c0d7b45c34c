/*
 * Response body holding a single RecordModel in data, read-only after parsing.
 */
package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 修改记录的接口返回，data为修改后的记录
 */
public class RecordResultModel implements Serializable {

    private RecordModel data;

    public RecordModel getData() {
        return data;
    }
}
