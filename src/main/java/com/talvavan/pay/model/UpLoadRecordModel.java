package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 批量上传的一条记录
 */
public class UpLoadRecordModel implements Serializable {
}
