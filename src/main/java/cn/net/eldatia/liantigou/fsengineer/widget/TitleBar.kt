/*
 * A frame layout with one centered TextView, which pages fill with their title through
 * centerTextView.
 */
package cn.net.eldatia.liantigou.fsengineer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 标题栏，标题居中
 */
class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val centerTextView = TextView(context)

    init {
        addView(centerTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
