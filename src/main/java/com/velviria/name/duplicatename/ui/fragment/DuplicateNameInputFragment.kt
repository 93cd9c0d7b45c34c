package com.velviria.name.duplicatename.ui.fragment

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat
import com.talvavan.pay.ToastUtil
import com.velviria.name.duplicatename.R
import com.velviria.name.duplicatename.bean.DuplicateBean
import com.velviria.name.duplicatename.databinding.FragmentDuplicateNameInputBinding
import com.velviria.name.duplicatename.ui.activity.RepeatNameActivity
import com.velviria.name.duplicatename.ui.adapter.NameDuplicateItemBinder
import com.velviria.name.duplicatename.viewmodel.DuplicateNameViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern
import oms.mmc.fast.base.BaseBindingFragment
import oms.mmc.fast.base.ext.setOnClickDebouncing
import oms.mmc.fast.multitype.RAdapter

class DuplicateNameInputFragment : BaseBindingFragment<FragmentDuplicateNameInputBinding>(){

    private val viewModel: DuplicateNameViewModel by viewModels()

    override fun createBinding() = FragmentDuplicateNameInputBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.vTopBar.setBackgroundResource(R.color.name_input_top_bg_cor)
        viewBinding.vNameDuplicateInputTvSave.setOnClickDebouncing{
            EventHandle.onEvent("V474_chongming_go|重名查询_点击立即查询")
            goToSearch()
        }
        viewBinding.InputUserInfoEtName.setOnClickListener {
            EventHandle.onEvent("V474_chongming_name|重名查询_输入名字")
        }
        // A span count of 5 with HORIZONTAL orientation places the items in 5 rows that scroll
        // sideways.
        viewBinding.vNameRv.layoutManager = GridLayoutManager(activity,5,GridLayoutManager.HORIZONTAL,false)
        val mAdapter = RAdapter().apply {
            register(
                DuplicateBean::class.java,
                NameDuplicateItemBinder()
            )
        }
        viewBinding.vNameRv.adapter = mAdapter
        // The RAdapter hands each DuplicateBean item to the NameDuplicateItemBinder registered
        // above.
        mAdapter.swapData(viewModel.getDuplicateNameData().data)
    }

    private fun goToSearch() {
        // The surname is checked before the given name, so a 3-character surname fails here even
        // when the given name is also invalid.
        if (viewBinding.InputUserInfoEtName.text?.isEmpty() == true
            || viewBinding.InputUserInfoEtName.text!!.length > 2
        ) {
            ToastUtil.showToast(activity, "姓氏请输入最多2个字")
        } else if (viewBinding.InputUserInfoRealName.text?.isEmpty() == true
            || viewBinding.InputUserInfoRealName.text!!.length > 2
        ) {
            ToastUtil.showToast(activity, "名字请输入最多2个字")
        } else {
            // Matches any character that is not a Chinese character
            val regex = "[^\\u4e00-\\u9fa5]"
            val p = Pattern.compile(regex)
            val m: Matcher = p.matcher(viewBinding.InputUserInfoRealName.text.toString().trim { it <= ' ' })
            if (m.find()) {
                Toast.makeText(
                    activity,
                    com.talvavan.appqingmingjieming.R.string.name_must_chinese,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // The same character rule is applied to the surname, but only after the given name has
            // passed.
            val p2 = Pattern.compile(regex)
            val m2: Matcher = p2.matcher(viewBinding.InputUserInfoEtName.text.toString().trim { it <= ' ' })
            if (m2.find()) {
                Toast.makeText(
                    activity,
                    com.talvavan.appqingmingjieming.R.string.name_must_chinese,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // The full name is the surname followed by the given name; "male" and 0 are fixed, and
            // the last argument is the untrimmed given-name length, which is 1 or 2 once the
            // checks above pass.
            startActivity(
                activity?.let {
                    RepeatNameActivity.getAnalysisIntent(
                        it,
                        "" + viewBinding.InputUserInfoEtName.text + viewBinding.InputUserInfoRealName.text,
                        System.currentTimeMillis().nameQiMingApiTimeFormat(),
                        "male", 0, viewBinding.InputUserInfoRealName.text.toString().length
                    )
                })
        }
    }
}
