package com.velviria.talvavan.login.http

import java.io.Serializable

/**
 * 功能：协议实体
 */
data class AgreementInfo(
       val content: List<String>,
       val foot: AgreementFoot
) : Serializable
