/*
 * LoadSir states for empty, loading and timeout, each one a layout, plus a transport that fills in
 * the empty layout's image and text.
 */
package cn.net.eldatia.liantigou.fsengineer.widget.loadsir

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.net.eldatia.liantigou.fsengineer.R

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.Transport

/** 空数据 */
class EmptyCallback : Callback() {
    override fun onCreateView() = R.layout.layout_empty
}

/** 加载中 */
class LoadingCallback : Callback() {
    override fun onCreateView() = R.layout.layout_loading
}

/** 加载超时 */
class TimeoutCallback : Callback() {
    override fun onCreateView() = R.layout.layout_timeout
}

/**
 * 设置空数据页的图片和文字
 */
class EmptyTransport(private val drawableRes: Int, private val text: String) : Transport {
    /**
     * Runs on the callback's view, so the empty layout must contain iv_empty and tv_empty.
     */
    override fun order(context: Context, view: View) {
        view.findViewById<ImageView>(R.id.iv_empty).setImageResource(drawableRes)
        view.findViewById<TextView>(R.id.tv_empty).text = text
    }
}
