/*
 * Renders a NestedScrollView's full content, including the part scrolled off screen, into one
 * bitmap and saves it to the album as a JPEG. getBitmapByView does the capture and the save in one
 * call and reports the result through OnClickSaveImgListener.
 */
package com.talvavan.lib.base.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.widget.NestedScrollView
import com.talvavan.lib.base.R
import com.talvavan.lib.base.ext.saveToAlbum
import com.talvavan.pay.ToastUtil
import java.io.IOException
import oms.mmc.fast.base.util.ContextProvider

object ScreenshotUtil {

    /**
     * 这个方法主要是可以对scrollView进行截取图片
     */
    fun getBitmapByView(
        activity: Activity,
        scrollView: NestedScrollView,
        fileName: String,
        listener: OnClickSaveImgListener
    ): Bitmap {
        var h = 0
        var bitmap: Bitmap
        // Kept in child order so the restore loop after drawing can put each original background
        // back by the same index.
        val backgrounds = ArrayList<Drawable?>()
        // 获取scrollview实际高度
        for (i in 0 until scrollView.childCount) {
            // The bitmap height is the sum of the child heights. For example, children of 800 and
            // 1200 px give a 2000 px bitmap, and a total of 0 makes createBitmap throw.
            h += scrollView.getChildAt(i).height
            backgrounds.add(scrollView.getChildAt(i).background)
            // A white background is swapped in only while drawing so the capture has an opaque
            // fill.
            scrollView.getChildAt(i)
                .setBackgroundResource(com.talvavan.lib.base.R.drawable.white_drawable)
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        for (i in 0 until scrollView.childCount) {
            scrollView.getChildAt(i).background = backgrounds[i]
        }
        try {
            bitmap.saveToAlbum(
                ContextProvider.getInstance().context,
                fileName + ".jpg", null
            )
            ToastUtil.showToast(ContextProvider.getInstance().context, "保存成功")
            // saveSuccess runs after the toast. An IOException skips both and calls saveError
            // instead, and the bitmap is returned in either case.
            listener.saveSuccess()
        } catch (e: IOException) {
            listener.saveError()
        }
        return bitmap
    }

    interface OnClickSaveImgListener {
        fun saveSuccess()
        fun saveError()
    }
}
