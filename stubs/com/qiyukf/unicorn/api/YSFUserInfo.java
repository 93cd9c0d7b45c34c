// Stand-in for the Qiyu Unicorn customer-service SDK (not served): the user shown to the service staff;
// data is a JSON array of {key, value} rows.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;
    public String data;
}
