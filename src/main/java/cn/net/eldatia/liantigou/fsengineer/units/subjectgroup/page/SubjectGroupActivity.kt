/*
 * A page that lists subject groups from SubjectGroupViewModel under the view model's title.
 * Tapping a child returns RESULT_OK with the unit, group and child as extras and closes the page;
 * reload does nothing.
 */
package cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.page

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.eldatia.liantigou.fsengineer.R
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnitActivity
import cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.Subjectgroup
import cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.adapter.SubjectGroupAdapter
import cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.viewmodel.SubjectGroupViewModel
import cn.net.eldatia.liantigou.fsengineer.widget.TitleBar

/**
 * 科目分组：选中的分组和科目作为结果返回
 */
class SubjectGroupActivity : BaseUnitActivity() {
    override fun unitInstance(): BaseUnit = Subjectgroup()

    override fun bindLayout() = R.layout.activity_subject_group

    override fun onConstructUnitData(isServer: Boolean, unitData: String?) {
        // The data comes from the view model's own load rather than from the unitData argument.
        val viewModel = SubjectGroupViewModel()
        viewModel.load()
        findViewById<TitleBar>(R.id.titleBar).centerTextView.text = viewModel.title

        val adapter = SubjectGroupAdapter(this)
        adapter.addAll(viewModel.list)
        adapter.setOnSubjectGroupClickListener { group, child ->
            setResult(RESULT_OK, Intent().putExtra("unit", unit).putExtra("group", group).putExtra("child", child))
            // finish runs after setResult, so the caller receives this result.
            finish()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun reload(options: String?) {
    }
}
