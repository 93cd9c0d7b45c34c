// Stand-in for Huawei IAP (com.huawei.hms:iap, not served): the answer to isEnvReady, which this stand-in never gives.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
