package com.velviria.talvavan.login.http

import java.io.Serializable

/**
 * 功能：foot
 */
data class AgreementFoot(
       val title: String,
       val desc: String,
       val url: String
) : Serializable
