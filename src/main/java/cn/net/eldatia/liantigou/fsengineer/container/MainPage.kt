/*
 * The container activity for units opened in main: with no unit in its Intent it runs Startup, and
 * its title bar shows that unit's title from the pool.
 */
package cn.net.eldatia.liantigou.fsengineer.container

import cn.net.eldatia.liantigou.fsengineer.R
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnitActivity
import cn.net.eldatia.liantigou.fsengineer.units.startup.Startup
import cn.net.eldatia.liantigou.fsengineer.widget.TitleBar
import cn.net.liantigou.pdu.Pdu

/**
 * 主容器：容器为 main 的单元在这里打开，标题栏显示单元的标题
 */
class MainPage : BaseUnitActivity() {
    override fun unitInstance(): BaseUnit = Startup()

    override fun bindLayout() = R.layout.activity_main_page

    override fun onConstructUnitData(isServer: Boolean, unitData: String?) {
        // With unit key startup this reads u.startup.topbar.title; the unitData argument is not
        // used here.
        findViewById<TitleBar>(R.id.titleBar).centerTextView.text = Pdu.dp.get("u.${unit.unitKey}.topbar.title")
    }

    override fun reload(options: String?) {
    }
}
