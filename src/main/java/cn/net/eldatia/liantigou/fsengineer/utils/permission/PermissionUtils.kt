/*
 * Opens the system app-details settings page for this app, using a package URI built from the
 * package name.
 */
package cn.net.eldatia.liantigou.fsengineer.utils.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionUtils {
    /** 打开本应用的权限设置页 */
    fun toPermissionSetting(context: Context) {
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}
