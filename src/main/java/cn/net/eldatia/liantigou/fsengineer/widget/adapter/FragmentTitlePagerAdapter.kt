/*
 * ViewPager pages kept in two parallel lists, so position i gives fragment i and title i. Because
 * of the behavior flag, only the current page's fragment reaches the resumed state.
 */
package cn.net.eldatia.liantigou.fsengineer.widget.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 带标题的Fragment分页适配器，标题供TabLayout显示
 */
class FragmentTitlePagerAdapter(context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun add(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Callers must still call notifyDataSetChanged after calling add or clear.
     */
    fun clear() {
        fragments.clear()
        titles.clear()
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]
}
