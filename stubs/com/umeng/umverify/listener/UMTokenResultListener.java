// Stand-in for Umeng verify's UMTokenResultListener (com.umeng.umsdk:uverify, a sign-in service,
// not served).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
