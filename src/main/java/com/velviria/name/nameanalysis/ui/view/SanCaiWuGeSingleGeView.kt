/*
 * One ge entry in the sancaiwuge panel: a name, a numeric score and a text label, plus a connector
 * line on the left or right chosen by an XML attribute. Like NameSanCaiWuGeView, it has only the
 * two-argument constructor.
 */
package com.velviria.name.nameanalysis.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviria.name.nameanalysis.R

class SanCaiWuGeSingleGeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val lineLeft: View
    private val lineRight: View
    private val geNameView: TextView
    private val scoreView: TextView
    private val jiXiongView: TextView

    /**
     * -1 is the value used when the attribute is absent, and it leaves both lines as the layout
     * defines them.
     */
    private var lineInLeftOrRight = -1


    init {
        LayoutInflater.from(context).inflate(R.layout.view_name_single_ge_view, this, true)
        lineLeft = findViewById(R.id.SingleGe_lineLeft)
        lineRight = findViewById(R.id.SingleGe_lineRight)
        geNameView = findViewById(R.id.SingleGe_tvGeName)
        scoreView = findViewById(R.id.SingleGe_tvScore)
        jiXiongView = findViewById(R.id.SingleGe_tvJiXiong)
        // The attribute is read once at construction and the TypedArray is recycled immediately,
        // so changing the field later would not update the lines unless updateLineVisibility is
        // called again.
        context.obtainStyledAttributes(attrs, R.styleable.SanCaiWuGeSingleGeView).apply {
            lineInLeftOrRight = getInt(R.styleable.SanCaiWuGeSingleGeView_lineInLeftOrRight, -1)
            recycle()
        }
        updateLineVisibility()
    }

    private fun updateLineVisibility() {
        // 0 shows only the left line and 1 shows only the right one; -1 and any other value leave
        // both lines untouched.
        if (lineInLeftOrRight == -1)
            return
        when (lineInLeftOrRight) {
            0 -> {
                lineLeft.visibility = View.VISIBLE
                lineRight.visibility = View.GONE
            }
            1 -> {
                lineLeft.visibility = View.GONE
                lineRight.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    fun setData(name: String, score: Int, jiXiong: String) {
        geNameView.text = name
        // The score is shown as plain digits, so 81 becomes "81".
        scoreView.text = score.toString()
        jiXiongView.text = jiXiong
    }
}
