/*
 * Loads one page of name analysis records from the core name service and keeps only the records
 * whose archiveId matches an archive stored locally in ArchiveManager. The filtered list then goes
 * to the FastListViewModel base through handleData, and a failure callback goes to handleError.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel

import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager
import com.talvavan.lib.base.name.bean.AnalysisRecordBean
import com.talvavan.service.manager.ServiceManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import oms.mmc.fastlist.viewmodel.FastListViewModel

class NameAnalysisRecordViewModel : FastListViewModel() {

    /**
     * 根据档案信息过滤分析记录
     * @param analysisRecordList 原始分析记录列表
     * @return 过滤后的分析记录列表
     */
    private fun filterByContacts(analysisRecordList: List<AnalysisRecordBean>): List<AnalysisRecordBean> {
        val contactList = ArchiveManager.getInstance().allArchives
        // The ids are kept as a List, so each `in` test scans every archive id.
        val archiveIdList = contactList.map { it.id }
        return analysisRecordList.filter { 
            it.archiveId in archiveIdList 
        }
    }

    override fun onLoadData(refreshLayout: RefreshLayout, page: Int) {
        ServiceManager.getInstance().coreNameService?.getNameAnalysisRecord(
            page,
            { code, msg -> 
                if(msg is List<*>){
                    val analysisRecordList = msg as List<AnalysisRecordBean>
                    val tempList = filterByContacts(analysisRecordList)
                    // If filtering removed records, the filtered count is passed as the row value,
                    // otherwise a fixed 10. For example, 10 returned with 3 unmatched gives 7, and
                    // 4 returned with none removed gives 10.
                    val row = if (analysisRecordList.size != tempList.size) {
                        tempList.size
                    } else {
                        10
                    }
                    handleData(tempList, row)
                }
            },
            { code, msg -> 
                handleError()
            }
        )
    }
}
