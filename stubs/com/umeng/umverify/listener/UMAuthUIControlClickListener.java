// Stand-in for Umeng verify's UMAuthUIControlClickListener (com.umeng.umsdk:uverify, a sign-in
// service, not served): clicks on the login page's controls.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
