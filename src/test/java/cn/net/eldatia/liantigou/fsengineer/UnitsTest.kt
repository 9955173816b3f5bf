/*
 * Checks three unit pieces without going through a screen flow. The user center unit opens in
 * MainPage and keeps its keys and flags across a Parcel round trip. StudyViewModel.load reads its
 * titles from the sample pool and opens a submit queue on each call. UnitParam.buildProduct gives
 * null until productNo is non-empty.
 */
package cn.net.eldatia.liantigou.fsengineer

import android.os.Parcel
import cn.net.eldatia.liantigou.fsengineer.container.MainPage
import cn.net.eldatia.liantigou.fsengineer.units.study.model.UnitParam
import cn.net.eldatia.liantigou.fsengineer.units.study.viewmodel.StudyViewModel
import cn.net.eldatia.liantigou.fsengineer.units.user_center.User_center
import cn.net.liantigou.pdu.Pdu
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitsTest {
    @Test
    fun userCenterOpensInMainContainer() {
        val page = Host.open("openUnit://user_center") as MainPage
        assertTrue(page.unit is User_center)
        assertEquals(listOf("我的"), Host.texts(page.window.decorView))

        val parcel = Parcel.obtain()
        parcel.writeParcelable(page.unit, 0)
        // The read position has to go back to 0 after writing, or readParcelable would start at
        // the end of the data.
        parcel.setDataPosition(0)
        val unit = parcel.readParcelable<User_center>(javaClass.classLoader)!!
        assertEquals(listOf("user_center", "main", true, true, 0),
            listOf(unit.unitKey, unit.containerKey, unit.rootStack, unit.anim, unit.construct))
    }

    @Test
    fun studyLoadReadsTitlesAndMakesNewQueue() {
        Pdu.dp.load(Host.sample)
        val study = StudyViewModel()
        study.load()
        assertEquals(listOf("录播", "直播", "音频", "电子书", "app"),
            listOf(study.vod_title, study.live_title, study.voice_title, study.ebook_title, study.source))
        val first = study.curSubmitProgressPath
        // A new queue holds an empty JSON array, which Dp.get prints as []; the second load must
        // then point at a different path.
        assertEquals("[]", Pdu.dp.get(first))
        study.load()
        assertNotEquals(first, study.curSubmitProgressPath)
    }

    @Test
    fun buildProductNeedsProductNumber() {
        val param = UnitParam()
        assertNull(param.buildProduct())
        param.productNo = ""
        assertNull(param.buildProduct())
        param.productNo = "P1"
        param.productItemNo = "I1"
        param.productType = "qs"
        val product = param.buildProduct()
        assertEquals(listOf("P1", "I1", "qs"), listOf(product.no, product.item_no, product.type))
    }
}
