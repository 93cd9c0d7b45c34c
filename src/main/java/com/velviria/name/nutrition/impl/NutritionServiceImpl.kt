/*
 * Implements NutritionService with an init that does nothing with the given Context.
 */
package com.velviria.name.nutrition.impl

import android.content.Context

import com.talvavan.service.name.nutrition.NutritionService

class NutritionServiceImpl : NutritionService {
    override fun init(context: Context) {

    }
}
