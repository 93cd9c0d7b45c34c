/*
 * A ClickableSpan that runs a Kotlin lambda on click and draws without an underline.
 */
package oms.mmc.fast.base.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class UUClickableSpan(val click: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        click.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The default draw state applies the link colour and an underline. Only the underline is
        // removed here, so the link colour stays.
        ds.isUnderlineText = false
    }
}
