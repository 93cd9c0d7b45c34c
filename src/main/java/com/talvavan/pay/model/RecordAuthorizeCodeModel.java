package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 记录授权码的接口返回
 */
public class RecordAuthorizeCodeModel implements Serializable {
}
