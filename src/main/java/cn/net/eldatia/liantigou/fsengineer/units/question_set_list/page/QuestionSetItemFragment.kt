/*
 * Shows the question sets of one subject in a RecyclerView, or an empty-state screen through the
 * load service when none match. The subject key comes in through the fragment arguments set by
 * newInstance. It is read in initData and then passed, with an optional order, to the view model's
 * getFilterList each time the list is rebuilt. onConstructUnitData must run before refresh or
 * refreshInfo, because it is what assigns viewModel and adapter. Tapping a row opens the
 * question_set unit for that item's number.
 */
package cn.net.eldatia.liantigou.fsengineer.units.question_set_list.page

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.liantigou.pdu.Pdu
import cn.net.eldatia.liantigou.fsengineer.R
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnitFragment
import cn.net.eldatia.liantigou.fsengineer.units.course_list.Course_list
import cn.net.eldatia.liantigou.fsengineer.units.course_list.viewmodel.CourseListViewModel
import cn.net.eldatia.liantigou.fsengineer.units.question_set_list.adapter.QuestionSetItemAdapter
import cn.net.eldatia.liantigou.fsengineer.units.question_set_list.viewmodel.QuestionSetListViewModel
import cn.net.eldatia.liantigou.fsengineer.widget.loadsir.EmptyCallback
import cn.net.eldatia.liantigou.fsengineer.widget.loadsir.EmptyTransport

class QuestionSetItemFragment : BaseUnitFragment() {
    override fun unitInstance(): BaseUnit {
        return Course_list()
    }

    companion object {
        /**
         * Stores the key under "subjectKey" so initData can read it back; the host activity passes
         * an empty string for its all-subjects tab.
         */
        fun newInstance(subjectKey: String): QuestionSetItemFragment {
            val args = Bundle()
            val fragment = QuestionSetItemFragment()
            args.putString("subjectKey", subjectKey)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var subjectKey: String
    lateinit var viewModel: QuestionSetListViewModel
    lateinit var adapter: QuestionSetItemAdapter

    override fun initData() {
        // Throws if the fragment was created without a subjectKey argument, so instances should
        // only come from newInstance.
        subjectKey = requireArguments().getString("subjectKey")!!
    }

    override fun initView() {
        loadService?.setCallBack(EmptyCallback::class.java, EmptyTransport(R.drawable.ic_no_content,"暂无题集"))
    }

    override fun loadingTarget(): View? {
        // Needs the fragment's view to exist already; the list's RecyclerView is the view handed
        // over as the loading target.
        return requireView().findViewById<RecyclerView>(R.id.recyclerView)
    }

    override fun initListener() {
    }

    override fun onConstructUnitData(isServer: Boolean, unitData: String?) {
        viewModel= QuestionSetListViewModel.getInstance()

        adapter = QuestionSetItemAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Clearing first keeps a repeated construct call from appending the same items a second
        // time.
        adapter.clear()
        adapter.addAll(viewModel.getFilterList(subjectKey, null))

        if(adapter.count==0){
            loadService.showCallback(EmptyCallback::class.java)
        }else{
            loadService.showSuccess()
        }

        adapter.setOnItemClickListener { index ->
            Pdu.cmd.run(context, "openUnit://question_set?no=${adapter.getItem(index).no}")
        }

    }

    fun refresh(order: CourseListViewModel.Order.Content) {
        // Rebuilds the list from the view model with the chosen order, replacing the current items
        // instead of re-sorting them in place.
        adapter.clear()
        adapter.addAll(viewModel.getFilterList(subjectKey,order))
        // Success is shown first and then overridden by the empty callback when the filter yields
        // no items.
        loadService.showSuccess()

        if(adapter.count==0){
            loadService.showCallback(EmptyCallback::class.java)
        }
    }

    fun refreshInfo() {
        // Redraws the existing items without calling getFilterList again, so which sets are
        // listed, and their order, stay as they were.
        adapter.notifyDataSetChanged()
        loadService.showSuccess()

        if(adapter.count==0){
            loadService.showCallback(EmptyCallback::class.java)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_list
    }
}
