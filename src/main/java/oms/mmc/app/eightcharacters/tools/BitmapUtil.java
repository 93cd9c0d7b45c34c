/*
 * Shrinks bitmaps into JPEG-compressed copies for upload, and stacks a view capture, an image and
 * a bundled QR drawable into one tall bitmap. Both compress methods follow one pattern. They
 * encode the source to JPEG and read its size with a bounds-only decode. They scale it with a
 * Matrix through Bitmap.createBitmap and re-encode into one reused ByteArrayOutputStream. They
 * compare the byte count with 196608 (192 × 1024), then decode the final bytes into the returned
 * Bitmap. appendQrCodeToCapture recycles the bitmap it is given, so callers must not touch it
 * afterwards.
 */
package oms.mmc.app.eightcharacters.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import oms.mmc.app.eightcharacters.R;

public class BitmapUtil {

    /**
     * 图片压缩：先缩放尺寸，再压缩质量，直到不超过192k
     */
    public static Bitmap compressForUpload(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); // 把压缩后的数据baos存放到ByteArrayInputStream中
        BitmapFactory.Options newOpts = new BitmapFactory.Options(); // 处理保存图片大小
        newOpts.inJustDecodeBounds = true; // 只获取图片尺寸，不加载到内存
        // With inJustDecodeBounds set, decodeStream returns null and only fills outWidth and
        // outHeight, which match the source's pixel size because JPEG keeps dimensions.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        // Cleared so that later decodes with the same options return real pixels.
        newOpts.inJustDecodeBounds = false;

        // 处理图片尺寸
        Matrix matrix = new Matrix();
        float scale = 0.8f; // 首次压缩的比例
        matrix.setScale(scale, scale);
        // Crops nothing, since width and height equal the source's, and the matrix makes the copy
        // 80% size, e.g. 1000×800 becomes 800×640.
        Bitmap bitmap2 = Bitmap.createBitmap(image, 0, 0, newOpts.outWidth, newOpts.outHeight, matrix, true);
        baos.reset(); // 重置baos即清空baos
        bitmap2.compress(Bitmap.CompressFormat.JPEG, 50, baos); // 首次压缩的质量
        int REQUIRED_SIZE = 196608;// 设置文件最大的大小（bytes）为192k, 1k = 1024bytes
        while (baos.toByteArray().length > REQUIRED_SIZE) { // 循环判断压缩后图片是否大于192k,大于继续压缩
            // Each round works on the previous round's encoded output, not the original, so every
            // side shrinks 5% per round, e.g. 800×640, then 760×608, then about 722×578, until the
            // JPEG fits.
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpts);
            scale = 0.95f; // 其递推的比例(尺寸)
            matrix.setScale(scale, scale);
            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            baos.reset();// 重置baos即清空baos
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, baos);// 每次循环以70的质量压缩
        }
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);// 把压缩后的数据baos存放到ByteArrayInputStream中,同时返回最终的Bitmap
        return bitmap;
    }

    /**
     * 将View截图、图片和二维码上下拼接成一张图
     */
    public static Bitmap appendQrCodeToCapture(Bitmap bitmap, View shareContent) {
        Bitmap qrBitmap = BitmapFactory.decodeResource(shareContent.getResources(), R.drawable.bazi_download_ecode);
        int firstBitmapHeight = shareContent.getHeight();
        int toBitmapHeight = bitmap.getHeight();
        int qrHeight = qrBitmap.getHeight();
        // Total height is the view, the image and the QR code stacked, plus 20 px: a 10 px gap
        // above the QR code and 10 px below it.
        int destBitmapHeight = firstBitmapHeight + toBitmapHeight + qrHeight + 20;
        // The width follows the given bitmap, not the view.
        int destWidth = bitmap.getWidth();
        // Integer division happens before widening to float, e.g. width 1080 and QR width 301 give
        // 779 / 2 = 389, centring the code to within a pixel.
        float startXQr = (destWidth - qrBitmap.getWidth()) / 2;

        // 创建 Bitmap
        Bitmap destBitmap = Bitmap.createBitmap(destWidth, destBitmapHeight, Bitmap.Config.RGB_565);
        // 创建画布（画笔）
        Canvas canvas = new Canvas(destBitmap);
        // RGB_565 has no alpha, so this white fill shows wherever the three pieces leave gaps.
        canvas.drawColor(Color.WHITE);
        // 将 View 转 bitmap
        Bitmap topBitmap = Bitmap.createBitmap(shareContent.getWidth(), shareContent.getHeight(), Bitmap.Config.RGB_565);
        Canvas topCanvas = new Canvas(topBitmap);
        // Renders the view's current drawn state; a view not yet laid out has zero size, and
        // createBitmap rejects a zero width or height.
        shareContent.draw(topCanvas);
        // 绘制
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(topBitmap, 0, 0, paint);
        canvas.drawBitmap(bitmap, 0, firstBitmapHeight, paint);
        // The y offset leaves the 10 px gap below the image.
        canvas.drawBitmap(qrBitmap, startXQr, firstBitmapHeight + toBitmapHeight + 10, paint);
        // 回收
        qrBitmap.recycle();
        topBitmap.recycle();
        // The caller's bitmap is recycled here; only destBitmap stays valid.
        bitmap.recycle();
        return destBitmap;
    }
    /**
     * compress,尽量压缩到比较小的量
     */
    public static Bitmap compressToSmallSize(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;

        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;

        Matrix matrix = new Matrix();
        float scale;
        // Integer division means widths of 960 px and up choose 0.35, e.g. 1080 / 480 = 2 gives
        // about 378 px wide, while 900 / 480 = 1 gives 0.55, about 495 px.
        if (newOpts.outWidth / 480 >= 2) {
            scale = 0.35f;
        } else {
            scale = 0.55f;
        }

        matrix.setScale(scale, scale);

        Bitmap tempBitmap = Bitmap.createBitmap(image, 0, 0, newOpts.outWidth, newOpts.outHeight, matrix, true);

        baos.reset();
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

        int REQUIRED_SIZE = 196608;
        int quality = 40;
        // Re-encodes the same scaled bitmap at falling quality, 40, 30, 20, then 10; after the
        // pass at 10, quality reaches 0 and the loop stops even if the output is still too large.
        while (baos.toByteArray().length > REQUIRED_SIZE) {
            baos.reset();
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            if(quality <= 0){
                break;
            }
        }

        // Runs only when every quality step left the output too large: one further 80% downscale
        // encoded at 70, with no later size check before returning.
        if(baos.toByteArray().length > REQUIRED_SIZE){
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpts);
            scale = 0.8f;
            matrix.setScale(scale, scale);
            tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            baos.reset();
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        }

        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

        return bitmap;
    }


}
