/*
 * Renders an on-screen View into a white bitmap, draws a drawable resource horizontally centred
 * beneath it, and saves the result as a JPEG file whose absolute path is returned. The single
 * shared instance is created lazily through a holder class on the first getInstance call.
 * spliceBitmapLogo composes the image and hands it to saveBitmapToSD, which recycles it
 * afterwards.
 */
package oms.mmc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ECodeLogoUtil {


    private static class BitmapAddLogoUtilInstance {
        private static final ECodeLogoUtil instance = new ECodeLogoUtil();
    }

    public static ECodeLogoUtil getInstance() {
        return BitmapAddLogoUtilInstance.instance;
    }

    /**
     * Passing null as the path selects the default folder in saveBitmapToSD.
     */
    public String spliceBitmapLogo(final View recyclerView, final int drawableId) {

        return spliceBitmapLogo(recyclerView, drawableId, null);

    }

    /**
     * The view must already be laid out, because a width or height of zero makes
     * Bitmap.createBitmap throw.
     */
    public String spliceBitmapLogo(final View v, final int drawableId, String savePath) {

        // 获取底部图片
        final Bitmap bottomIcon = BitmapFactory.decodeResource(v.getResources(), drawableId);

        // 底部图片的高度
        int iconH = bottomIcon.getHeight();

        // 上面view的高度
        int viewHeight = v.getHeight();

        int viewWidth = v.getWidth();

        // 底部图片的宽度
        int iconW = bottomIcon.getWidth();
        // 间隔
        int padding = 10;

        // Integer division happens before conversion to float: a view width of 1080 and an icon
        // width of 201 give 879 / 2 = 439. An icon wider than the view gets a negative offset and
        // is cut off on both sides.
        float paddingLeft = (viewWidth - iconW) / 2;

        // 总高度
        int allH = viewHeight + iconH + padding * 2;

        // 空白的图片（没有View和底部icon），用于把前面两者画上去
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, allH, Bitmap.Config.RGB_565);
        // 把上面空白的图片画到这个bitmap中去
        Canvas canvas = new Canvas(bitmap);
        // The 10-pixel gap sits above and below the icon: a 1920-high view and an 80-high icon
        // give a 2020-high canvas with the icon drawn at y 1930.
        canvas.drawColor(Color.WHITE);

        // 将view画到一个bitmap中
        {

            // 创建一个相同大小的图片
            Bitmap b1 = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);

            // 用于画到这个bitmap
            Canvas c1 = new Canvas(b1);
            // The white fill comes before v.draw so transparent parts of the view come out white,
            // since RGB_565 stores no alpha.
            c1.drawColor(Color.WHITE);

            // 列表ui的图片
            v.draw(c1);

            // 补上画笔
            Paint newPaint = new Paint();
            newPaint.setAntiAlias(true);
            canvas.drawBitmap(b1, 0f, 0, newPaint);
            canvas.drawBitmap(bottomIcon, paddingLeft, viewHeight + padding, newPaint);

            // 释放资源
            b1.recycle();
            // Both source bitmaps are recycled here, so neither may be used after this block. The
            // composed bitmap is recycled later, in saveBitmapToSD.
            bottomIcon.recycle();

        }

        return saveBitmapToSD(bitmap, savePath);

    }

    /**
     * 将bitmap 转化为JPEG文件
     *
     * @param bitmap   要保存的图片
     * @param filePath 保存的文件夹，为空时使用默认的screenshot文件夹
     * @return 保存的文件路径
     */
    private String saveBitmapToSD(Bitmap bitmap, String filePath) {
        // A null or empty folder falls back to "screenshot" at the external storage root.
        if (filePath == null || filePath.isEmpty()) {
            filePath = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "screenshot";
        }
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current millisecond time, so two saves to one folder within the same
        // millisecond write the same file.
        File file = new File(dir,
                System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fileO = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileO);
                fileO.flush();
            } finally {
                fileO.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled whether or not the write succeeded, and the path is returned
            // even after a logged failure.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
