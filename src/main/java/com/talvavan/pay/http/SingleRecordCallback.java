/*
 * Parses a response holding one RecordModel and fills its named fields from its attribute list
 * before returning it. An absent body or a null parse gives null.
 */
package com.talvavan.pay.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.talvavan.pay.model.RecordModel;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class SingleRecordCallback extends AbsCallback<RecordModel> {
    @Override
    public RecordModel convertResponse(Response response) throws Throwable {
        RecordModel result;
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            Gson gson = GsonUtils.getGson();
            JsonReader reader = new JsonReader(body.charStream());
            result = gson.fromJson(reader, new TypeToken<RecordModel>() {
            }.getType());
            if (null != result) {
                // addRecordAttribute catches its own errors, so a bad attribute list cannot turn a
                // successful parse into a failure here.
                RecordParseUtil.addRecordAttribute(result);
            }
        } finally {
            response.close();
        }

        return result;
    }
}
