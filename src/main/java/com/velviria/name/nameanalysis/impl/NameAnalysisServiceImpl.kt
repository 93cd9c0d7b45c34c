/*
 * Implements the name-analysis service registered under a router path, and keeps an in-memory list
 * of records. refreshAnalysisRecordList replaces that list through a repository callback.
 * getRecordModelById and goAnalysisResult read only this list, so they find nothing until a
 * refresh has delivered records.
 */
package com.velviria.name.nameanalysis.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvavan.pay.model.RecordModel
import com.talvavan.service.name.nameanalyisis.NameAnalysisService
import com.velviria.name.nameanalysis.archive.NameAnalysisRepository
import com.velviria.name.nameanalysis.convert.RecordConverter
import com.velviria.name.nameanalysis.ui.activity.NameAnalysisResultActivity
import com.velviria.name.nameanalysis.ui.fragment.NameAnalysisInputFragment

@Route(path = "/nameanalysis/service")
class NameAnalysisServiceImpl : NameAnalysisService {

    /**
     * Shared by lookup, navigation and refresh, and replaced as a whole on each fetch rather than
     * merged.
     */
    private val records: MutableList<RecordModel> = mutableListOf()
    override fun getNameAnalysisInputFragment(): Fragment {
        return NameAnalysisInputFragment()
    }

    override fun getRecordModelById(id: String?): RecordModel? {
        return records.firstOrNull { it.id == id }
    }

    override fun goAnalysisResult(context: Context?, id: String?) {
        // An id with no matching record ends the call without converting or navigating.
        val record = records.firstOrNull { it.id == id } ?: return
        val userCaseBean = RecordConverter.toUserCaseBean(record)
        val intent = Intent(context, NameAnalysisResultActivity::class.java)
        val bundle = Bundle()
        // The bean travels as a Serializable extra under the "userCase" key.
        bundle.putSerializable("userCase", userCaseBean)
        intent.putExtras(bundle)
        context?.startActivity(intent)
    }

    override fun init(context: Context?) = Unit

    override fun refreshAnalysisRecordList(context: Context?) {
        context?.let { appContext ->
            NameAnalysisRepository.fetchRecords(appContext) {
                // Clearing happens inside the callback, so the old list stays readable until new
                // data arrives.
                records.clear()
                records.addAll(it)
            }
        }
    }
}
