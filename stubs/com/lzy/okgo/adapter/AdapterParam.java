// Stand-in for OkGo's AdapterParam (company fork of OkGo 3, not served).
package com.lzy.okgo.adapter;

public class AdapterParam {
    public boolean isSyncRequest;
}
