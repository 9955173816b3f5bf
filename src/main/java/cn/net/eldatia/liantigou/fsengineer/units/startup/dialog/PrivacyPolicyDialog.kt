/*
 * A centered popup that shows the consent text with its two bracketed titles as links. Tapping a
 * title passes it to onClickPrivacy; cancel and agree first dismiss the popup and then call their
 * listener method.
 */
package cn.net.eldatia.liantigou.fsengineer.units.startup.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import cn.net.eldatia.liantigou.fsengineer.R

import com.lxj.xpopup.core.CenterPopupView

/**
 * 隐私政策弹窗
 */
class PrivacyPolicyDialog(context: Context) : CenterPopupView(context) {

    interface OnButtonClickListener {
        fun onClickPrivacy(title: String)
        fun onClickCancel()
        fun onClickAgree()
    }

    private var listener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener) = apply { this.listener = listener }

    override fun getImplLayoutId() = R.layout.dialog_privacy_policy

    override fun onCreate() {
        val appName = context.getString(R.string.app_name)
        val text = "欢迎使用$appName！请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用。"
        val content = SpannableString(text)
        listOf("《用户协议》", "《隐私政策》").forEach { title ->
            val start = text.indexOf(title)
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The title passed on includes its brackets, such as 《隐私政策》.
                    listener?.onClickPrivacy(title)
                }
            }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = content
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links do not
        // respond.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            listener?.onClickCancel()
        }
        findViewById<View>(R.id.btn_agree).setOnClickListener {
            dismiss()
            listener?.onClickAgree()
        }
    }
}
