package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 批量上传的一个订单
 */
public class UploadOrderModel implements Serializable {
}
