/*
 * Parses a response into a RecordResultModel, fills the named fields of the record returned by its
 * getData, and hands back the wrapper itself.
 */
package com.talvavan.pay.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.talvavan.pay.model.RecordResultModel;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class SingleRecordUpdateCallback extends AbsCallback<RecordResultModel> {
    @Override
    public RecordResultModel convertResponse(Response response) throws Throwable {
        RecordResultModel result;
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            Gson gson = GsonUtils.getGson();
            JsonReader reader = new JsonReader(body.charStream());
            result = gson.fromJson(reader, new TypeToken<RecordResultModel>() {
            }.getType());
            // If the wrapper has no data, the null reaches addRecordAttribute, whose catch absorbs
            // the failure, so the wrapper is still returned.
            if (result != null) RecordParseUtil.addRecordAttribute(result.getData());
        } finally {
            response.close();
        }

        return result;
    }
}
