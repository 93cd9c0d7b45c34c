/*
 * Supplies a fixed ranking of duplicated names without any network call, by parsing an embedded
 * JSON string into a NameDuplicateBean.
 */
package com.velviria.name.duplicatename.viewmodel

import com.talvavan.pay.http.GsonUtils
import com.velviria.name.duplicatename.bean.NameDuplicateBean
import oms.mmc.fast.vm.BaseViewModel

/**
 * 类名：DuplicateNameViewModel
 *
 */
class DuplicateNameViewModel:BaseViewModel() {
    fun getDuplicateNameData():NameDuplicateBean{
        // Ten entries, ranks 1 to 10 with falling counts, under the keys "raking", "name" and
        // "count"; Gson fills only bean fields whose names or annotations match these keys.
        val gson =
            "{\"data\":[{\"raking\":1,\"name\":\"张伟\",\"count\":299025},{\"raking\":2,\"name\":\"王伟\",\"count\":290619},{\"raking\":3,\"name\":\"王芳\",\"count\":277293},{\"raking\":4,\"name\":\"李伟\",\"count\":269453},{\"raking\":5,\"name\":\"李娜\",\"count\":259025},{\"raking\":6,\"name\":\"张敏\",\"count\":245553},{\"raking\":7,\"name\":\"李静\",\"count\":243644},{\"raking\":8,\"name\":\"王静\",\"count\":243339},{\"raking\":9,\"name\":\"刘伟\",\"count\":241621},{\"raking\":10,\"name\":\"王秀英\",\"count\":241189}]}"
        return GsonUtils.fromJson(gson, NameDuplicateBean::class.java)
    }
}
