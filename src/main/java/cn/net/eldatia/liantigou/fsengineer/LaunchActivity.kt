/*
 * Entry screen that gates startup on privacy-policy consent. On first launch the stored flag is
 * false, so it shows a popup that cannot be dismissed by touch or back. Agreeing saves the flag
 * and calls startUp, cancelling closes the screen, and tapping an agreement title opens its page
 * in a browser. startUp initialises Pdu, opens the startup unit and finishes. Permission results
 * routed through EasyPermissions either call startUp or show a settings dialog and mark the
 * activity to restart the app when it is returned to.
 */
package cn.net.eldatia.liantigou.fsengineer

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.net.liantigou.pdu.Pdu
import cn.net.eldatia.liantigou.fsengineer.pdu.utils.AtyManager
import cn.net.eldatia.liantigou.fsengineer.units.startup.dialog.PrivacyPolicyDialog
import cn.net.eldatia.liantigou.fsengineer.utils.PackageUtils
import cn.net.eldatia.liantigou.fsengineer.utils.SharedPreferencesHelper
import cn.net.eldatia.liantigou.fsengineer.utils.permission.PermissionUtils

import com.lxj.xpopup.XPopup

import pub.devrel.easypermissions.EasyPermissions

class LaunchActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Filled from resources in onCreate and used in the denied-permission dialog text.
     */
    var appName = ""

    /**
     * Set true only after a permission denial, so onRestart restarts the app when the user comes
     * back from settings.
     */
    var reStart = false

    var READ_PHONE_STATE_CODE = 0

    var perms = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_up)
        appName = resources.getString(R.string.app_name)

        // The consent flag lives in a named preferences file. A missing key reads as false, which
        // shows the popup.
        val sp = SharedPreferencesHelper(this, "xfltg3")
        val hasHint = sp.getSharedPreference("hasHint", false) as Boolean

        if (hasHint) {
            startUp()
        } else {
            //隐私政策弹窗
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    PrivacyPolicyDialog(this)
                        .setOnButtonClickListener(object : PrivacyPolicyDialog.OnButtonClickListener {
                            // Picks the page by the exact title text the dialog passes in, so the
                            // strings here must match the dialog's titles.
                            override fun onClickPrivacy(title: String) {
                                var uri: Uri? = null
                                when (title) {
                                    "《用户协议》" -> uri = Uri.parse("http://app.example/v3/wv/staticpage/init?web_no=w2")
                                    "《隐私政策》" -> uri = Uri.parse("http://app.example/v3/wv/staticpage/init?web_no=w3")
                                }
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            }

                            // Declining closes the launch screen without initialising Pdu.
                            override fun onClickCancel() {
                                finish()
                            }

                            // The flag is saved before startUp, so later launches go straight to
                            // startup.
                            override fun onClickAgree() {
                                sp.put("hasHint", true)
                                startUp()
                            }
                        })
                ).show()
        }
    }

    override fun onRestart() {
        super.onRestart()

        if (reStart)
            // Hands off to AtyManager.restartApp only on the return that follows a denial.
            AtyManager.getInstance().restartApp(this)
    }

    /**
     * Pdu is initialised with the application context, a fixed version string and a units package
     * under the app's package name. Only then is the startup unit command run. The activity
     * finishes so back does not return to it.
     */
    private fun startUp() {
        val packageName = PackageUtils.getPackageName(this)
        Pdu.init(applicationContext, "a_3.0.0.0", "$packageName.units")
        Pdu.cmd.run(this, "openUnit://startup")

        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        startUp()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        showPermissionDeniedDialog(this)
        reStart = true
    }

    /**
     * Confirm opens the app's permission settings through PermissionUtils, and reflection errors
     * from that call are only printed. Exit closes every activity tracked by AtyManager and then
     * this one.
     */
    private fun showPermissionDeniedDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("温馨提示")
        builder.setMessage("使用" + appName + "需要获取唯一设备号,为了确保您的正常使用，请前往开启")
        builder.setPositiveButton("确认打开", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                try {
                    PermissionUtils.toPermissionSetting(context)
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        })
        builder.setNegativeButton("退出APP", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                AtyManager.getInstance().finishAllActivity()
                finish()
            }
        })
        // Cancelling by outside touch or back is disabled below, so the user must choose one of
        // the two buttons.
        val dialog = builder.create()
        //点击屏幕外部不能进行操作，false屏幕外部可进行操作
        dialog.setCanceledOnTouchOutside(false)
        //屏蔽返回键，点击返回键无法取消点击
        dialog.setCancelable(false)
        dialog.show()
    }
}
