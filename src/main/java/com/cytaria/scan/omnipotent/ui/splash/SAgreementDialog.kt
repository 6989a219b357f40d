/*
 * Builds the first-run consent dialog from the dialog_agreement_scan layout. The body text gets
 * two clickable titles that open web pages through HttpHelper. Each button first dismisses the
 * dialog and then calls back to the activity. The layout must contain the three ids looked up
 * below, or findViewById returns null and the calls on it fail.
 */
package com.cytaria.scan.omnipotent.ui.splash

import android.app.Activity
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ui.web.HttpHelper

/**
 * First-run agreement dialog: the user agrees or declines, it cannot be cancelled.
 */
object SAgreementDialog {

    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        val dialog = Dialog(activity, R.style.DialogTheme2)
        dialog.setContentView(R.layout.dialog_agreement_scan)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // The two bracketed titles must appear in this text exactly as passed to addLink below, or
        // indexOf finds nothing.
        val text = "欢迎使用" + activity.getString(R.string.app_name) + "！我们非常重视您的个人信息和隐私保护。" +
            "请您在使用前仔细阅读《用户协议》和《隐私政策》，了解我们如何收集、使用和保护您的信息。" +
            "点击“同意”即表示您已阅读并同意上述协议。"
        val span = SpannableString(text)
        // The lambda runs on tap, not now, so the pages open only when a title is clicked.
        addLink(activity, span, "《用户协议》") { HttpHelper.showWeb(activity, "user_agreement", "用户协议") }
        addLink(activity, span, "《隐私政策》") { HttpHelper.showWeb(activity, "privacy_agreement", "隐私政策") }
        val content = dialog.findViewById<TextView>(R.id.tv_agreement_content)
        content.text = span
        // Without LinkMovementMethod the ClickableSpans are still drawn but do not respond to
        // taps.
        content.movementMethod = LinkMovementMethod.getInstance()

        // Dismissing before the callback means the dialog is already closed when onAgree starts or
        // finishes activities.
        dialog.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            dialog.dismiss()
            callBack.onAgree()
        }
        dialog.findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
            // Declining does not close the app here; what happens next is left to onDelay.
            callBack.onDelay()
        }
        dialog.show()
    }

    /**
     * The span object is changed in place, so the caller's SpannableString carries the link
     * afterwards.
     */
    private fun addLink(activity: Activity, span: SpannableString, word: String, action: () -> Unit) {
        // Only the first occurrence is linked; a missing word gives -1, which setSpan rejects with
        // an exception.
        val start = span.indexOf(word)
        val color = ContextCompat.getColor(activity, R.color.colorAccent)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            // Replaces the default link look: the accent colour read once above, with no
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
