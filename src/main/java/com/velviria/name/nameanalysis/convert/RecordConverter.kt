/*
 * Converts a stored RecordModel into a UserCaseBean: gender and hour flags become bean codes, the
 * birthday string is parsed and set with its solar or lunar type, and the given name is copied
 * last.
 */
package com.velviria.name.nameanalysis.convert

import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.utils.DateFormatUtil
import com.talvavan.pay.model.RecordModel

object RecordConverter {
    fun toUserCaseBean(recordModel: RecordModel): UserCaseBean {
        // Any value other than exactly "male" maps to 0.
        val gender = if (recordModel.gender == "male") 1 else 0
        val userCaseBean =
            UserCaseBean.getInstance(
                recordModel.familyName,
                gender,
                recordModel.birthday,
                if (recordModel.defaultHour()) "0" else "1",
                false,
            )
        val dateType =
            if (recordModel.isSolar()) UserCaseBean.Birthday.DateType.Solar else UserCaseBean.Birthday.DateType.Lunar
        // The third argument is true only when the record has a non-default hour, the inverse of
        // the flag passed above.
        userCaseBean.setBirthday(
            DateFormatUtil.parseTime(recordModel.birthday),
            dateType.index,
            !recordModel.defaultHour(),
        )
        userCaseBean.name.givenName = recordModel.givenName
        return userCaseBean
    }
}
