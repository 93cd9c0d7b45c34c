package com.velviria.name.nameanalysis.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @desc 起名JiXiong对象解析类
 */
data class XingMingJiXiongBean(
        val title: String,
        val info: JiXiongPingDingInfoBean,
        @SerializedName("ping_yu")
        val pinYu: TitleAndContentBean,  //评语
        @SerializedName("xi_yong_shen_dec")
        val xiYongShenDec: String,  //喜用神
        val explain: List<WordExplainBean>,  //解释
        @SerializedName("sheng_xiao_xi_yong")
        val shengXiaoXiYong: TitleAndContentBean,
        val level: String,    //等级
        @SerializedName("we_chat")
        val weChat: String
) : Serializable
