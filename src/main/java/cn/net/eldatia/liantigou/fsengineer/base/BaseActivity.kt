/*
 * A unit page base that also offers itself as a Context property.
 */
package cn.net.eldatia.liantigou.fsengineer.base

import android.content.Context

import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnitActivity

abstract class BaseActivity : BaseUnitActivity() {
    val context: Context get() = this
}
