/*
 * Holds one result as a tree of immutable data classes, with four sections under the root and
 * title-and-content classes nested below them. Nothing here computes anything: values enter only
 * through constructors, and the generated copy returns a changed tree. Every type implements
 * Serializable, so Java serialization can write the whole tree in one pass.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

/**
 * Java serialization walks every field, so adding a nested type that lacks Serializable makes
 * writing the root throw NotSerializableException.
 */
data class NameSanCaiWuGeBean(
    val sanCaiAnalysis: SanCaiAnalysis,
    val shuLiAnalysis: ShuLiAnalysis,
    val wuGeAnalysis: WuGeAnalysis,
    val xingMingPingFen: XingMingPingFen
): Serializable {
    data class SanCaiAnalysis(
        val chengGongYunYingXiang: ChengGongYunYingXiang,
        val jiChuYunYingXiang: JiChuYunYingXiang,
        val jiXiongFenXi: JiXiongFenXi,
        val mingGeJianPi: MingGeJianPi,
        val renJiGuanXiYingXiang: RenJiGuanXiYingXiang,
        val sanCaiPeiZhi: SanCaiPeiZhi,
        val xingGeYingXiang: XingGeYingXiang
    ): Serializable

    data class ShuLiAnalysis(
        val diGeDesc: DiGeDesc,
        val renGeDesc: RenGeDesc,
        val tianGeDesc: TianGeDesc,
        val title: String,
        val waiGeDesc: WaiGeDesc,
        val zongGeDesc: ZongGeDesc
    ): Serializable


    /**
     * Nothing here ties the sizes or order of these two lists together, so code that pairs them by
     * index has to check both lengths.
     */
    data class WuGeAnalysis(
        val title: String,
        val wuGeDesc: List<WuGeDesc>,
        val wuGeScore: List<Int>
    ): Serializable

    /**
     * When serialized, wordInfoList needs a list object that is itself serializable, as the
     * standard Kotlin and Java lists are.
     */
    data class XingMingPingFen(
        val name: String,
        val score: Int,
        val title: String,
        val wordInfoList: List<WordInfo>
    ): Serializable

    data class ChengGongYunYingXiang(
        val content: String,
        val title: String
    ): Serializable

    data class JiChuYunYingXiang(
        val content: String,
        val title: String
    ): Serializable

    data class JiXiongFenXi(
        val content: String,
        val title: String
    ): Serializable

    /**
     * Unlike the other SanCaiAnalysis parts, content here is a List of strings rather than one
     * String.
     */
    data class MingGeJianPi(
        val content: List<String>,
        val title: String
    ): Serializable

    data class RenJiGuanXiYingXiang(
        val content: String,
        val title: String
    ): Serializable

    data class SanCaiPeiZhi(
        val content: String,
        val title: String
    ): Serializable

    data class XingGeYingXiang(
        val content: String,
        val title: String
    ): Serializable



    /**
     * The five ShuLiAnalysis parts share this shape but are separate types, so changing one does
     * not change the others.
     */
    data class DiGeDesc(
        val content: List<String>,
        val title: String
    ): Serializable

    data class RenGeDesc(
        val content: List<String>,
        val title: String
    ): Serializable

    data class TianGeDesc(
        val content: List<String>,
        val title: String
    ): Serializable

    data class WaiGeDesc(
        val content: List<String>,
        val title: String
    ): Serializable

    data class ZongGeDesc(
        val content: List<String>,
        val title: String
    ): Serializable

    data class WuGeDesc(
        val desc: String,
        val hanYi: String,
        val jiYe: String,
        val jiaTing: String,
        val jianKang: String,
        val shiYue: String,
        val title: String
    ): Serializable

    data class WordInfo(
        val fanTi: String,
        val fanTiBiHua: Int,
        val jianTi: String,
        val pinYin: String,
        val wuXing: String
    ): Serializable
}
