/*
 * Pairs two OnePositionConfig values, one for nameList and one for nameAnalysisPage, in a single
 * Serializable object.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameBottomFloatConfig(val nameList: OnePositionConfig, val nameAnalysisPage: OnePositionConfig) :
    Serializable
