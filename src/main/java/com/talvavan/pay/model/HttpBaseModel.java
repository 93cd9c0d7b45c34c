package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 支付接口返回数据的基类
 */
public class HttpBaseModel implements Serializable {
}
