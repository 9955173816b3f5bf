// Stand-in for XPopup's popup views (not served here): the popup's layout shown in a dialog window.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var touchOutside = true
    internal var backPressed = true
    private var dialog: Dialog? = null

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    fun show() = apply {
        val shown = dialog ?: Dialog(context).also {
            LayoutInflater.from(context).inflate(getImplLayoutId(), this)
            it.setContentView(this)
            dialog = it
            onCreate()
        }
        shown.setCanceledOnTouchOutside(touchOutside)
        shown.setCancelable(backPressed)
        shown.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

abstract class CenterPopupView(context: Context) : BasePopupView(context)
