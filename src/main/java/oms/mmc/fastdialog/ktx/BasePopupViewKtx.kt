/*
 * Inflates a ViewBinding for a popup by reflection. The binding class is taken from the popup's
 * superclass type arguments, and its static inflate(LayoutInflater, ViewGroup, boolean) is invoked
 * without attaching to the parent.
 */
package oms.mmc.fastdialog.ktx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the first generic argument of this popup's superclass.
 */
fun <VB : ViewBinding> BasePopupView.setupViewBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): VB? {
    // Runs outside the try. If the direct superclass is not parameterized, or its first argument
    // is not a plain Class, this throws instead of returning null.
    val `class` =
        ((javaClass.genericSuperclass) as ParameterizedType).actualTypeArguments[0] as Class<*>
    var binding: VB? = null
    try {
        val method = `class`.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        binding = method.invoke(null, layoutInflater, parent, false) as VB
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return binding
}
