package com.talvavan.lib.base.view

import android.content.Context
import android.util.AttributeSet

/**
 * The province map of the ShiCiQiMing name modules' layouts; it draws as ChinaMapView does.
 */
class ChinaMapViewScqm(context: Context, attrs: AttributeSet?) : ChinaMapView(context, attrs)
