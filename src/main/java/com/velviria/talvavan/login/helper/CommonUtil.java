/*
 * Collects stateless helpers used across the login module: saving and decoding images in the cache
 * directory, formatting second-based timestamps in a fixed-hour zone, validating tokens, nicknames
 * and profiles, toggling password visibility and copying streams to files. The image helpers share
 * createTempImageFile, which names files from the current time inside the directory supplied by
 * LoginMsgHandler.
 */
package com.velviria.talvavan.login.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 常用工具类
 */
public class CommonUtil {

    /**
     * 将bitmap保存到文件中
     *
     * @param bitmap 位图
     * @return 路径，失败时为空
     */
    public static String saveBitmapToFile(Bitmap bitmap) {
        String destPath = "";

        FileOutputStream fos = null;
        try {
            // On IOException the method returns the empty string it started with, so callers must
            // test for an empty path, not null.
            File file = createTempImageFile();

            fos = new FileOutputStream(file);
            // Compresses as JPEG at quality 70 straight into the temp file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.flush();
            fos.close();
            destPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return destPath;
    }

    /**
     * format date hour
     *
     * @param timestamp  long
     * @param offsetHours int
     * @return String
     */
    public static String formatDateHour(long timestamp, int offsetHours) {
        return formatTimestamp(timestamp, offsetHours, "yyyy-MM-dd HH");
    }


    /**
     * format timestamp
     *
     * @param timestamp  long
     * @param offsetHours int
     * @param pattern    String
     * @return String
     */
    public static String formatTimestamp(long timestamp, int offsetHours, String pattern) {
        // Zero is treated as unset and gives an empty string. The timestamp is in seconds and is
        // multiplied by 1000 for Date, e.g. 3600 with offset 0 and pattern HH formats as 01.
        if (timestamp == 0) return "";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());

        // Offsets outside -12..12 leave the device's default zone in place, e.g. an offset of 14
        // formats in local time.
        if ((offsetHours >= -12) && (offsetHours <= 12)) {
            TimeZone timeZone = getTimeZoneWithOffset(offsetHours);
            format.setTimeZone(timeZone);
        }

        return format.format(new Date(timestamp * 1000));
    }

    /**
     * get timezone id
     *
     * @return int
     */
    public static int getTimezoneOffsetHours() {

        TimeZone timeZone = TimeZone.getDefault();

        // Integer division truncates partial hours, and the raw offset ignores daylight saving, so
        // a +5:30 zone gives 5 and a -3:30 zone gives -3.
        int timezone = timeZone.getRawOffset() / (60 * 60 * 1000);

        return timezone;
    }

    /**
     * get time zone with offset
     *
     * @param offset int
     * @return TimeZone
     */
    public static TimeZone getTimeZoneWithOffset(int offset) {
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        // Starts from GMT and overrides its raw offset, giving a zone with no daylight saving,
        // e.g. offset 8 sets 28800000 ms.
        timeZone.setRawOffset(offset * 60 * 60 * 1000);
        return timeZone;
    }

    /**
     * create temp image file
     *
     * @return File
     */
    public static File createTempImageFile() {
        File cacheDir = LoginMsgHandler.getInstance().getCacheDir();
        // Only builds the File object; nothing is created on disk. Two calls in the same
        // millisecond yield the same path.
        return new File(cacheDir,
                System.currentTimeMillis() + ".jpg");
    }

    /**
     * 判断token是否有效
     *
     * @param token Token
     * @return boolean
     */
    public static boolean isInvalidToken(String token) {
        // Empty tokens, the literal strings "0" and "null", and any token under 8 characters all
        // count as invalid, e.g. a 7-character token returns true.
        if (TextUtils.isEmpty(token)) {
            return true;
        }
        if ("0".equals(token)) {
            return true;
        }
        if ("null".equals(token)) {
            return true;
        }
        if (token.length() < 8) {
            return true;
        }
        return false;
    }

    public static Bitmap decodeSampledBitmap(File file) {
        Bitmap bitmap = null;

        long filelen = file.length();
        int sampleSize = 1;
        // The sample size grows with file size: under 1 MB stays 1, 3 MB gives 4, and 20 MB gives
        // 50. Sizes that match no branch keep 1.
        if (filelen >= 1024 * 1024) { // 1M以下，原始图,
            if (filelen > 1024 * 1024 && filelen < 1024 * 1024 * 2) {
                sampleSize = 2;
            } else if (filelen > 1024 * 1024 * 2 && filelen < 1024 * 1024 * 4) {
                sampleSize = 4;
            } else if (filelen > 1024 * 1024 * 4 && filelen < 1024 * 1024 * 10) {
                sampleSize = 10;
            } else if (filelen > 1024 * 1024 * 10 && filelen < 1024 * 1024 * 50) {
                sampleSize = 50;
            } else if (filelen > 1024 * 1024 * 50 && filelen < 1024 * 1024 * 100) {
                sampleSize = 100;
            }
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four, halving the memory of the decoded
        // bitmap.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inJustDecodeBounds = false;

        if (sampleSize <= 0) {
            opt.inSampleSize = 2;
        } else {
            opt.inSampleSize = sampleSize;
        }
        String path = file.getAbsolutePath();
        bitmap = BitmapFactory.decodeFile(path, opt);
        return bitmap;
    }

    /**
     * 检测用户资料是否缺失
     *
     * @param info TalvavanUserInFo
     * @return boolean
     */
    public static boolean isUserInfoIncomplete(TalvavanUserInFo info) {
        // A gender of 2 and a birthday of 0 count as unset, so any one of the three checks marks
        // the profile incomplete. info must be non-null.
        return TextUtils.isEmpty(info.getNickName())
                || info.getBirthday() == 0
                || info.getGender() == 2;
    }

    /**
     * 检测昵称是否有效
     *
     * @param nickName String
     * @return boolean
     */
    public static boolean isValidNickname(String nickName) {
        // Whitespace-only names are rejected, but the length check uses the untrimmed string, so
        // leading and trailing spaces count toward the limit of 8, e.g. a 9-character name fails.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())) {
            return false;
        }

        boolean isRight = true;
        int nickLength = nickName.length();
        if (nickLength > 8) {
            isRight = false;
        }
        return isRight;
    }

    /**
     * 切换输入框密码是否可见
     *
     * @param et      原始输入框
     * @param ibv     原始输入按钮
     * @param visible 是否可以
     */
    public static void togglePasswordVisibility(EditText et, ImageView ibv, boolean visible) {

        int id = R.drawable.talvavan_login_pass_novisible;
        // 129 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD (masked), and 145 is the same
        // class with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.
        int flag = 129;
        if (visible) {
            flag = 145;
            id = R.drawable.talvavan_login_pass_visible;
        }

        ibv.setImageResource(id);
        et.setInputType(flag);
        // Places the cursor after the last character once the input type has changed.
        et.setSelection(et.getText().toString().length());
    }

    /**
     * Closes both streams, including the caller's input, on success and on failure. Any exception
     * is printed and not rethrown, so the caller gets no signal.
     */
    public static void copyStreamToFile(InputStream in, File destFile) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read reports the end of the stream.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
