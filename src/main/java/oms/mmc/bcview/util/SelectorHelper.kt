/*
 * Shared, process-wide state for tab icons: config describes how to fetch the model, and
 * cachedList holds its entries. addSelectorFromCache takes a tab index and fetches the list
 * through ModalApi if nothing is cached. It then parses that entry's two URLs and loads them as
 * drawables in two asynchronous tasks, and their listener assembles the selector on the button.
 */
package oms.mmc.bcview.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Button
import kotlin.jvm.internal.Ref
import oms.mmc.bcview.config.BCViewConfig
import oms.mmc.fast.base.imageloader.ImageLoaderInterface
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.fast.base.util.MultiAsyncTask
import oms.mmc.repository.ad.ModalApi
import oms.mmc.repository.dto.model.BCData

object SelectorHelper {
    /**
     * Must be set before a tab is configured with an empty cache, otherwise no fetch happens and
     * the tab keeps its layout icon.
     */
    var config: BCViewConfig? = null
    var cachedList: List<BCData>? = null

    private fun loadSelectorImages(
        context: Context,
        index: Int,
        button: Button,
        data: BCData,
        imgs: List<String>,
        imageLoader: ImageLoaderInterface
    ) {
        // Mutable holders shared by both tasks and the listener, each filled by its task's image
        // callback.
        val normal = Ref.ObjectRef<Drawable>()
        val checked = Ref.ObjectRef<Drawable>()
        val multiAsyncTask =
            MultiAsyncTask(MultiAsyncTask.InvokeMode.ASYNC,
                SelectorFinishListener(normal, checked, data, index, button)
            )
        multiAsyncTask.addTask(object : MultiAsyncTask.Task() {
            override fun taskRun() {
                // The cast holds because addSelectorFromCache only passes Activity contexts on.
                imageLoader.getCacheImageAsDrawable(context as Activity, imgs[0]) {
                    normal.element = it
                    done()
                }
            }
        })
        multiAsyncTask.addTask(object : MultiAsyncTask.Task() {
            override fun taskRun() {
                imageLoader.getCacheImageAsDrawable(context as Activity, imgs[1]) {
                    checked.element = it
                    done()
                }
            }
        })
        multiAsyncTask.execute()
    }

    private fun addSelectorFromList(
        context: Context,
        index: Int,
        button: Button,
        imageLoader: ImageLoaderInterface
    ) {
        cachedList?.let { list ->
            list.getOrNull(index)?.let { data ->
                if (data.img.isEmpty()) {
                    // Returns from the whole function, so an entry without images leaves the
                    // button untouched.
                    return
                }
                // 图片地址格式为 "未选中,选中"
                val imgs = data.img.split(",")
                // Example: "a.png,b.png" gives the unchecked and checked URLs, while "a.png" or
                // "a,b,c" is skipped.
                if (imgs.isEmpty() || imgs.size != 2) {
                    return
                }
                loadSelectorImages(context, index, button, data, imgs, imageLoader)
            }
        }
    }

    fun addSelectorFromCache(context: Context?, index: Int, button: Button) {
        if (context !is Activity) {
            return
        }
        val imageLoader = FastImageLoader.getInstance().imageLoader ?: return
        // Each call made while cachedList is null starts its own fetch, and each result overwrites
        // the shared list.
        if (cachedList == null) {
            config?.let {
                ModalApi.fetchModal(
                    BCViewConfig.debug,it.type,it.pageId,it.keyProvider?.invoke(),it.isAdEnabled,it.cacheMode
                ) { data ->
                    cachedList = data?.data?.list
                    addSelectorFromList(context, index, button, imageLoader)
                }
            }
            return
        }
       addSelectorFromList(context,index,button,imageLoader)
    }
}
