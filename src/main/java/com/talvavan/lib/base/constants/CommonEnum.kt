package com.talvavan.lib.base.constants

object CommonEnum {

    /**
     * 性别：type 为档案（联系人）里的数值，genderFlag 为接口与订单记录里的取值
     */
    enum class GenderType(val type: Int, val genderFlag: String) {
        MALE(1, "male"),
        FEMALE(0, "female")
    }

    /**
     * 生日历法，dateFlag 为接口与记录里的取值
     */
    enum class BirthdayType(val dateFlag: String) {
        SOLAR("solar"),
        LUNAR("lunar")
    }

    /**
     * 起名方式：诗词、风格、按字、五行、音律、字形
     */
    enum class GetNameType(val type: Int) {
        SHI_CI(0),
        STYLES(1),
        CHARACTER(2),
        WU_XING(3),
        YIN_LV(4),
        SHAPE(5)
    }

    /**
     * 名字列表排序，type 为接口的 sort 参数；NONE 不传排序
     */
    enum class SortType(val type: Int) {
        NONE(-1),
        DEFAULT(0),
        PI_PEI(1),
        YIN_LV(2),
        SHAPE(3),
        WU_XING(4)
    }
}
