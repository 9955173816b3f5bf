/*
 * Hosts a tabbed pager of QuestionSetItemFragment pages: a leading page with an empty subject key
 * labelled 全部, then one page per subject from the view model. viewModel.load() runs first, and
 * then its title, order options and subjects are read. The order button opens an
 * OrderFilterDialog, and the chosen option is passed to the refresh of every page. A ProductEvent
 * received over EventBus has the view model refresh that product and then redraws only the page on
 * screen. EventBus registration is made in onResume and removed in onDestroy.
 */
package cn.net.eldatia.liantigou.fsengineer.units.question_set_list.page

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import cn.net.eldatia.liantigou.fsengineer.R
import cn.net.eldatia.liantigou.fsengineer.base.BaseActivity
import cn.net.eldatia.liantigou.fsengineer.event.ProductEvent
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit
import cn.net.eldatia.liantigou.fsengineer.units.course_list.dialog.OrderFilterDialog
import cn.net.eldatia.liantigou.fsengineer.units.course_list.viewmodel.CourseListViewModel
import cn.net.eldatia.liantigou.fsengineer.units.question_set_list.Question_set_list
import cn.net.eldatia.liantigou.fsengineer.units.question_set_list.viewmodel.QuestionSetListViewModel
import cn.net.eldatia.liantigou.fsengineer.utils.theme.Theme
import cn.net.eldatia.liantigou.fsengineer.widget.adapter.FragmentTitlePagerAdapter

import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_question_set_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionSetListActivity : BaseActivity(){
    override fun unitInstance(): BaseUnit {
        return Question_set_list()
    }

    override fun bindLayout(): Int = R.layout.activity_question_set_list

    override fun reload(options: String?) {
    }

    lateinit var viewModel: QuestionSetListViewModel

    lateinit var adapter: FragmentTitlePagerAdapter

    override fun initData(bundle: Bundle?) {
        viewModel = QuestionSetListViewModel()

        adapter = FragmentTitlePagerAdapter(context, supportFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        // The first matching state wins, so the selected state must come before the empty set,
        // which matches everything: selected tabs get common333 and all others get common666.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(Theme.instance().color(R.color.common333),
                Theme.instance().color(R.color.common666)))

        titleBar.centerTextView.setTextColor(Theme.instance().color(R.color.common333))
        tabLayout.setSelectedTabIndicatorColor(Theme.instance().color(R.color.primary))
        tabLayout.setTabTextColors(colorStateList)
        btn_order.setTextColor(Theme.instance().color(R.color.primary))
    }

    override fun loadingTarget(): View? {
        return loading_target
    }

    override fun onConstructUnitData(isServer: Boolean, unitData: String?) {
        // Runs before title, order and subjects are read below.
        viewModel.load()

        titleBar.centerTextView.text = viewModel.title
        btn_order.text = viewModel.order.label


        // Shows the button only when there is at least one option: a null content list or a list
        // of size 0 gives GONE, while a list of 3 gives VISIBLE.
        btn_order.visibility = viewModel.order.content?.let {
            if(it.size>0){
                View.VISIBLE
            }else{
                View.GONE
            }
        }?:View.GONE
        btn_order.setOnClickListener {
            XPopup.Builder(context)
                .asCustom(OrderFilterDialog(context, viewModel.order.content)
                    .setOnItemSelectedListener(object : OrderFilterDialog.OnItemSelectedListener {
                        override fun onItemSelected(data: CourseListViewModel.Order.Content) {
                            btn_order.text=data.name
                            // Every page is refreshed, not just the visible one; the cast relies
                            // on the adapter holding only the QuestionSetItemFragment pages added
                            // below.
                            adapter.fragments.forEach { fragment->
                                (fragment as QuestionSetItemFragment).refresh(data)
                            }
                        }
                    })
                )
                .show()
        }

        // Clearing before adding keeps a repeated construct call from duplicating tabs.
        adapter.clear()
        adapter.add(QuestionSetItemFragment.newInstance(""),"全部")
        viewModel.subjects.forEach { subject->
            adapter.add(QuestionSetItemFragment.newInstance(subject.key),subject.name)
        }

        viewPager.adapter = adapter
        viewPager.setScroll(true)
        // Setting the limit to the page count keeps every page created instead of destroying
        // off-screen ones. With 4 tabs the limit is 4, which covers all 3 pages beside the current
        // one, so the order callback reaches fragments that still hold their lists.
        viewPager.offscreenPageLimit = adapter.count

        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws when a subscriber that is already registered registers again, and
        // onResume runs on every return to the foreground, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery makes the view model and adapter calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(productEvent: ProductEvent) {
        // Only the page at viewPager.currentItem is redrawn afterwards; the other pages keep their
        // earlier rendering until they are refreshed.
        viewModel.refreshProduct(productEvent.no)

        (adapter.fragments[viewPager.currentItem] as QuestionSetItemFragment).refreshInfo()
    }
}
