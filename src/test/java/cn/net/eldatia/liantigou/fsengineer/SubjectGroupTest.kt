/*
 * Checks the subject group picker unit opened by command. With the default pool it lists groups
 * and their children as nested lists. Tapping a child ends the page with RESULT_OK and extras
 * naming the group, the child and the unit. With "{}" passed to Host.open, the outer list has no
 * items.
 */
package cn.net.eldatia.liantigou.fsengineer

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.net.eldatia.liantigou.fsengineer.model.SubjectGroupBean
import cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.Subjectgroup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubjectGroupTest {
    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !! fails
     * the test there rather than clicking nothing.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun childTapReturnsGroupAndChild() {
        val page = Host.open("openUnit://subjectgroup")
        assertEquals(listOf("选择科目", "一级", "技术实务", "综合能力", "案例分析", "二级", "综合能力", "案例分析"),
            Host.texts(page.window.decorView))
        // Row 1 of the outer list is the second group, 二级, and row 1 of its inner list is that
        // group's second child, 案例分析, which are the names the extras must carry.
        val group = page.findViewById<RecyclerView>(R.id.recyclerView).row(1)
        group.findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()
        val result = shadowOf(page).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("二级", (result.getSerializableExtra("group") as SubjectGroupBean).name)
        assertEquals("案例分析", (result.getSerializableExtra("child") as SubjectGroupBean.ChildBean).name)
        assertEquals("subjectgroup", result.getParcelableExtra<Subjectgroup>("unit")!!.unitKey)
        assertTrue(page.isFinishing)
    }

    @Test
    fun noGroupsInPoolOpensEmpty() {
        val page = Host.open("openUnit://subjectgroup", "{}")
        assertEquals(0, page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
