/*
 * Resolves color resources through App's context, so callers need no activity.
 */
package cn.net.eldatia.liantigou.fsengineer.utils.theme

import androidx.core.content.ContextCompat

import cn.net.eldatia.liantigou.fsengineer.App

/**
 * 主题颜色
 */
object Theme {
    fun instance() = this

    fun color(resId: Int) = ContextCompat.getColor(App.getContext(), resId)
}
