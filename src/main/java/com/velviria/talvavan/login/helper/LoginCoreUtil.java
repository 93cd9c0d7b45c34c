/*
 * Static helpers for the login screens: checks on phone numbers, nicknames and profile
 * completeness, time zone lookup and formatting of second-based timestamps, password field
 * toggling, and image handling. The image helpers form a chain. cropImageUri asks a crop activity
 * to write into a given Uri, getTmpFile names a JPEG under the handler's temp image folder, and
 * bitmapToFile and writeToFile fill such files. loadBitmapFromFile reads a file back, downsampled
 * by its size on disk. No state is shared besides the two constants.
 */
package com.velviria.talvavan.login.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登陆核心包的一些小类
 */
public class LoginCoreUtil {
    /**
     * The size bands in loadBitmapFromFile are multiples of this 1 MiB (1,048,576 bytes).
     */
    private final static long LENGTH_1M = 1024 * 1024;//一兆字节的长度
    /**
     * Default pattern for the formatters: year, month, day and hour only, with no minutes.
     */
    private static final String FORMAT = "yyyy-MM-dd HH";

    /**
     * 返回此手机号是不是为空
     *
     * @param phone 需要检查的手机号
     * @return true：为空
     */
    public static boolean isPhoneNull(String phone) {
        // Null and "" both count as empty.
        if (TextUtils.isEmpty(phone)) return true;
        if ("0".equals(phone)) return true;
        if ("null".equals(phone)) return true;// 因为有的时候服务器返回一个特别的字符串作为空值，所以判断一下null
        // Any string under 8 chars counts as empty, so "1234567" returns true and "12345678"
        // returns false; digits are not checked.
        if (phone.length() < 8) return true;// 手机号码不能小于8位

        return false;
    }

    /**
     * 是否需要资料补充
     *
     * @param talvavanUserInFo CompleteActivity渲染的数据
     */
    public static boolean needComplete(TalvavanUserInFo talvavanUserInFo) {
        // Completion is needed when any one field is unset: an empty nickname, a birthday of 0, or
        // a gender value of 2. A null argument throws.
        return TextUtils.isEmpty(talvavanUserInFo.getNickName()) || talvavanUserInFo.getBirthday() == 0 || talvavanUserInFo.getGender() == 2;
    }

    /**
     * 获取时区
     */
    public static int getTimezoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        // The raw offset leaves out daylight saving, and integer division truncates toward zero: a
        // zone at +5:30 (19,800,000 ms) gives 5, and one at -3:30 gives -3.
        return timeZone.getRawOffset() / (60 * 60 * 1000);
    }

    public static TimeZone getTimezoneWithOffset(int offset) {
        TimeZone timeZone = TimeZone.getDefault();
        // Whole hours become milliseconds, so 8 sets 28,800,000 ms; the zone keeps its ID and
        // daylight saving rules.
        timeZone.setRawOffset(offset * (60 * 60 * 1000));
        return timeZone;
    }

    public static String getFormatDate(long timestamp) {
        String format = FORMAT;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // The timestamp is in seconds, hence the factor 1000. Unlike the three-argument form, 0 is
        // formatted here, not turned into "".
        return simpleDateFormat.format(new Date(timestamp * 1000));
    }

    public static String getFormatDate(long timestamp, int timezoneOffset) {
        String format = FORMAT;
        return getFormatDate(timestamp, timezoneOffset, format);
    }

    public static String getFormatDate(long timestamp, int timezoneOffset, String format) {
        // A zero timestamp means no value and gives an empty string.
        if (timestamp == 0) {
            return "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            // An offset outside -12..12, such as 14, is not applied, and the formatter keeps the
            // device zone.
            if (timezoneOffset >= -12 && timezoneOffset <= 12) {
                simpleDateFormat.setTimeZone(getTimezoneWithOffset(timezoneOffset));
            }
            return simpleDateFormat.format(new Date(timestamp * 1000));
        }
    }

    public static boolean checkCharCN(String val) {
        // Matches a single char in the CJK ideograph range U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        char[] chars = val.toCharArray();
        // Every char must match, so any letter or digit gives false. An empty string has no chars
        // and gives true; null throws here.
        for (char aChar : chars) {
            Matcher matcher = pattern.matcher(String.valueOf(aChar));
            if (!matcher.matches()) return false;
        }
        return true;
    }

    public static boolean nickNameOk(String name) {
        // Rejects null, empty and whitespace-only names.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) return false;
        // Length is measured on the untrimmed name, so leading and trailing spaces count toward
        // the 8-char limit.
        return name.length() <= 8;
    }

    public static void setPasswordVisible(EditText text, ImageView passShow, boolean isVisible) {
        int inputType;
        if (isVisible) {
            passShow.setImageResource(R.drawable.talvavan_login_pass_visible);
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            passShow.setImageResource(R.drawable.talvavan_login_pass_novisible);
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        text.setInputType(inputType);
        // Moves the cursor to the end of the current text after the input type change.
        text.setSelection(text.getText().toString().length());
    }

    /**
     * 调相机截取图片
     *
     * @param activity  上下文Activity
     * @param uri       图片的Uri地址
     * @param outUri    图片输出地址
     * @param outWidth  裁剪图片的宽
     * @param outHeight 裁剪图片的高
     * @param requestCode 回调的请求码
     */
    public static void cropImageUri(Activity activity, Uri uri, Uri outUri, int outWidth, int outHeight, int requestCode) {
        // Needs an installed activity that handles this crop action; without one,
        // startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Fixes the crop box at 1:1.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outWidth);
        intent.putExtra("outputY", outHeight);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // With return-data false, the crop is written to outUri instead of coming back in the
        // result Intent, so the result for requestCode is read from outUri.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 将响应结果写入文件
     */
    public static void writeToFile(InputStream inputStream, File file) {
        // The method owns both streams and closes inputStream as well as the file stream.
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int len;
            byte buffer[] = new byte[1024];

            // read returns -1 at end of stream, which ends the loop; each pass copies up to 1 KB.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // Failures are only logged: the caller gets no signal, and the file may be left partly
            // written.
            e.printStackTrace();
        } finally {
            // Runs on the normal path too, closing both streams again; errors from these closes
            // are logged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获得一个临时的文件
     */
    public static File getTmpFile() {
        // The name comes from the current milliseconds, so two calls within the same millisecond
        // return the same path.
        File file = new File(LoginMsgHandler.getMsgHandler().getUserImgTmpDir(), System.currentTimeMillis() + ".jpg");
        return file;
    }

    public static String bitmapToFile(Bitmap thumbBmp) {
        FileOutputStream out = null;
        try {
            File tmpFile = getTmpFile();
            out = new FileOutputStream(tmpFile);
            // Writes JPEG at quality 70.
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
            // The absolute path is returned on success; any IOException leads to "" below.
            return tmpFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 根据传进来的文件，返回 BitMap
     */
    public static Bitmap loadBitmapFromFile(File file) {
        // File.length is 0 for a missing file, which leaves scale at 1.
        long fLength = file.length();
        int scale = 1;
        // A 3 MiB file falls in the second band and gets scale 4. Sizes exactly on a boundary,
        // such as 2 MiB, and files of 100 MiB or more match no band and keep 1.
        if (fLength >= LENGTH_1M) {
            if (fLength > LENGTH_1M && fLength < LENGTH_1M * 2) {
                scale = 2;
            } else if (fLength > LENGTH_1M * 2 && fLength < LENGTH_1M * 4) {
                scale = 4;
            } else if (fLength > LENGTH_1M * 4 && fLength < LENGTH_1M * 10) {
                scale = 10;
            } else if (fLength > LENGTH_1M * 10 && fLength < LENGTH_1M * 50) {
                scale = 50;
            } else if (fLength > LENGTH_1M * 50 && fLength < LENGTH_1M * 100) {
                scale = 100;
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        // RGB_565 uses 2 bytes per pixel instead of 4, halving memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        if (scale <= 0) {
            options.inSampleSize = 2;
        } else {
            // inSampleSize n decodes at 1/n of the width and height. The decoder rounds down to a
            // power of two, so 10 acts as 8, 50 as 32 and 100 as 64.
            options.inSampleSize = scale;
        }

        // Null if the file can't be decoded.
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return bitmap;
    }
}
