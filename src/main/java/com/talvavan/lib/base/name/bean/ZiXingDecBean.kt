/*
 * Serializable data class holding three mutable string lists and four titled analysis sections;
 * jianYiContent uses the list-typed section bean, while the other sections use the string-typed
 * one.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class ZiXingDecBean constructor(
    var character: MutableList<String>,
    var jiegou: MutableList<String>,
    var biHua: MutableList<String>,
    var ziXingContent: NameCommonTitleStringDecAnalysisBean,
    var biHuaContent: NameCommonTitleStringDecAnalysisBean,
    var jianYiContent: NameCommonTitleListDecAnalysisBean,
    var analyzeContent: NameCommonTitleStringDecAnalysisBean
) :Serializable
