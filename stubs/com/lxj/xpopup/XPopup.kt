// Stand-in for XPopup (not served here): the builder that shows a custom popup with its dismiss flags.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    class Builder(private val context: Context) {
        private var touchOutside = true
        private var backPressed = true
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { touchOutside = dismiss }
        fun dismissOnBackPressed(dismiss: Boolean) = apply { backPressed = dismiss }
        fun asCustom(popup: BasePopupView) = popup.also { it.touchOutside = touchOutside; it.backPressed = backPressed }
    }
}
