/*
 * Shows an ad block as horizontally swiped pages of up to eight ads each, with an optional page
 * indicator. Each bind sets margins and background from the block, binds the title, sizes the
 * ViewPager to two rows, splits adList into chunks of eight for AdSlideGridPagerAdapter, and
 * forwards pager events to the indicator when defaultBannerConfig.showIndicator is set.
 */
package oms.mmc.bcpage.viewbinder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.youth.banner.indicator.BaseIndicator
import oms.mmc.bcpage.R
import oms.mmc.bcpage.adapter.AdSlideGridPagerAdapter
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.ext.dp
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * description：横滑分页，每页8个广告
 */
open class AdBlockViewBinder7(private val mActivity: FragmentActivity, private val config: BCPageConfig) : RItemViewBinder<AdBlockModel>() {

    override fun onInflaterViewId(): Int = R.layout.item_ad_block_slide_grid

    override fun onBindViewHolder(holder: RViewHolder, item: AdBlockModel) {
        //外间距
        if (holder.itemView.getLayoutParams() != null && holder.itemView.getLayoutParams() is RecyclerView.LayoutParams) {
            (holder.itemView.getLayoutParams() as RecyclerView.LayoutParams).topMargin = item.top.dp
            (holder.itemView.getLayoutParams() as RecyclerView.LayoutParams).leftMargin = item.left.dp
            (holder.itemView.getLayoutParams() as RecyclerView.LayoutParams).rightMargin = item.right.dp
        }
        //背景
        if (item.blockBgDrawable != null) {
            // A background drawable brings the block's padding with it.
            holder.itemView.setBackground(item.blockBgDrawable)
            holder.itemView.setPadding(item.blockPaddingLeft.dp,
                item.blockPaddingTop.dp, item.blockPaddingRight.dp,
                item.blockPaddingBottom.dp)
        } else {
            // Without a drawable the view is reset to transparent with zero padding, so a recycled
            // holder keeps nothing from an earlier block.
            holder.itemView.setBackground(ColorDrawable(Color.TRANSPARENT));
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        val viewPager = holder.getView<ViewPager>(R.id.vAdViewPager)
        val adIndicator = holder.getView<BaseIndicator>(R.id.vAdBannerIndicator)
        BaseAdBlockTitleViewBinder.setBaseAdBlockTitleBinder(mActivity, config, holder, item) { item.showTitle() }

        viewPager.layoutParams?.apply { width = RecyclerView.LayoutParams.MATCH_PARENT }
        if (viewPager.layoutParams != null && viewPager.layoutParams is LinearLayout.LayoutParams) {
            (viewPager.layoutParams as LinearLayout.LayoutParams).bottomMargin = item.bottom.dp
        }
        // gridSize stays 0 when adList is null or empty, so the indicator is then told there are
        // no pages.
        var gridSize = 0
        if (item.adList != null && item.adList!!.isNotEmpty()) {
            val titleHeight = if (item.adList!!.get(0).showTitle()) 30.dp else 0.dp
            // Two rows, each sized from the first ad: its height, plus 30dp when it shows a title,
            // plus the vertical margin; height 80 with a title and margin 10 gives (80+30+10)*2 =
            // 240dp.
            viewPager.layoutParams.height = (item.adList!!.get(0).height.dp + titleHeight + item.blockVerticalMargin.dp) * 2
            // Ceiling division: 17 ads give 17/8 = 2, and the remainder 1 adds a third page.
            gridSize = item.adList?.size!! / 8
            if (item.adList!!.size % 8 != 0) {
                gridSize++
            }
            // 每页8个广告
            val gridAdList = mutableListOf<List<AdContentModel?>?>()
            var i = 0
            while (i < item.adList?.size!!) {
                val itemSize = if (i + 8 > item.adList?.size!!) item.adList?.size!! else i + 8
                gridAdList.add(item.adList!!.subList(i, itemSize))
                i+=8
            }
            viewPager.adapter = AdSlideGridPagerAdapter(mActivity, config,item, gridAdList)
            viewPager.currentItem = 0
            // With the limit equal to the page count, every page stays built once created.
            viewPager.offscreenPageLimit = gridSize
        }
        if (BCPageConfig.defaultBannerConfig.showIndicator) {
            adIndicator.visibility = View.VISIBLE
            // setOnPageChangeListener replaces the listener from an earlier bind, so recycled
            // holders don't stack listeners.
            viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    adIndicator.onPageSelected(position)
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    adIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    adIndicator.onPageScrollStateChanged(state)
                }
            })
            adIndicator.indicatorConfig.normalColor = BCPageConfig.defaultBannerConfig.normalIndicatorColor
            adIndicator.indicatorConfig.selectedColor = BCPageConfig.defaultBannerConfig.selectedIndicatorColor
            // The indicator gets the page count on every bind, so a recycled holder drops the
            // dots of an earlier block.
            adIndicator.onPageChanged(gridSize, 0)
        } else {
            adIndicator.visibility = View.GONE
        }
    }
}
