/*
 * Serializable banner data: a show flag, an image URL and its text.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class TeacherTopBannerBean(var isShow: Boolean, var imgUrl: String, var content: String) :
    Serializable
