/*
 * A centered popup that lists sort options as tappable text rows and reports the chosen option to
 * a listener.
 */
package cn.net.eldatia.liantigou.fsengineer.units.course_list.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import cn.net.eldatia.liantigou.fsengineer.R
import cn.net.eldatia.liantigou.fsengineer.units.course_list.viewmodel.CourseListViewModel

import com.lxj.xpopup.core.CenterPopupView

/**
 * 排序选项弹窗：选中一项后关闭
 */
class OrderFilterDialog(context: Context, private val contents: List<CourseListViewModel.Order.Content>?) :
    CenterPopupView(context) {

    interface OnItemSelectedListener {
        fun onItemSelected(data: CourseListViewModel.Order.Content)
    }

    private var listener: OnItemSelectedListener? = null

    /**
     * Returns this dialog, so setup calls can be chained.
     */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener) = apply { this.listener = listener }

    override fun getImplLayoutId() = R.layout.dialog_order_filter

    override fun onCreate() {
        val options = findViewById<LinearLayout>(R.id.ll_options)
        // Null contents leave the list empty; otherwise each option gets one item_text row, in
        // list order, so child index i is option i.
        contents?.forEach { content ->
            val item = LayoutInflater.from(context).inflate(R.layout.item_text, options, false) as TextView
            item.text = content.name
            item.setOnClickListener {
                // The listener runs before dismissal, so it receives the choice while the popup is
                // still on screen.
                listener?.onItemSelected(content)
                dismiss()
            }
            options.addView(item)
        }
    }
}
