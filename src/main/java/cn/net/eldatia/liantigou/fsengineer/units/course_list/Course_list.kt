/*
 * A unit keyed course_list; getMainPage returns null, so it names no activity class.
 */
package cn.net.eldatia.liantigou.fsengineer.units.course_list

import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit

/**
 * 课程列表单元。题集列表的Fragment以它构建；它的页面不在本工程中
 */
class Course_list : BaseUnit() {
    init {
        unitKey = "course_list"
    }

    override fun getMainPage(): Class<*>? = null
}
