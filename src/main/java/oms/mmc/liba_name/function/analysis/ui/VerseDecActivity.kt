/*
 * Shows the analysis of one poem. Callers build the intent with getVerseDecIntent, and onCreate
 * unpacks the ShiCiDianGuBean from it into the NameVerseDecViewModel's fields, which the layout
 * reads through data binding. The top bar only sets the title and handles back.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.talvavan.lib.base.bean.ShiCiDianGuBean
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel

/**
 * Name (VerseDecActivity):诗词解析的Activity
 *
 * {@link VerseDecActivity}
 *
 */
@AndroidEntryPoint
class VerseDecActivity : Hilt_VerseDecActivity() {

    /**
     * Scoped to this activity by viewModels(). The same instance goes to data binding, so values
     * posted in parseIntent reach the layout.
     */
    private val verseDecViewModel: NameVerseDecViewModel by viewModels()

    /**
     * 顶部bar
     */
    private lateinit var mTopBar: CommonTopBarView

    /**
     * onCreate
     *
     * @param savedInstanceState [Bundle]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before initView, which uses this lateinit field.
        mTopBar = findViewById(R.id.CommonSelectType_topBar)
        parseIntent()
        initView()
    }

    /**
     * getDataBindingConfig
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(verseDecViewModel)
    }

    /**
     * 是否useDataBinding
     */
    override fun useDataBinding(): Boolean {
        return true
    }

    /**
     * onInflaterViewId
     */
    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_verse_dec
    }

    /**
     * onParseIntent
     *  解析附带参数
     */
    private fun parseIntent() {
        // The intent must carry a ShiCiDianGuBean under the key that getVerseDecIntent writes. The
        // cast is to a non-null type, so a missing extra fails here.
        val shiCiDianGuBean =
            intent.extras?.getSerializable("shiCiDianGuBean") as ShiCiDianGuBean
        // postValue hands each value to the main thread later, so the bound views fill in after
        // onCreate returns.
        verseDecViewModel.shiName.postValue(shiCiDianGuBean.shiName)
        verseDecViewModel.author.postValue(shiCiDianGuBean.author)
        verseDecViewModel.dynasty.postValue(shiCiDianGuBean.dynasty)
        verseDecViewModel.type.postValue(shiCiDianGuBean.type)
        // The verse field gets the bean's formatText, while the plain text goes to its own field
        // below.
        verseDecViewModel.verse.postValue(shiCiDianGuBean.formatText)
        verseDecViewModel.text.postValue(shiCiDianGuBean.text)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        mTopBar.setBackClickHandler {
            // 返回
            finish()
        }
        mTopBar.setTitle(getString(R.string.name_verse_dec))
    }

    companion object {
        /**
         * 获取诗词解析的活动意图
         *
         * @param context 应用的上下文
         * @param shiCiDianGuBean 诗词典故列表内的具体诗句内容
         * @return Intent
         */
        fun getVerseDecIntent(
            context: Context,
            shiCiDianGuBean: ShiCiDianGuBean
        ): Intent {
            return Intent(context, VerseDecActivity::class.java).apply {
                // This key must match the one parseIntent reads.
                putExtra("shiCiDianGuBean", shiCiDianGuBean)
            }
        }
    }
}
