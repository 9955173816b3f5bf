/*
 * A template activity that picks its unit, builds the page through subclass hooks and hands the
 * page the unit's pool data. Each instance is added to AtyManager in onCreate and removed in
 * onDestroy, so it can be finished along with the others.
 */
package cn.net.eldatia.liantigou.fsengineer.pdu.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import cn.net.eldatia.liantigou.fsengineer.pdu.utils.AtyManager
import cn.net.liantigou.pdu.Pdu

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * 单元页面模板：布局 → initData → initView → 注册加载框 → onConstructUnitData
 */
abstract class BaseUnitActivity : AppCompatActivity() {
    companion object {
        /** 单元数据在本地构建 */
        const val LOCAL = 0
    }

    lateinit var unit: BaseUnit
    var loadService: LoadService? = null

    abstract fun unitInstance(): BaseUnit
    abstract fun bindLayout(): Int
    open fun initData(bundle: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?, view: View?) {}
    open fun loadingTarget(): View? = null
    abstract fun onConstructUnitData(isServer: Boolean, unitData: String?)
    abstract fun reload(options: String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AtyManager.getInstance().add(this)
        // A Parcelable extra named unit takes priority; otherwise the subclass default is used, as
        // MainPage falls back to Startup.
        unit = intent.getParcelableExtra("unit") ?: unitInstance()

        setContentView(bindLayout())
        // The first child of the content frame is the root of the layout just set.
        val view = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        initData(intent.extras)
        initView(savedInstanceState, view)
        // Stays null when loadingTarget returns null; it runs after initView, so the target view
        // already exists.
        loadService = loadingTarget()?.let { LoadSir.getDefault().register(it) }
        onConstructUnitData(unit.construct != LOCAL, Pdu.dp.get("u." + unit.unitKey))
    }

    override fun onDestroy() {
        AtyManager.getInstance().remove(this)
        super.onDestroy()
    }
}
