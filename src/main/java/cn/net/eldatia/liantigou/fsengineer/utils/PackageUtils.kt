/*
 * Returns the application package name of the given context.
 */
package cn.net.eldatia.liantigou.fsengineer.utils

import android.content.Context

object PackageUtils {
    fun getPackageName(context: Context): String = context.packageName
}
