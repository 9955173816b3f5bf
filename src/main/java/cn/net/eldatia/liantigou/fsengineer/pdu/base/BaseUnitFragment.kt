/*
 * A fragment template: it inflates its layout without attaching it, then runs the subclass hooks
 * once the view exists and passes the unit's pool data to onConstructUnitData.
 */
package cn.net.eldatia.liantigou.fsengineer.pdu.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.net.liantigou.pdu.Pdu

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * 单元Fragment模板：布局 → initData → 注册加载框 → initView → initListener → onConstructUnitData
 */
abstract class BaseUnitFragment : Fragment() {
    /**
     * Assigned only when loadingTarget returns a view; because it is lateinit, reading it in any
     * other case throws.
     */
    lateinit var loadService: LoadService

    abstract fun unitInstance(): BaseUnit
    abstract fun getLayout(): Int
    abstract fun initData()
    abstract fun initView()
    abstract fun initListener()
    abstract fun loadingTarget(): View?
    abstract fun onConstructUnitData(isServer: Boolean, unitData: String?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        loadingTarget()?.let { loadService = LoadSir.getDefault().register(it) }
        initView()
        initListener()
        // The unit comes fresh from unitInstance, not from arguments; its construct value decides
        // isServer, and its key gives the pool key u.<unitKey>.
        val unit = unitInstance()
        onConstructUnitData(unit.construct != BaseUnitActivity.LOCAL, Pdu.dp.get("u." + unit.unitKey))
    }
}
