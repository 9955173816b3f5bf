// Stand-in for LoadSir's Callback (not served here): one state view, built from its layout.
package com.kingja.loadsir.callback

abstract class Callback {
    abstract fun onCreateView(): Int
}
