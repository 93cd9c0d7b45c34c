/*
 * Builds a JSON string of credential fields and, separately, encrypts any string with the imported
 * helper. Builder puts each given field under a fixed key, and build returns the JSON text. The
 * two parts meet only when a caller passes build()'s result to encrypt.
 */
package com.velviria.talvavan.login.http;

import oms.mmc.util.MMCAES;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密类
 */
public class EncryptSecretUtil {
    /**
     * 加密方法
     *
     * @param mappingStr 需要加密的字符串
     * @return 加密后的字符串
     */
    public static String encrypt(String mappingStr) {
        try {
            return MMCAES.encrypt(mappingStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception in encryption is logged, and an empty string marks the failure.
        return "";
    }

    private static final String KEY_PHONE = "phone";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_ACCOUNT="account";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PASSWORD_CONFIRMATION = "password_confirmation";


    /**
     * Secret Builder
     */
    public static class Builder {
        /**
         * One object backs all add calls, and build does not reset it, so later adds extend the
         * same JSON.
         */
        private final JSONObject json = new JSONObject();

        public Builder addPhone(String phone) {
            try {
                // A null value is skipped, leaving the key out. Calling again with a value
                // replaces the earlier one, so the last value wins.
                if (phone != null) json.put(KEY_PHONE, phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder addEmail(String email) {
            try {
                if (email != null) json.put(KEY_EMAIL, email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder addAccount(String account) {
            try {
                if (account != null) json.put(KEY_ACCOUNT, account);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder addPassword(String password) {
            try {
                if (password != null) json.put(KEY_PASSWORD, password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }


        public Builder addPasswordConfirmation(String passwordConfirmation) {
            try {
                if (passwordConfirmation != null) json.put(KEY_PASSWORD_CONFIRMATION, passwordConfirmation);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public String build() {
            // addPhone("123").addPassword("x") gives {"phone":"123","password":"x"}; JSONObject
            // does not fix the key order.
            return json.toString();
        }
    }
}
