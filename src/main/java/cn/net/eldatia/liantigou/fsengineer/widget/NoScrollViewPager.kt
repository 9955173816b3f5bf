/*
 * With scroll false, both touch hooks return false, so the pager neither intercepts nor handles
 * drags, and swiping stops.
 */
package cn.net.eldatia.liantigou.fsengineer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 可关闭滑动翻页的ViewPager
 */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Starts true, so the pager swipes normally until setScroll(false) is called.
     */
    private var scroll = true

    fun setScroll(scroll: Boolean) {
        this.scroll = scroll
    }

    override fun onTouchEvent(ev: MotionEvent) = scroll && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent) = scroll && super.onInterceptTouchEvent(ev)
}
