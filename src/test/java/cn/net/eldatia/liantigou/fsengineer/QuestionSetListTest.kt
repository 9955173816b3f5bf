/*
 * Drives the question set list through the openUnit command against the sample pool. It checks one
 * tab per subject, the empty state, reordering from the sort popup, row taps, and redraws after a
 * ProductEvent.
 */
package cn.net.eldatia.liantigou.fsengineer

import android.view.*
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.net.eldatia.liantigou.fsengineer.event.ProductEvent
import cn.net.eldatia.liantigou.fsengineer.units.question_set_list.page.QuestionSetItemFragment
import cn.net.eldatia.liantigou.fsengineer.units.question_set_list.page.QuestionSetListActivity
import cn.net.liantigou.pdu.Pdu
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class QuestionSetListTest {
    private fun open(pool: String = Host.sample) = Host.open("openUnit://question_set_list", pool) as QuestionSetListActivity

    private fun QuestionSetListActivity.tab(index: Int) = adapter.fragments[index] as QuestionSetItemFragment

    // Reads the product names of one tab straight from its adapter, in display order.
    private fun QuestionSetListActivity.rows(index: Int) = tab(index).adapter.run { (0 until count).map { getItem(it).name } }

    @Test
    fun listsProductsBySubject() {
        val page = open()
        // Visible texts in order: the page title, the 全部 tab and one tab per subject, the 排序
        // label, then the rows of tab 0.
        assertEquals(listOf("题集", "全部", "技术实务", "综合能力", "案例分析", "排序", "技术实务真题", "技术实务模拟", "综合能力真题"),
            Host.texts(page.window.decorView))
        assertEquals(listOf("技术实务真题", "技术实务模拟"), page.rows(1))
        assertEquals(listOf("综合能力真题"), page.rows(2))
    }

    @Test
    fun emptyTabShowsEmptyStateAndNoOptionsHideOrder() {
        val page = open("{}")
        // An empty pool leaves only the 全部 tab and the empty text, and the empty image is
        // ic_no_content; with no order options, no 排序 label appears.
        assertEquals(listOf("全部", "暂无题集"), Host.texts(page.window.decorView))
        val image = page.tab(0).requireView().findViewById<ImageView>(R.id.iv_empty)
        assertEquals(R.drawable.ic_no_content, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun orderReordersEveryTab() {
        val page = open()
        page.findViewById<View>(R.id.btn_order).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("最新", "最热"), Host.texts(dialog.window!!.decorView))
        // Child 1 is the second option, 最热, because options are added in list order.
        dialog.findViewById<ViewGroup>(R.id.ll_options).getChildAt(1).performClick()
        assertFalse(dialog.isShowing)
        assertTrue("最热" in Host.texts(page.window.decorView))
        // The chosen name now shows on the page, and every tab is resorted, not just the current
        // one.
        assertEquals(listOf("技术实务模拟", "技术实务真题", "综合能力真题"), page.rows(0))
        assertEquals(listOf("技术实务模拟", "技术实务真题"), page.rows(1))
    }

    @Test
    fun rowOpensItsQuestionSet() {
        val list = open().tab(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1 holds product P2, so tapping it runs the Pdu command that opens that question set
        // by its number.
        assertTrue(ShadowLog.getLogsForTag("Pdu").any { "openUnit://question_set?no=P2" in it.msg })
    }

    @Test
    fun productEventRedrawsProduct() {
        val page = open()
        Pdu.dp.load(Host.sample.replace("技术实务模拟", "技术实务模拟卷"))
        // After the pool changes, the event for P2 must redraw that row with the new name without
        // reopening the page.
        EventBus.getDefault().post(ProductEvent("P2"))
        assertTrue("技术实务模拟卷" in Host.texts(page.window.decorView))
    }
}
