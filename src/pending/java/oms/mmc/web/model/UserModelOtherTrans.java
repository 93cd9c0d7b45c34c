/*
 * Converts user profile records between a Cursor row, a JSON object and ContentValues keyed by
 * column names, with userType 0 to 3 choosing which fields count. cursorToJson turns a row into
 * JSON that strToUser and getContentValuesFromJson read back. cusorToUser and
 * getContentValuesFromData move data between rows and a UserModel. The cursor methods depend on
 * one fixed column order, from index 1 to 16. strToUser, cursorToJson and getContentValuesFromJson
 * catch their exceptions and return null, and each JSON path requires orderId and calravioName.
 */
package oms.mmc.web.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 用户档案其他类型存储到Sqlite中的处理类
 */

public class UserModelOtherTrans {

    /**
     * Column 0 is not read. The rest are: 1 userType, 2 name, 3 familyName, 4 birthday, 5 gender,
     * 6 email, 7 orderId, 8 calravioName, 9 and 10 male name and birthday, 11 and 12 female name
     * and birthday, 13 to 15 the three IsUnHour flags, and 16 calravioType. The cursor must
     * already sit on a row. Every column is copied whatever the userType, and only a null cursor
     * gives null.
     */
    public static UserModel cusorToUser(Cursor cursor) {
        if (cursor != null) {
            UserModel model = new UserModel();
            model.setUserType(cursor.getInt(1));
            model.setName(cursor.getString(2));
            model.setFamilyName(cursor.getString(3));
            model.setBirthday(cursor.getLong(4));
            model.setGender(cursor.getInt(5));
            model.setEmail(cursor.getString(6));
            model.setOrderId(cursor.getString(7));
            model.setCalravioName(cursor.getString(8));
            model.setMaleName(cursor.getString(9));
            model.setMaleBirthday(cursor.getLong(10));
            model.setFemaleName(cursor.getString(11));
            model.setFemaleBirthday(cursor.getLong(12));
            model.setIsUnHour(cursor.getInt(13));
            model.setMaleIsUnHour(cursor.getInt(14));
            model.setFemaleIsUnHour(cursor.getInt(15));
            model.setCalravioType(cursor.getString(16));
            return model;
        }
        return null;
    }

    public static UserModel strToUser(String userString) {
        // Null or empty input gives null before any parsing, and a missing userType throws and
        // also ends in null.
        if(TextUtils.isEmpty(userString)) return null;
        try {
            JSONObject json = new JSONObject(userString);
            // userType is set before the switch, so the model carries it even when the type
            // matches no case.
            UserModel model = new UserModel();
            int type = json.getInt("userType");
            model.setUserType(type);

            String name;
            long birthday;
            int gender;
            int isUnHour;
            String femaleName;
            long femaleBirthday;
            String maleName;
            long maleBirthday;
            int maleIsUnHour;
            int femaleIsUnHour;
            // A type outside 0 to 3 matches no case, so only email, orderId and calravioName are
            // set.
            switch (type) {
                // optString and optLong fill absent fields with "" and 0, so a type 0 profile with
                // only userType, orderId and calravioName still parses.
                case 0:
                    name = json.optString("name");
                    birthday = json.optLong("birthday");
                    gender = json.optInt("gender");
                    isUnHour = json.optInt("isUnHour");
                    model.setName(name);
                    model.setBirthday(birthday);
                    model.setGender(gender);
                    model.setIsUnHour(isUnHour);
                    break;
                case 1:
                    // Both names and both birthdays are required here. A missing one throws and
                    // the whole parse returns null, while the IsUnHour flags default to 0.
                    maleName = json.getString("maleName");
                    maleBirthday = json.getLong("maleBirthday");
                    femaleName = json.getString("femaleName");
                    femaleBirthday = json.getLong("femaleBirthday");
                    maleIsUnHour = json.optInt("maleIsUnHour");
                    femaleIsUnHour = json.optInt("femaleIsUnHour");
                    model.setMaleName(maleName);
                    model.setMaleBirthday(maleBirthday);
                    model.setFemaleName(femaleName);
                    model.setFemaleBirthday(femaleBirthday);
                    model.setMaleIsUnHour(maleIsUnHour);
                    model.setFemaleIsUnHour(femaleIsUnHour);
                    break;
                case 2:
                    String familyName = json.optString("familyName");
                    long birthday2 = json.optLong("birthday");
                    int gender2 = json.optInt("gender");
                    int isUnHour2 = json.optInt("isUnHour");
                    model.setFamilyName(familyName);
                    model.setBirthday(birthday2);
                    model.setGender(gender2);
                    model.setIsUnHour(isUnHour2);
                    break;
                case 3:
                    // A blank calravioType leaves the model's value untouched instead of setting
                    // an empty one.
                    String ecesuanType = json.optString("calravioType");
                    if (!TextUtils.isEmpty(ecesuanType)) {
                        model.setCalravioType(ecesuanType);
                    }
                    break;
            }

            // email is optional, but orderId and calravioName are required for every type.
            // cursorToJson writes an empty email when none is set, and that leaves the model's
            // email unset.
            String email = json.optString("email");
            String orderId = json.getString("orderId");
            String calravioName = json.getString("calravioName");

            if (!TextUtils.isEmpty(email)) {
                model.setEmail(email);
            }
            model.setOrderId(orderId);
            model.setCalravioName(calravioName);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same column layout as cusorToUser. It returns null for an unknown userType, for a
     * row without orderId or calravioName, and for any exception, including a null cursor.
     */
    public static JSONObject cursorToJson(Cursor cursor) {
        try {
            int userType = cursor.getInt(1);
            String name = cursor.getString(2);
            String familyName = cursor.getString(3);
            long birthday = cursor.getLong(4);
            int gender = cursor.getInt(5);
            String email = cursor.getString(6);

            String orderId = cursor.getString(7);
            String calravioName = cursor.getString(8);
            String maleName = cursor.getString(9);
            long maleBirthday = cursor.getLong(10);
            String femaleName = cursor.getString(11);
            long femaleBirthday = cursor.getLong(12);
            int isUnHour = cursor.getInt(13);
            int maleIsUnHour = cursor.getInt(14);
            int femaleIsUnHour = cursor.getInt(15);
            String calravioType = cursor.getString(16);
            // name and birthday are written only when set, so strToUser reads a missing one back
            // as "" or 0. A birthday of -5 is omitted and comes back as 0.
            if (userType == 0) {

                JSONObject json = new JSONObject();
                json.put("userType", 0);
                if (!TextUtils.isEmpty(name)) json.put("name", name);
                if (birthday > 0) json.put("birthday", birthday);
                json.put("gender", gender);
                if (!TextUtils.isEmpty(email)) {
                    json.put("email", email);
                } else {
                    json.put("email", "");
                }
                // orderId and calravioName are mandatory. A row without either is not serialised at
                // all.
                if (TextUtils.isEmpty(orderId)) return null;
                json.put("orderId", orderId);
                if (TextUtils.isEmpty(calravioName)) return null;
                json.put("calravioName", calravioName);
                json.put("isUnHour", isUnHour);
                return json;
            } else if (userType == 1) {
                // Both names must be non-empty, but both birthdays and both IsUnHour flags are
                // always written, even as 0. This keeps strToUser's getLong reads and
                // getContentValuesFromJson's getInt reads from failing.
                JSONObject json = new JSONObject();
                json.put("userType", 1);
                if (TextUtils.isEmpty(maleName)) return null;
                json.put("maleName", maleName);
                json.put("maleBirthday", maleBirthday);
                if (TextUtils.isEmpty(femaleName)) return null;
                json.put("femaleName", femaleName);
                json.put("femaleBirthday", femaleBirthday);
                if (!TextUtils.isEmpty(email)) {
                    json.put("email", email);
                } else {
                    json.put("email", "");
                }
                if (TextUtils.isEmpty(orderId)) return null;
                json.put("orderId", orderId);
                if (TextUtils.isEmpty(calravioName)) return null;
                json.put("calravioName", calravioName);
                json.put("maleIsUnHour", maleIsUnHour);
                json.put("femaleIsUnHour", femaleIsUnHour);
                return json;
            } else if (userType == 2) {
                JSONObject json = new JSONObject();
                json.put("userType", 2);
                // familyName is left out when blank. getContentValuesFromJson reads it with
                // getString, so such JSON converts to null there, while strToUser accepts it.
                if (!TextUtils.isEmpty(familyName)) json.put("familyName", familyName);
                json.put("gender", gender);
                if (birthday > 0) json.put("birthday", birthday);
                if (!TextUtils.isEmpty(email)) {
                    json.put("email", email);
                } else {
                    json.put("email", "");
                }
                if (TextUtils.isEmpty(orderId)) return null;
                json.put("orderId", orderId);
                if (TextUtils.isEmpty(calravioName)) return null;
                json.put("calravioName", calravioName);
                json.put("isUnHour", isUnHour);
                return json;
            } else if (userType == 3) {
                // Type 3 needs only orderId and calravioName; no name or birthday columns go into
                // it.
                JSONObject json = new JSONObject();
                json.put("userType", 3);
                if (!TextUtils.isEmpty(email)) {
                    json.put("email", email);
                } else {
                    json.put("email", "");
                }

                // calravioType is optional here and also optional when it is read back.
                if (!TextUtils.isEmpty(calravioType)) json.put("calravioType", calravioType);
                if (TextUtils.isEmpty(orderId)) return null;
                json.put("orderId", orderId);
                if (TextUtils.isEmpty(calravioName)) return null;
                json.put("calravioName", calravioName);
                return json;
            }
            // A userType outside 0 to 3 is not serialised.
            return null;
        } catch (Exception e) {
            // Unlike strToUser and getContentValuesFromJson, nothing is printed here.
            return null;
        }
    }

    /**
     * 将Json转换成ContentValues
     *
     * @param json 用户档案的Json
     */
    public static ContentValues getContentValuesFromJson(JSONObject json) {
        try {
            ContentValues values = new ContentValues();
            String maleName;
            long maleBirthday;
            String femaleName;
            long femaleBirthday;
            String name;
            long birthday;
            int gender;
            int isUnHour;
            // userType is required and written first. A type outside 0 to 3 skips the switch, so
            // only userType, email, orderId and calravioName reach the values.
            int type = json.getInt("userType");
            values.put("userType", type);
            int maleIsUnHour;
            int femaleIsUnHour;
            switch (type) {
                case 0:
                    name = json.optString("name");
                    birthday = json.optLong("birthday");
                    gender = json.optInt("gender");
                    isUnHour = json.optInt("isUnHour");
                    if (!TextUtils.isEmpty(name))
                        values.put("name", name);
                    // Zero or negative birthdays and an empty name are left out, so those columns
                    // stay absent from values instead of holding 0 or "".
                    if (birthday > 0)
                        values.put("birthday", birthday);
                    values.put("gender", gender);
                    values.put("isUnHour", isUnHour);
                    break;
                case 1:
                    // This is stricter than strToUser: all six fields, the two IsUnHour flags
                    // included, must be present or the method returns null.
                    maleName = json.getString("maleName");
                    maleBirthday = json.getLong("maleBirthday");
                    femaleName = json.getString("femaleName");
                    femaleBirthday = json.getLong("femaleBirthday");
                    maleIsUnHour = json.getInt("maleIsUnHour");
                    femaleIsUnHour = json.getInt("femaleIsUnHour");
                    values.put("maleName", maleName);
                    values.put("maleBirthday", maleBirthday);
                    values.put("femaleName", femaleName);
                    values.put("femaleBirthday", femaleBirthday);
                    values.put("maleIsUnHour", maleIsUnHour);
                    values.put("femaleIsUnHour", femaleIsUnHour);
                    break;
                case 2:
                    // familyName is required as a key here, yet an empty string passes getString
                    // and is then skipped.
                    String familyName = json.getString("familyName");
                    long birthday2 = json.optLong("birthday");
                    int gender2 = json.optInt("gender");
                    int isUnHour2 = json.optInt("isUnHour");
                    if (!TextUtils.isEmpty(familyName))
                        values.put("familyName", familyName);
                    if (birthday2 > 0)
                        values.put("birthday", birthday2);
                    values.put("gender", gender2);
                    values.put("isUnHour", isUnHour2);
                    break;
                case 3:
                    // Type 3 stores calravioType only when it is non-blank, the same rule
                    // cursorToJson and strToUser follow.
                    String ecesuanType = json.optString("calravioType");
                    if (!TextUtils.isEmpty(ecesuanType)) {
                        values.put("calravioType", ecesuanType);
                    }
                    break;
            }

            String email = json.optString("email");
            String orderId = json.getString("orderId");
            String calravioName = json.getString("calravioName");

            // An empty email, as cursorToJson writes it, puts no email column in values.
            if (!TextUtils.isEmpty(email)) {
                values.put("email", email);
            }
            values.put("orderId", orderId);
            values.put("calravioName", calravioName);
            return values;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, which has been printed.
        return null;
    }


    /**
     * Copies every field whatever the userType, so fields of other types go in too when set.
     * Strings go in only when non-empty and dates only when above 0, while userType, gender and
     * the three IsUnHour flags are always written. For a type 3 model with a blank name and
     * birthday 0, values hold userType, gender, the flags, and any set orderId, calravioName,
     * email or calravioType. Nothing is caught, so a null model throws.
     */
    public static ContentValues getContentValuesFromData(UserModel userModal) {
        ContentValues values = new ContentValues();
        values.put("userType", userModal.getUserType());
        if (!TextUtils.isEmpty(userModal.getName())) {
            values.put("name", userModal.getName());
        }
        if (!TextUtils.isEmpty(userModal.getFamilyName())) {
            values.put("familyName", userModal.getFamilyName());
        }
        if (userModal.getBirthday() > 0) {
            values.put("birthday", userModal.getBirthday());
        }
        values.put("gender", userModal.getGender());
        if (!TextUtils.isEmpty(userModal.getEmail())) {
            values.put("email", userModal.getEmail());
        }
        if (!TextUtils.isEmpty(userModal.getOrderId())) {
            values.put("orderId", userModal.getOrderId());
        }
        if (!TextUtils.isEmpty(userModal.getCalravioName())) {
            values.put("calravioName", userModal.getCalravioName());
        }
        if (!TextUtils.isEmpty(userModal.getMaleName())) {
            values.put("maleName", userModal.getMaleName());
        }
        if (userModal.getMaleBirthday() > 0) {
            values.put("maleBirthday", userModal.getMaleBirthday());
        }
        if (!TextUtils.isEmpty(userModal.getFemaleName())) {
            values.put("femaleName", userModal.getFemaleName());
        }
        if (userModal.getFemaleBirthday() > 0) {
            values.put("femaleBirthday", userModal.getFemaleBirthday());
        }
        values.put("isUnHour", userModal.getIsUnHour());
        values.put("maleIsUnHour", userModal.getMaleIsUnHour());
        values.put("femaleIsUnHour", userModal.getFemaleIsUnHour());
        if (!TextUtils.isEmpty(userModal.getCalravioType())) {
            values.put("calravioType", userModal.getCalravioType());
        }


        return values;
    }
}
