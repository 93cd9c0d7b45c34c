/*
 * Converts a stored archive RecordModel back into a UserCaseBean form object, mapping gender,
 * birthday, calendar type and the hour flag.
 */
package com.velviria.name.nameanalysis.util

import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.utils.TimeUtils
import com.talvavan.pay.model.RecordModel

/**
 * 类名：ArchiveRecordHelper
 * 存档数据辅助类
 *
 */
object ArchiveRecordHelper {
    // 转化存档实体为表单参数实体
    fun coverArchiveToUserCase(recordModel: RecordModel): UserCaseBean{
        // Only "male" gives 1; any other value, including null, gives 0.
        val gender = if (recordModel.gender == "male") 1 else 0
        val isHaveTime = recordModel.defaultHour()
        // When defaultHour() is true the string "0" is passed, otherwise "1".
        val archiveCase = UserCaseBean.getInstance(recordModel.familyName, gender,
            recordModel.birthday, if (isHaveTime) "0" else "1", false)
        val dateType = if (recordModel.isSolar) UserCaseBean.Birthday.DateType.Solar else UserCaseBean.Birthday.DateType.Lunar

        // Sets the birthday again with the parsed time, the chosen calendar index and the inverse
        // of the default-hour flag.
        archiveCase.setBirthday(TimeUtils.parseTime(recordModel.birthday), dateType.index, !recordModel.defaultHour())
        archiveCase.name.givenName = recordModel.givenName
        return archiveCase
    }
}
