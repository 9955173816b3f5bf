/*
 * The unit keyed question_set_list, whose main page is QuestionSetListActivity.
 */
package cn.net.eldatia.liantigou.fsengineer.units.question_set_list

import android.os.Parcel
import android.os.Parcelable

import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit
import cn.net.eldatia.liantigou.fsengineer.units.question_set_list.page.QuestionSetListActivity

/**
 * 题集列表单元
 */
class Question_set_list : BaseUnit {
    constructor() {
        unitKey = "question_set_list"
    }

    constructor(parcel: Parcel) : super(parcel)

    override fun getMainPage() = QuestionSetListActivity::class.java

    /**
     * Android looks up this static CREATOR to rebuild the unit from a parcel, such as the unit
     * extra that BaseUnitActivity reads.
     */
    companion object CREATOR : Parcelable.Creator<Question_set_list> {
        override fun createFromParcel(parcel: Parcel) = Question_set_list(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Question_set_list>(size)
    }
}
