/*
 * The startup unit in container main, whose main page is MainPage.
 */
package cn.net.eldatia.liantigou.fsengineer.units.startup

import android.os.Parcel
import android.os.Parcelable

import cn.net.eldatia.liantigou.fsengineer.container.MainPage
import cn.net.eldatia.liantigou.fsengineer.pdu.base.BaseUnit

/**
 * 启动单元：打开主容器
 */
class Startup : BaseUnit {
    constructor() {
        unitKey = "startup"
        containerKey = "main"
    }

    constructor(parcel: Parcel) : super(parcel)

    override fun getMainPage() = MainPage::class.java

    /**
     * The static CREATOR that Android uses to rebuild a Startup from a parcel through the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<Startup> {
        override fun createFromParcel(parcel: Parcel) = Startup(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Startup>(size)
    }
}
