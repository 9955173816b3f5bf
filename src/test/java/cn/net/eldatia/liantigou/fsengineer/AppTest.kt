/*
 * Checks under Robolectric that the application object is App and that it installs default refresh
 * and load-state behavior.
 */
package cn.net.eldatia.liantigou.fsengineer

import android.view.View
import android.widget.FrameLayout
import cn.net.eldatia.liantigou.fsengineer.widget.RefreshFooter
import cn.net.eldatia.liantigou.fsengineer.widget.loadsir.EmptyCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun appSetsRefreshDefaultsAndLoadSirStates() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val page = Host.launch()
        val refresh = SmartRefreshLayout(page)
        page.setContentView(refresh)
        // A new SmartRefreshLayout must already carry a MaterialHeader and this app's
        // RefreshFooter.
        assertTrue(refresh.refreshHeader is MaterialHeader)
        assertTrue(refresh.refreshFooter is RefreshFooter)

        val parent = FrameLayout(page)
        val target = View(page)
        parent.addView(target)
        val service = LoadSir.getDefault().register(target)
        service.showCallback(EmptyCallback::class.java)
        // Showing a callback takes the target out of its parent and inflates the empty layout in
        // its place.
        assertNull(target.parent)
        assertNotNull(parent.findViewById(R.id.tv_empty))
        service.showSuccess()
        // showSuccess puts the target back and removes the empty layout.
        assertNotNull(target.parent)
        assertNull(parent.findViewById(R.id.tv_empty))
    }
}
