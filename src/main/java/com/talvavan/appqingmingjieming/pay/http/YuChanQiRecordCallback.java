/*
 * Turns an HTTP response into a ResultModel of ForecastRecordModel records for OkGo. The shared
 * Gson instance parses the body. Then, for each record, the key/value pairs in the "list" array of
 * its attributes are copied into typed fields through the matching setters. Only the conversion
 * step is defined here, so a subclass must supply the remaining callback methods that receive the
 * converted model.
 */
package com.talvavan.appqingmingjieming.pay.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.talvavan.lib.base.name.bean.ForecastRecordModel;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class YuChanQiRecordCallback extends AbsCallback<ResultModel<ForecastRecordModel>> {
    @Override
    public ResultModel<ForecastRecordModel> convertResponse(Response response) throws Throwable {
        ResultModel<ForecastRecordModel> model;
        ResponseBody body = response.body();
        // With no body there is nothing to parse, so null is handed back to OkGo before the try
        // block is entered.
        if (body == null) {
            return null;
        }
        try {
            // The reader streams directly from the body's character stream, so the body can be
            // consumed only once, by the fromJson call below.
            JsonReader jsonReader = new JsonReader(body.charStream());
            // The anonymous TypeToken keeps the full generic type, so Gson builds
            // ForecastRecordModel items for the list instead of generic maps. Syntax errors thrown
            // here are not caught in this method and pass to OkGo once the finally block has run.
            model = GsonUtils.getGson().fromJson(jsonReader, new TypeToken<ResultModel<ForecastRecordModel>>() {
            }.getType());
            if (model != null) {
                // This catch covers failures outside the per-pair catch, such as a "list" entry
                // that is not an array. Such a failure stops copying for that record and every
                // later one, but the model is still returned.
                try {
                    // A null or empty list needs no flattening, so the parsed model is returned
                    // unchanged.
                    if (model.getList() != null && !model.getList().isEmpty()) {
                        List<ForecastRecordModel> lists = model.getList();
                        for (int i = 0, size = lists.size();
                             i < size; i++) {
                            ForecastRecordModel recordModel = lists.get(i);
                            // The attributes stay as raw JSON on the record; the steps below only
                            // copy selected pairs from them into typed fields.
                            JsonObject attributes = recordModel.getAttributes();
                            if (attributes != null) {
                                JsonArray array = attributes.getAsJsonArray("list");
                                // A missing or empty "list" leaves the record's typed fields as
                                // Gson set them.
                                if (array != null && array.size() > 0) {
                                    for (int ii = 0; ii < array.size(); ii++) {
                                        try {
                                        JsonElement jsonElement = array.get(ii);
                                        // Elements that are not objects are skipped without an
                                        // error.
                                        if (jsonElement.isJsonObject()) {
                                            JsonObject tempObject = (JsonObject) jsonElement;
                                            // Each element needs both "key" and "value". If one is
                                            // absent, get returns null and the call throws, and
                                            // that pair is skipped.
                                            String key = tempObject.get("key").getAsString();
                                            String value = tempObject.get("value").getAsString();
                                            // Keys are matched exactly, and keys not listed below
                                            // are ignored. For example,
                                            // {"key":"gender","value":"1"} leads to
                                            // setGender("1"). If the same key appears twice, the
                                            // later value wins.
                                            if ("name".equals(key)) {
                                                recordModel.setName(value);
                                            } else if ("family_name".equals(key)) {
                                                recordModel.setFamilyName(value);
                                            } else if ("gender".equals(key)) {
                                                recordModel.setGender(value);
                                            } else if ("birthday".equals(key)) {
                                                recordModel.setBirthday(value);
                                            } else if ("calendar_type".equals(key)) {
                                                recordModel.setCalendarType(value);
                                            } else if ("timezone".equals(key)) {
                                                // Integer.parseInt throws NumberFormatException on a
                                                // non-integer value such as "8.0". That pair is then
                                                // skipped and copying continues with the rest.
                                                recordModel.setTimezone(Integer.parseInt(value));
                                            } else if ("default_hour".equals(key)) {
                                                recordModel.setDefaultHour(value);
                                            } else if ("relation".equals(key)) {
                                                recordModel.setRelation(value);
                                            } else if ("male_name".equals(key)) {
                                                recordModel.setMaleName(value);
                                            } else if ("male_birthday".equals(key)) {
                                                recordModel.setMaleBirthday(value);
                                            } else if ("male_calendar_type".equals(key)) {
                                                recordModel.setMaleCalendarType(value);
                                            } else if ("male_default_hour".equals(key)) {
                                                recordModel.setMaleDefaultHour(value);
                                            } else if ("male_timezone".equals(key)) {
                                                // The parse step works the same as for "timezone".
                                                // For example, "8" sets 8, while "+8:00" throws and
                                                // leaves that field unchanged.
                                                recordModel.setMaleTimezone(Integer.parseInt(value));
                                            } else if ("female_name".equals(key)) {
                                                recordModel.setFemaleName(value);
                                            } else if ("female_birthday".equals(key)) {
                                                recordModel.setFemaleBirthday(value);
                                            } else if ("female_calendar_type".equals(key)) {
                                                recordModel.setFemaleCalendarType(value);
                                            } else if ("female_default_hour".equals(key)) {
                                                recordModel.setFemaleDefaultHour(value);
                                            } else if ("female_timezone".equals(key)) {
                                                recordModel.setFemaleTimezone(Integer.parseInt(value));
                                            } else if ("birthday_yuchanqi".equals(key)) {
                                                // This key sets the record's forecast birthday
                                                // field, which is separate from the plain "birthday"
                                                // key.
                                                recordModel.setForecastBirthday(value);
                                            }
                                        }
                                        } catch (RuntimeException e) {
                                            // A malformed pair is skipped; the remaining pairs and records are still copied.
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        } finally {
            // This runs after fromJson has finished reading the stream, whether parsing succeeded
            // or threw.
            response.close();
        }
        // Each returned record keeps its raw attributes, plus every typed field that was copied
        // from them.
        return model;
    }
}
