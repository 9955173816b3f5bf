/*
 * A load-more footer made of one centered text. State changes switch it between the pull hint and
 * the loading hint, unless no-more-data is set, which keeps its own hint.
 */
package cn.net.eldatia.liantigou.fsengineer.widget

import android.content.Context
import android.widget.TextView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 加载更多底部：随加载状态显示提示文字
 */
class RefreshFooter(context: Context) : SimpleComponent(context, null, 0),
    com.scwang.smart.refresh.layout.api.RefreshFooter {

    private val hint = TextView(context)
    private var noMoreData = false

    init {
        // -2 is WRAP_CONTENT for both width and height.
        addView(hint, LayoutParams(-2, -2).apply { addRule(CENTER_IN_PARENT) })
        hint.text = "上拉加载更多"
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (!noMoreData) hint.text = if (newState == RefreshState.Loading) "正在加载…" else "上拉加载更多"
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        hint.text = if (noMoreData) "没有更多数据了" else "上拉加载更多"
        // Returning true tells the refresh layout that the footer handled the no-more-data switch.
        return true
    }
}
