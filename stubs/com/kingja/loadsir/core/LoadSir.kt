// Stand-in for LoadSir (not served here): a LoadService swaps a registered view for a callback's view and back.
package com.kingja.loadsir.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(private val callbacks: List<Callback>) {
    /**
     * Registering leaves the target showing, since this stub has no default callback; the library
     * shows the builder's default callback at once when one is set.
     */
    fun register(target: View) = LoadService(target, callbacks)

    class Builder {
        private val callbacks = ArrayList<Callback>()
        fun addCallback(callback: Callback) = apply { callbacks.add(callback) }
        fun commit() { default = LoadSir(callbacks) }
    }

    companion object {
        private var default = LoadSir(emptyList())
        fun beginBuilder() = Builder()
        fun getDefault() = default
    }
}

interface Transport {
    fun order(context: Context, view: View)
}

class LoadService(private val target: View, private val callbacks: List<Callback>) {
    private val box = FrameLayout(target.context)
    private val views = HashMap<Class<*>, View>()

    init {
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        parent.removeViewAt(index)
        parent.addView(box, index, target.layoutParams)
        box.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun view(cls: Class<out Callback>) = views.getOrPut(cls) {
        LayoutInflater.from(target.context).inflate(callbacks.first { it.javaClass == cls }.onCreateView(), box, false)
    }

    fun setCallBack(cls: Class<out Callback>, transport: Transport) = apply { transport.order(target.context, view(cls)) }

    fun showCallback(cls: Class<out Callback>) = show(view(cls))

    fun showSuccess() = show(target)

    private fun show(view: View) {
        if (view.parent == box) return
        box.removeAllViews()
        box.addView(view)
    }
}
