/*
 * Binds one banner content item whose image depends on the unlock state of the current archive.
 * onInflaterViewId reads the cached user case JSON, looks up its archive and stores that archive's
 * unlock data in unlockBean before returning the layout id. onBindViewHolder then sizes the views,
 * picks an image per item title through getImageUrl, and forwards image clicks to config.listener.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager
import com.talvavan.lib.base.name.bean.BaseArchiveBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.utils.GsonUtils
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class NameHomeBannerItemBinder(
        val mActivity: Activity,
        val config: BCPageConfig,
        val adBlockModel: AdBlockModel,
        val contentWidth: Int,
) : RItemViewBinder<AdContentModel>() {
    override fun onInflaterViewId(): Int {
        // An empty cache leaves mUserCaseBean null, so the contact lookup below receives a null
        // archiveId.
        val userCase = ArchiveManager.getInstance().getUserCaseCache()
        var mUserCaseBean: UserCaseBean? = null
        if (!TextUtils.isEmpty(userCase)) {
            mUserCaseBean = GsonUtils.fromJson(userCase, UserCaseBean::class.java)
        }
        // 获取当前档案
        unlockBean = ArchiveManager.getInstance()?.let {
            it.toArchiveBean(it.getContact(mUserCaseBean?.archiveId))
        }?.unlock
        return R.layout.item_ad_block_content
    }

    private var unlockBean: BaseArchiveBean.UnlockBean? = null

    /**
     * Only a flag of exactly 1 picks model.img. A null flag or any other value picks model.extend.
     * For example, dajiming 1 gives img and dajiming 0 gives extend.
     */
    private fun getImageUrl(integer: Int?, model: AdContentModel): String? {
        return if (integer == null) {
            model.extend
        } else {
            if (integer == 1)
                model.img
            else
                model.extend
        }
    }

    override fun onBindViewHolder(holder: RViewHolder, item: AdContentModel) {
        val llContent = holder.getView(R.id.vAdBlockContentL) as LinearLayout?
        val ivImage = holder.getView(R.id.vAdBlockContentImage) as ImageView
        val tvTitle = holder.getView(R.id.vAdBlockContentText) as TextView
        // The container takes the width passed in. The image takes the item's width and height in
        // dp, converted to pixels.
        llContent?.layoutParams?.width = contentWidth
        ivImage.layoutParams?.width = dpToPx(item.width)
        ivImage.layoutParams?.height = dpToPx(item.height)
        // Only the four named titles depend on unlock state. Any other title always uses item.img.
        val url = when (item.title) {
            "tuijianjiming" -> {
                getImageUrl(unlockBean?.tuijianjiming, item)
            }
            "dajiming" -> {
                getImageUrl(unlockBean?.dajiming, item)
            }
            "xiaojiming" -> {
                getImageUrl(unlockBean?.xiaojiming, item)
            }
            "tianjiangjiming" -> {
                getImageUrl(unlockBean?.tianjiangjiming, item)
            }
            else -> {
                item.img
            }
        }
        FastImageLoader.getInstance().imageLoader
                ?.loadImageOrGif(mActivity, url.toString(), ivImage, 0)
        // Clicks pass the block model, the holder's current layout position and this content item
        // to config.listener. Nothing happens if the listener is null.
        ivImage.setClickAction { config.listener?.invoke(adBlockModel, holder.layoutPosition, item) }
        // The shown text is the raw item title, the same key used above to choose the image.
        if (item.showTitle()) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = item.title
        } else {
            tvTitle.visibility = View.GONE
        }
    }
}
