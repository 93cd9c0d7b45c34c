/*
 * Implements DuplicateNameService with an empty init and a getFragment that builds a new, empty
 * Fragment on every call.
 */
package com.velviria.name.duplicatename.impl

import android.content.Context

import androidx.fragment.app.Fragment

import com.talvavan.service.name.duplicatename.DuplicateNameService

class DuplicateNameServiceImpl : DuplicateNameService {
    override fun init(context: Context) {
    }

    override fun getFragment(): Fragment {
        return Fragment()
    }

}
