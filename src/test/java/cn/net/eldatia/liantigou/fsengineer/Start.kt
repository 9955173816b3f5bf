/*
 * Drives the app's startup inside Robolectric and prints what a user would see. The pool JSON is
 * read from the file named by -Dpool before launch, so units find their data. With -Dcmd set, the
 * launch screen is printed first. Then the agree button on the latest dialog is clicked,
 * Host.follow moves to the activity that the click started, and the command runs there. show
 * prints the texts of the screen and of any dialog still showing.
 */
package cn.net.eldatia.liantigou.fsengineer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import cn.net.liantigou.pdu.Pdu
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The start (tools/start.sh): pool from -Dpool, App and LaunchActivity as Android starts them, -Dcmd after 同意. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        Pdu.dp.load(File(System.getProperty("pool")).readText())
        var top = Host.launch()
        val cmd = System.getProperty("cmd", "")
        if (cmd.isNotEmpty()) {
            show(top)
            println("-- tap 同意, run $cmd")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
            top = Host.follow(top)
            Pdu.cmd.run(top, cmd)
        }
        show(Host.follow(top))
    }

    private fun show(top: Activity) {
        val view = top.window.decorView
        println("== screen: ${top.javaClass.simpleName}\n  " + Host.texts(view).joinToString("\n  "))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog\n  " + Host.texts(it.window!!.decorView).joinToString("\n  "))
        }
        // Only native graphics mode draws real pixels, so the PNG of the screen is written just in
        // that mode.
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
