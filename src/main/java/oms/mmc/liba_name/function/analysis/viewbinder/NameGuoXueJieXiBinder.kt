/*
 * Builds one analysis card for a SuanFaDataBean. It titles the item, fills two five-column grids
 * through NameXiYongShenRcyAdapter and NameBaziPaipanRcyAdapter, and formats an HTML advice line
 * from the item's texts. It then gives diyNames the name's pinyin, characters and wuxing letters.
 * The name comes from the constructor's nameBean, so each row bound by one instance shows the same
 * name, with per-character tips from buildElementTips.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import android.app.Activity
import android.text.Html
import androidx.recyclerview.widget.GridLayoutManager
import oms.mmc.fast.base.ext.getString
import oms.mmc.fast.base.top.safeLet
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean
import oms.mmc.liba_name.bean.NamesApiBean
import oms.mmc.liba_name.databinding.NameAnalysisXiyongshenItemBinding
import oms.mmc.liba_name.function.analysis.adapter.DividerGridItemDecoration
import oms.mmc.liba_name.function.analysis.adapter.NameBaziPaipanRcyAdapter
import oms.mmc.liba_name.function.analysis.adapter.NameXiYongShenRcyAdapter

class NameGuoXueJieXiBinder(private val activity: Activity, private val nameBean: NamesApiBean.NameBean) :
        RDItemViewBinder<BaZiSuanFaResponseInfoBean.SuanFaDataBean, NameAnalysisXiyongshenItemBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_xiyongshen_item
    }

    override fun onBindViewHolder(binding: NameAnalysisXiyongshenItemBinding?, item: BaZiSuanFaResponseInfoBean.SuanFaDataBean, holder: RViewHolder) {
        binding?.let {
            // The title is written into the bean before the bean is assigned to the binding, so
            // this bind already carries it.
            item.setTitle(getString(R.string.name_analysis_guoxue_fenxi))
            it.item = item
            val rcyXiyongshen = it.rcyXiyongshen

            //喜用神数据适配器
            val adapter = NameXiYongShenRcyAdapter(activity)
            //八字排盘数据适配器
            val baziAdapter = NameBaziPaipanRcyAdapter(activity)
            // Holders are reused, so checking the decoration count stops repeated binds from
            // stacking dividers, while the layout manager and adapter are simply replaced each
            // time.
            if (rcyXiyongshen.itemDecorationCount == 0) {
                rcyXiyongshen.addItemDecoration(DividerGridItemDecoration(activity))
            }
            rcyXiyongshen.layoutManager = GridLayoutManager(activity, 5)
            rcyXiyongshen.adapter = adapter

            val rcyBazipaipang = it.rcyBazipaipang
            if (rcyBazipaipang.itemDecorationCount == 0) {
                rcyBazipaipang.addItemDecoration(DividerGridItemDecoration(activity))
            }
            rcyBazipaipang.layoutManager = GridLayoutManager(activity, 5)
            rcyBazipaipang.adapter = baziAdapter
            adapter.setData(item)
            baziAdapter.setData(item)

            // The format arguments go in this order: yongShen, xiShen, chouShen, jiShen, then
            // xianShen text, and the result is rendered as HTML.
            it.tvAdvice.text = Html.fromHtml(String.format(activity.resources.getString(R.string.name_tips3), item.yongShenText, item.xiShenText,
                    item.chouShenText, item.jiShenText, item.xianShenText))
            val diyNames = it.diyNames
            // The pinyin string is split at each '|', while hanzi and wuxing are broken into
            // single characters.
            safeLet(nameBean.pinyin?.split("|"),
                    nameBean.hanzi?.toCharArray(),
                    nameBean.wuxing?.toCharArray()) { pinYin, hanzi, wuxing ->
                val list = ArrayList<String>()
                val zi = ArrayList<String>()
                for (i in hanzi) {
                    zi.add(i.toString())
                }

                for (i in wuxing) {
                    list.add(i.toString())
                }
                // When buildElementTips() gives null, setBean is called without hints.
                if (item.buildElementTips() == null) {
                    // The family-name size is the pinyin segment count minus two; for example,
                    // "a|b|c" gives 3 segments and a size of 1.
                    diyNames.setFamileNameSize(pinYin.size - 2)
                    diyNames.setBean(pinYin.toTypedArray(), zi.toTypedArray(), list.toTypedArray())
                } else {
                    diyNames.setFamileNameSize(pinYin.size - 2)
                    diyNames.setBean(pinYin.toTypedArray(), zi.toTypedArray(), list.toTypedArray(), item.buildElementTips())
                }
            }
        }
    }

    /**
     * 按喜用神、闲神、仇忌神生成名字每个字的五行提示
     */
    private fun BaZiSuanFaResponseInfoBean.SuanFaDataBean.buildElementTips(): Array<String?>? {
        // Each wuxing character of the name fills one slot: yongShen or xiShen text gives tips_a,
        // xianShen gives tips_b, chouShen or jiShen gives tips_c, and anything else gives an empty
        // string.
        val wuxing: CharArray? = nameBean.wuxing?.toCharArray()
        val list: ArrayList<String> = ArrayList()
        wuxing?.let {
            for (i in it.indices) {
                list.add(it[i].toString())
            }
        }
        val len = wuxing?.size
        val arr = len?.let { arrayOfNulls<String>(it) }
        wuxing!!.indices.forEach {
            // when takes the first matching branch, so a character equal to both xiShenText and
            // jiShenText gets tips_a.
            when {
                list[it] == this.yongShenText -> arr?.set(it, String.format(activity.getString(R.string.name_zixing_wuxing_tips_a), wuxing[it]))
                list[it] == this.xiShenText -> arr?.set(it, String.format(activity.getString(R.string.name_zixing_wuxing_tips_a), wuxing[it]))
                list[it] == this.xianShenText -> arr?.set(it, String.format(activity.getString(R.string.name_zixing_wuxing_tips_b), wuxing[it]))
                list[it] == this.chouShenText -> arr?.set(it, String.format(activity.getString(R.string.name_zixing_wuxing_tips_c), wuxing[it]))
                list[it] == this.jiShenText -> arr?.set(it, String.format(activity.getString(R.string.name_zixing_wuxing_tips_c), wuxing[it]))
                else -> arr?.set(it, "")
            }
        }
        // The array length equals the wuxing count, so slot i matches the i-th character given to
        // setBean.
        return arr
    }
}
