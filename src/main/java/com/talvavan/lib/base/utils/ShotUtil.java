/*
 * Builds bitmaps from views and saves them. shotRecyclerView renders each adapter item offscreen
 * and stacks the results into one tall bitmap. conformBitmap joins two bitmaps vertically with a
 * gap and passes the result through compressBitmap. compressBitmap re-encodes as JPEG and shrinks
 * the image until the encoded size is at most 196608 bytes. viewSaveToImage draws a view into a
 * bitmap and writes it as a PNG under the app's external files directory, reporting the outcome
 * through OnClickSaveImgListener.
 */
package com.talvavan.lib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.LruCache;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShotUtil {

    /**
     * 截取RecyclerView，并拼接为Bitmap
     *
     * @param recyclerView
     * @return
     */
    public static Bitmap shotRecyclerView(RecyclerView recyclerView) {
        return shotRecyclerView(recyclerView, true);
    }

    /**
     * 截取RecyclerView，并拼接为Bitmap
     *
     * @param recyclerView
     * @param showHeadAndFoot 是否显示头部或底部
     * @return
     */
    public static Bitmap shotRecyclerView(RecyclerView recyclerView, boolean showHeadAndFoot) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size;
            if (showHeadAndFoot){
                size = adapter.getItemCount();
            }else{
                // Leaves the last two positions out of the count, because the loop starts at 0.
                // With fewer than two items, size is zero or negative, no item is drawn and null
                // is returned.
                size = adapter.getItemCount()-2;
            }
            int height = 0;
            Paint paint = new Paint();
            // Heap limit in KB, with an eighth of it used as the cache size. The default LruCache
            // sizeOf counts each entry as 1, so this caps the number of entries: a 256 MB heap
            // gives 262144 KB and a cap of 32768.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

            int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize);
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // EXACTLY fixes each item to the list width, and UNSPECIFIED lets it take its full
                // content height.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                    height += drawingCache.getHeight();
                }
            }

            if (height == 0) {
                return bigBitmap;
            }
            // RGB_565 has no alpha channel. The width comes from the list's measured width, while
            // the items were measured with getWidth().
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.RGB_565);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            // Only a solid ColorDrawable background is painted behind the items; any other
            // background is not drawn.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }

            int top = 0;
            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                if (bitmap != null) {
                    bigCanvas.drawBitmap(bitmap, 0f, top, paint);
                    top += bitmap.getHeight();
                    // Each item's drawing cache is recycled once it is copied into the result.
                    bitmap.recycle();
                }
            }
        }
        return bigBitmap;
    }

    /**
     * 拼接两个Bitmap
     *
     * @param context
     * @param upBitmap
     * @param downBitmap
     * @return
     */
    public static Bitmap conformBitmap(Context context, Bitmap upBitmap, Bitmap downBitmap) {
        // The height is up + down + 20dp. The lower bitmap is centred horizontally and starts 10dp
        // below the upper one. For example, at density 2 with heights 100 and 50, the result is
        // 190 px tall and the lower bitmap is drawn at y=120. Both inputs are recycled before
        // compression, and the width follows upBitmap.
        float scale =context.getResources().getDisplayMetrics().density;
        Bitmap bitmap = Bitmap.createBitmap(upBitmap.getWidth(),  (int) (upBitmap.getHeight() + downBitmap.getHeight()+20*scale), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint p = new Paint();
        canvas.drawBitmap(upBitmap, 0f, 0, p);
        canvas.drawBitmap(downBitmap, bitmap.getWidth()/2 - downBitmap.getWidth()/2,upBitmap.getHeight() + 10*scale,  p);
        upBitmap.recycle();
        downBitmap.recycle();
        return compressBitmap(bitmap);
    }


    /**
     * 压缩到192KB以内
     */
    public static Bitmap compressBitmap(Bitmap b) {
        // 192 * 1024 bytes, the size limit checked by the loop below.
        final int baseByte = 196608;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOptions = new BitmapFactory.Options();
        // Bounds-only decode: it fills outWidth and outHeight from the full-quality JPEG and
        // returns no pixels, so bitmap is null here.
        newOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOptions);
        newOptions.inJustDecodeBounds = false;
        //设置压缩比例
        Matrix matrix = new Matrix();
        matrix.setScale(0.8f, 0.8f);
        // First pass scales to 80% and encodes at quality 50; for example, 1000x2000 becomes
        // 800x1600.
        Bitmap zoomBitmap = Bitmap.createBitmap(b, 0, 0, newOptions.outWidth, newOptions.outHeight, matrix, true);
        baos.reset();
        zoomBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // While the JPEG is still too large, each pass decodes it, scales it to 95% (800x1600
        // becomes 760x1520) and re-encodes it at quality 70.
        while (baos.toByteArray().length > baseByte) {
            isBm = new ByteArrayInputStream(baos.toByteArray());
            bitmap = BitmapFactory.decodeStream(isBm, null, newOptions);
            matrix.setScale(0.95f, 0.95f);
            zoomBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            baos.reset();
            zoomBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        }
        // Decodes the last encoded bytes, which are at most baseByte, into the returned bitmap.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOptions);
        return bitmap;
    }

    /**
     * 将界面保存在图片中
     * @param context
     * @param view
     * @param name
     */
    public static void viewSaveToImage(Activity context, View view, String name, OnClickSaveImgListener listener) {
        // The saved image comes from loadBitmapFromView. The file is written only when external
        // storage is mounted; otherwise nothing is saved, no toast is shown and neither listener
        // callback runs.
        view.buildDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1024 * 1024);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap cachebmp = loadBitmapFromView(view);
        FileOutputStream fos;
        String imagePath = "";
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdcardPath = context.getExternalFilesDir(null) + "/image/";
                // 判断文件夹是否存在,如果不存在则创建文件夹
                File file = new File(sdcardPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 保存图片
                imagePath = sdcardPath + name + ".png";
                file = new File(imagePath);
                fos = new FileOutputStream(file);
                cachebmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                DownLoadUtils.getInstance().refreshMinApi29(context,file.getAbsolutePath(),"image");
                Toast.makeText(context,"图片已保存",Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.saveSuccess();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.saveError();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.saveError();
            }
        }
        // Runs after a success or a caught I/O failure.
        view.destroyDrawingCache();
    }

    /**
     * 读取View生成Bitmap
     * @param view
     * @return
     */
    private static Bitmap loadBitmapFromView(View view) {
        // Draws the view at its current size into a new ARGB_8888 bitmap. A view that has not been
        // laid out has width or height 0, and createBitmap rejects that.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * Callbacks for viewSaveToImage: saveSuccess after the PNG is written, saveError on a caught
     * I/O failure.
     */
    public interface OnClickSaveImgListener {
        void saveSuccess();
        void saveError();
    }
}
