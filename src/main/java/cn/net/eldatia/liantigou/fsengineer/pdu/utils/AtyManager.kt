/*
 * Tracks live activities, which BaseUnitActivity adds and removes, so all tracked pages can be
 * finished together or the app restarted.
 */
package cn.net.eldatia.liantigou.fsengineer.pdu.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 管理已打开的页面
 */
object AtyManager {
    private val activities = ArrayList<Activity>()

    fun getInstance() = this

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivity() {
        // Iterates over a copy, so changes to the list while pages finish cannot disturb the loop.
        ArrayList(activities).forEach { it.finish() }
        activities.clear()
    }

    /** 重新打开启动页，关闭现有页面 */
    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // NEW_TASK lets a non-activity context start the page; CLEAR_TASK clears the existing task
        // first.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finishAllActivity()
        (context as? Activity)?.finish()
    }
}
