/*
 * Copies values from a record's loosely typed attributes into its named fields. The attributes are
 * a JSON object whose "list" array holds entries like {"key":"gender","value":"1"}, and each known
 * key calls the matching setter. Keys cover one person, a male and female pair, and an A and B
 * pair. The three record callbacks in this package call it right after Gson parsing.
 */
package com.talvavan.pay.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvavan.pay.model.RecordModel;

/**
 * Stateless; its one method changes the model it is given and returns nothing, so callers see
 * results only through the model's getters.
 */
public class RecordParseUtil {
    // 添加属性
    public static void addRecordAttribute(RecordModel model) {
        // Any failure outside a single entry, such as a null model or a "list" member that is not
        // an array, ends the method quietly and leaves the model unfilled.
        try {
            JsonObject object = model.getAttributes();
            if (object != null) {
                // getAsJsonArray yields null when "list" is absent, and the next check treats that
                // like an empty list, so an attributes object without "list" is a no-op.
                JsonArray array = object.getAsJsonArray("list");
                if (null != array && !array.isEmpty()) {
                    int size = array.size();
                    for (int a = 0; a < size; a++) {
                        JsonElement jsonElement = array.get(a);
                        // Elements that are not objects, such as bare strings or numbers, are
                        // skipped silently.
                        if (jsonElement.isJsonObject()) {
                            JsonObject entry = (JsonObject) jsonElement;
                            try {
                            // If "key" or "value" is missing or JSON null, this throws and only
                            // this entry is skipped.
                            String key = entry.get("key").getAsString();
                            // getAsString also accepts JSON numbers and booleans, so a numeric
                            // value 8 is read as the string "8".
                            String value = entry.get("value").getAsString();
                            // Entries are applied in array order, and keys are case-sensitive.
                            // Unknown keys are ignored, and a repeated key overwrites, so
                            // [{"key":"name","value":"x"},{"key":"name","value":"y"}] leaves name
                            // "y".
                            if ("name".equals(key)) {
                                model.setName(value);
                            } else if ("family_name".equals(key)) {
                                model.setFamilyName(value);
                            } else if ("given_name".equals(key)) {
                                model.setGivenName(value);
                            } else if ("gender".equals(key)) {
                                model.setGender(value);
                            } else if ("birthday".equals(key)) {
                                model.setBirthday(value);
                            } else if ("calendar_type".equals(key)) {
                                model.setCalendarType(value);
                            } else if ("timezone".equals(key)) {
                                // Timezone values must be integer strings. A value such as "8.5"
                                // throws and only this entry is skipped.
                                model.setTimezone(Integer.parseInt((value)));
                            } else if ("default_hour".equals(key)) {
                                model.setDefaultHour(value);
                            } else if ("relation".equals(key)) {
                                model.setRelation(value);
                            } else if ("male_name".equals(key)) {
                                model.setMaleName(value);
                            } else if ("male_birthday".equals(key)) {
                                model.setMaleBirthday(value);
                            } else if ("male_calendar_type".equals(key)) {
                                model.setMaleCalendarType(value);
                            } else if ("male_default_hour".equals(key)) {
                                model.setMaleDefaultHour(value);
                            } else if ("male_timezone".equals(key)) {
                                // Like the plain timezone, the male, female, A and B timezone
                                // values go through Integer.parseInt, so "+8" and "-5" parse, but
                                // " 8" with a space throws and the entry is skipped.
                                model.setMaleTimezone(Integer.parseInt(value));
                            } else if ("female_name".equals(key)) {
                                model.setFemaleName(value);
                            } else if ("female_birthday".equals(key)) {
                                model.setFemaleBirthday(value);
                            } else if ("female_calendar_type".equals(key)) {
                                model.setFemaleCalendarType(value);
                            } else if ("female_default_hour".equals(key)) {
                                model.setFemaleDefaultHour(value);
                            } else if ("female_timezone".equals(key)) {
                                model.setFemaleTimezone(Integer.parseInt(value));
                            } else if ("name_a".equals(key)) {
                                // The A and B groups repeat the same field set with different
                                // suffixes, including a region id that the single, male and female
                                // groups lack.
                                model.setNameA(value);
                            } else if ("gender_a".equals(key)) {
                                model.setGenderA(value);
                            } else if ("birthday_a".equals(key)) {
                            	model.setBirthdayA(value);
                            } else if ("calendar_type_a".equals(key)) {
                                model.setCalendar_typeA(value);
                    		} else if ("default_hour_a".equals(key)) {
                                model.setDefault_hourA(value);
                            } else if ("timezone_a".equals(key)) {
                                model.setTimezoneA(Integer.parseInt(value));
                            } else if ("app_region_id_a".equals(key)) {
                                model.setAppRegionIdA(value);
                            } else if ("name_b".equals(key)) {
                                model.setNameB(value);
                            } else if ("gender_b".equals(key)) {
                                model.setGenderB(value);
                            } else if ("birthday_b".equals(key)) {
                            	model.setBirthdayB(value);
                            } else if ("calendar_type_b".equals(key)) {
                                model.setCalendar_typeB(value);
                    		} else if ("default_hour_b".equals(key)) {
                                model.setDefault_hourB(value);
                            } else if ("timezone_b".equals(key)) {
                                model.setTimezoneB(Integer.parseInt(value));
                            } else if ("app_region_id_b".equals(key)) {
                                model.setAppRegionIdB(value);
                            }
                            } catch (Exception ignored) {
                                // A malformed entry is skipped; the remaining entries are still applied.
                            }
                        }
                    }
                }
            }
        } catch (Exception ignoreds) {
        }
    }
}
