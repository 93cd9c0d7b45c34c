/*
 * ARouter provider contract whose single method returns a Fragment.
 */
package com.talvavan.service.name.duplicatename

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface DuplicateNameService : IProvider {
    fun getFragment(): Fragment
}
