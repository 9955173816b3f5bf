/*
 * Wraps one private SharedPreferences file named by the caller; writes are committed through
 * apply.
 */
package cn.net.eldatia.liantigou.fsengineer.utils

import android.content.Context

/**
 * SharedPreferences 读写，值的类型由默认值决定
 */
class SharedPreferencesHelper(context: Context, name: String) {
    private val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getSharedPreference(key: String, defaultValue: Any): Any? = when (defaultValue) {
        is Boolean -> sp.getBoolean(key, defaultValue)
        is Int -> sp.getInt(key, defaultValue)
        else -> sp.getString(key, defaultValue.toString())
    }
}
