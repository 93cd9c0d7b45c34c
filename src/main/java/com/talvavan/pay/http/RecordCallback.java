/*
 * Parses a response into a ResultModel holding records, then fills each record's named fields from
 * its generic attribute list via RecordParseUtil before returning it.
 */
package com.talvavan.pay.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RecordCallback extends AbsCallback<ResultModel<RecordModel>> {


    @Override
    public ResultModel<RecordModel> convertResponse(Response response) throws Throwable {
        ResultModel<RecordModel> result;
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            Gson gson = GsonUtils.getGson();
            JsonReader reader = new JsonReader(body.charStream());
            // The anonymous TypeToken keeps the nested generic type ResultModel<RecordModel>,
            // which a plain class literal would erase.
            result = gson.fromJson(reader, new TypeToken<ResultModel<RecordModel>>() {
            }.getType());
            // Failures while filling attributes are swallowed, so the parsed result is still
            // returned; a null or empty list skips the loop.
            try {
                if (null != result && null != result.getList() && !result.getList().isEmpty()) {
                    List<RecordModel> list = result.getList();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecordModel model = list.get(i);
                        RecordParseUtil.addRecordAttribute(model);
                    }
                }
            } catch (Exception e) {

            }

        } finally {
            response.close();
        }

        return result;
    }
}
