/*
 * Binds a pay-recommendation item as an image whose URL depends on the item's code and on the
 * unlock flags of the archive set through setArchiveBean. resolveImageUrl picks the unlock or lock
 * image. onBindViewHolder hides the view when there is no URL; otherwise it loads the bitmap
 * through ImageLoader and scales the view's height to the screen width. Until an archive is set,
 * every item resolves to null and its image is hidden.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.name.bean.ApiPayListBean
import com.talvavan.lib.base.name.bean.BaseArchiveBean

import mmc.image.ImageLoader
import mmc.image.LoadImageCallback

import oms.mmc.fast.base.util.onClick
import oms.mmc.fast.multitype.BaseItemBinder
import oms.mmc.fast.multitype.BaseViewHolder
import oms.mmc.fastlist.util.getScreenWidth

/**
 * 名称: 姓名支付推荐项图片
 *
 */
class NamePayItemImgItemBinder(private val activity: Activity?,
                                    private val clickCallback:(nameBean:ApiPayListBean.DataBean)->Unit
):BaseItemBinder<ApiPayListBean.DataBean>() {

    /**
     * 档案Bean
     */
    private var archiveBean: BaseArchiveBean?=null
    /**
     * 获取Unlock字段的图片
     */
    private fun resolveImageUrl(detailBean: ApiPayListBean.DataBean):String?{
        // Each known code yields null when there is no archive or its getUnlock() returns null;
        // unknown codes always yield null.
        val target = when(detailBean.code){
            "yibanming"->{
                // Unlike the other codes, "yibanming" uses unlock_image whenever unlock data
                // exists, without checking any flag.
                val unlock=archiveBean?.getUnlock()
                if(unlock==null)
                    null
                else
                    detailBean.unlock_image
            }
            "tianjiangjiming" ->{
                val unlock=archiveBean?.getUnlock()
                if(unlock==null)
                    null
                else
                    if (unlock.tianjiangjiming == 1) { // 1为已解锁
                        detailBean.unlock_image
                    } else {
                        detailBean.lock_image
                    }
            }
            "xiaojiming"->{
                val unlock=archiveBean?.getUnlock()
                if(unlock==null)
                    null
                else
                    if (unlock.xiaojiming == 1) { // 1为已解锁
                        detailBean.unlock_image
                    } else {
                        detailBean.lock_image
                    }
            }
            "dajiming"->{
                val unlock=archiveBean?.getUnlock()
                if(unlock==null)
                    null
                else
                    if (unlock.dajiming == 1) { // 1为已解锁
                        detailBean.unlock_image
                    } else {
                        detailBean.lock_image
                    }
            }
            "tuijianjiming"->{
                val unlock=archiveBean?.getUnlock()
                if(unlock==null)
                    null
                else
                    if (unlock.tuijianjiming == 1) { // 1为已解锁
                        detailBean.unlock_image
                    } else {
                        detailBean.lock_image
                    }
            }
            else ->null
        }
        return target
    }

    override fun getLayoutId(): Int {
        return R.layout.name_fragment_item_display_pay_image
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ApiPayListBean.DataBean) {
        val imageUrl=resolveImageUrl(item)

        val imageView = holder.getView(R.id.iv_image) as ImageView
        //没有图片加载
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageView.visibility = View.GONE
        } else {
            //有图片加载
            imageView.visibility = View.VISIBLE
            // The URL is stored in the tag so the async callback can tell whether this view has
            // since been rebound to another item.
            imageView.tag = imageUrl
            // Without an Activity, the image stays visible but nothing is loaded into it.
            if (activity != null) {
                ImageLoader.getInstance().loadBitmap(activity, imageUrl, object : LoadImageCallback {
                    override fun onFail() {
                        imageView.setImageResource(R.drawable.fslp_loadimage_error)
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            imageView.setImageResource(R.drawable.fslp_loadimage_error)
                        } else if (imageView.tag == imageUrl) {
                            val bitmapWidth = bitmap.width
                            val bitmapHeight = bitmap.height
                            // The height is the screen width divided by width/height. For example,
                            // a 750x300 bitmap has a ratio of 2.5, so on a 1080-pixel-wide screen
                            // the view becomes 432 pixels tall.
                            val imgAspectRatio = 1.0f * bitmapWidth / (1.0f * bitmapHeight)
                            val layoutParams = imageView.layoutParams
                            layoutParams.height = (getScreenWidth(activity) / imgAspectRatio).toInt()
                            imageView.layoutParams = layoutParams
                            imageView.setImageBitmap(bitmap)
                        }
                    }
                })
            }
        }
        holder.itemView.onClick {
            clickCallback.invoke(item)
        }
    }

    /**
     * 设置档案信息
     *
     * @param archiveBean 档案信息
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setArchiveBean(archiveBean: BaseArchiveBean) {
        // The archive is read again on every bind, so new unlock flags only show after the rebind
        // below.
        this.archiveBean = archiveBean
        // Makes the adapter rebind all items, so each one resolves its URL against the new
        // archive.
        getAdapter().notifyDataSetChanged()
    }
}
