/*
 * Small static helpers: a loose emptiness test, a random device id created once and kept in its
 * own preferences file, storage and API-level checks, and a UTF-8 text file reader.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 常用小工具
 */
public class Util {

    private static final String UUID_PREFS = "mmc_device_uuid";
    private static final String UUID_KEY = "uuid";

    public static boolean isEmpty(String str) {
        // Trims first, so "  " and " NULL " both count as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 设备唯一标识：第一次生成后保存，之后一直返回同一个值
     */
    public static synchronized String getUUID(Context context) {
        // Synchronized so that two first calls cannot create and save different ids. Using the
        // application context points every caller at the same file.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(UUID_PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(UUID_KEY, null);
        if (isEmpty(uuid)) {
            // With the dashes removed, the id is 32 hex characters. A stored value that is blank
            // or "null" is treated as missing and replaced.
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(UUID_KEY, uuid).apply();
        }
        return uuid;
    }

    public static boolean isSDCardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * 读出整个文本文件
     */
    public static String getFileStringBuffer(File file) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops each line ending and a '\n' is added back. So CRLF files come
                // back with LF, and a file without a final newline gains one.
                sb.append(line).append('\n');
            }
        }
        return sb.toString();
    }
}
