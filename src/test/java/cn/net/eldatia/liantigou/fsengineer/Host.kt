package cn.net.eldatia.liantigou.fsengineer

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.*
import android.widget.TextView
import cn.net.liantigou.pdu.Pdu
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The host's part, as Android does it under Robolectric: for the start example and the tests. */
object Host {
    val sample = File("stubs/pool.json").readText()

    fun launch(): Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /** Starts each activity the app asked for, in turn; returns the last ([top] when none). */
    @Suppress("UNCHECKED_CAST")
    fun follow(top: Activity): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return top
        val page = Class.forName(intent.component?.className ?: return follow(top)) as Class<Activity>
        return follow(Robolectric.buildActivity(page, intent).setup().get())
    }

    /** With [pool], a later launch (privacy agreed), then [command] run from the main container: the page it opens. */
    fun open(command: String, pool: String = sample): Activity {
        Pdu.dp.load(pool)
        RuntimeEnvironment.getApplication().getSharedPreferences("xfltg3", 0).edit().putBoolean("hasHint", true).commit()
        val main = follow(launch())
        Pdu.cmd.run(main, command)
        return follow(main)
    }

    /** The texts of the visible views under [view], once the main looper is idle. */
    fun texts(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return visible(view)
    }

    private fun visible(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visible(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
