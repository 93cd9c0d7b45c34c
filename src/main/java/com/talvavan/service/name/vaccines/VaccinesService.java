/*
 * Empty provider interface that ServiceManager casts the /vaccines/service lookup to.
 */
package com.talvavan.service.name.vaccines;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VaccinesService extends IProvider {

}
