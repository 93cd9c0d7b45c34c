/*
 * Empty provider interface that ServiceManager casts the /nutrition/service lookup to.
 */
package com.talvavan.service.name.nutrition;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NutritionService extends IProvider {
}
