/*
 * Tests the launch screen: the privacy dialog on first launch with its agree, cancel and link
 * actions; a later launch that goes straight to the main container; and the permission-denial
 * notice with its settings and exit buttons.
 */
package cn.net.eldatia.liantigou.fsengineer

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.net.eldatia.liantigou.fsengineer.container.MainPage
import cn.net.eldatia.liantigou.fsengineer.units.startup.Startup
import cn.net.liantigou.pdu.Pdu
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("xfltg3", 0)
    // The latest dialog shown, or null when none was shown.
    private fun privacy() = ShadowDialog.getLatestDialog()
    // Pops the next activity start the app requested, or null if there is none.
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun firstLaunchAgreeOpensMainContainer() {
        Pdu.dp.load(Host.sample)
        val launch = Host.launch()
        // The first launch must show the dialog, and the back key must not dismiss it.
        assertTrue(privacy().isShowing)
        assertFalse(shadowOf(privacy()).isCancelable)
        privacy().findViewById<View>(R.id.btn_agree).performClick()
        // Agreeing stores hasHint as true, so later launches skip the dialog.
        assertTrue(prefs.getBoolean("hasHint", false))
        assertTrue(launch.isFinishing)
        val main = Host.follow(launch) as MainPage
        assertTrue(main.unit is Startup)
        // The main container shows only its title text.
        assertEquals(listOf("首页"), Host.texts(main.window.decorView))
    }

    @Test
    fun cancelClosesAndAsksAgainNextTime() {
        val launch = Host.launch()
        privacy().findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(launch.isFinishing)
        // Cancel writes nothing, so the next launch shows the dialog again.
        assertFalse(prefs.contains("hasHint"))
        Host.launch()
        assertTrue(privacy().isShowing)
    }

    @Test
    fun linkOpensItsPage() {
        Host.launch()
        val text = privacy().findViewById<TextView>(R.id.tv_content).text as Spanned
        // Index 1 is the second span, the privacy policy title, because the spans come back in the
        // order they were set.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java)[1]
        assertEquals("《隐私政策》", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        link.onClick(View(app))
        // Tapping the link starts an activity for that title's page address.
        assertEquals("http://app.example/v3/wv/staticpage/init?web_no=w3", started().dataString)
    }

    @Test
    fun laterLaunchStartsUpWithoutDialog() {
        prefs.edit().putBoolean("hasHint", true).commit()
        val launch = Host.launch()
        assertNull(privacy())
        assertTrue(Host.follow(launch) is MainPage)
    }

    /** A page open, then Android reports a denial to the launch screen and the user taps [button] of the notice. */
    private fun denied(button: Int): Pair<MainPage, ActivityController<LaunchActivity>> {
        // MainPage is built first, so AtyManager already holds it when the notice's buttons finish
        // pages.
        val page = Robolectric.buildActivity(MainPage::class.java).setup().get()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Request code 1 with grant result -1, which is PackageManager.PERMISSION_DENIED, for the
        // phone state permission.
        launch.get().onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(-1))
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("温馨提示", shadowOf(notice).title)
        notice.getButton(button).performClick()
        // Idling the main looper lets work posted by the click run.
        shadowOf(Looper.getMainLooper()).idle()
        return Pair(page, launch)
    }

    @Test
    fun deniedOpenSettingsThenReturnRestartsApp() {
        val (page, launch) = denied(DialogInterface.BUTTON_POSITIVE)
        val settings = started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertFalse(page.isFinishing)
        // Returning to the launch screen restarts the app: it starts LaunchActivity and finishes
        // every tracked page.
        launch.pause().stop().restart()
        assertEquals(LaunchActivity::class.java.name, started().component!!.className)
        assertTrue(page.isFinishing && launch.get().isFinishing)
    }

    @Test
    fun deniedExitClosesEveryPage() {
        val (page, launch) = denied(DialogInterface.BUTTON_NEGATIVE)
        // Exit finishes both the other page and the launch screen.
        assertTrue(page.isFinishing && launch.get().isFinishing)
    }
}
