package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 记录分组的接口返回
 */
public class RecordGroupModel implements Serializable {
}
