/*
 * Loads full-name suggestions for the name list screen from the repository, using the family name,
 * gender and birthday held in nameParams, which the caller must set before loading. The birthday
 * is converted to the API time format, and each returned name is combined with the model's base
 * fields. At most 300 results go to handleData; the empty callback goes to handleError.
 */
package oms.mmc.liba_name.function.namelist.viewmodel

import com.talvavan.lib.base.ext.nameQiMingApiFormatTimeToLong
import com.talvavan.lib.base.ext.nameTianJiangApiTimeFormar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import oms.mmc.fast.base.top.safeLet
import oms.mmc.fastlist.viewmodel.FastListViewModel
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NamesApiBean
import oms.mmc.liba_name.repository.NameRepository

class NameTianJiangViewModel : FastListViewModel() {

    var nameParams: NameListParamsBean? = null

    override fun onLoadData(recyclerView: RefreshLayout, currentPage: Int) {
        safeLet(nameParams?.family_name, nameParams?.gender, nameParams?.birthday) { familyName, gender, birthday ->
            val apiBirthday = birthday.nameQiMingApiFormatTimeToLong().nameTianJiangApiTimeFormar()
            NameRepository().getTianJiangNameList(familyName = familyName, gender = gender, birthday = apiBirthday, dataCallback = { model ->
                var namelistTmp = model.name!!.map {
                    val namelistTmp = NamesApiBean.NameBean()
                    namelistTmp.hanzi = model.qiMingBasicModel.name + it.hanzi
                    // Pinyin parts are joined with a pipe, for example "wang" and "xiao ming" give
                    // "wang|xiao ming"; hanzi and wuxing are joined with no separator.
                    namelistTmp.pinyin = model.qiMingBasicModel.family_pinyin + "|" + it.pinyin
                    namelistTmp.wuxing = model.qiMingBasicModel.family_wuxing + it.wuxing
                    namelistTmp
                }
                var namelistTmpTwo :ArrayList<NamesApiBean.NameBean> = ArrayList()
                namelistTmp.forEachIndexed { index, nameBean ->
                    if(index<300){
                        namelistTmpTwo.add(nameBean)
                    }
                }

                handleData(namelistTmpTwo, namelistTmpTwo.size)
            }, emptyCallback = {
                handleError()
            })
        }

    }

}
