/*
 * Holds one constant base address ending in "?", so text appended to it lands in the query string.
 */
package com.velviria.name.nameanalysis.const_

object NameAnalysisConstant {


    const val NAME_ANALYSIS_ANIMATION_URL =
        "https://hd.app-host.example/fengshuiluopan/dingzhiqiming?"
}
