/*
 * Collects a feedback category, free-text content and an 11-digit phone number, then checks them
 * and builds a Feedback object that it passes to FeedbackViewModelScan. The radio group listener
 * and the submit handler share the chosen category through feedbackType. When the view model's
 * feedback LiveData posts a value, startObserve shows it as a toast and closes the screen. A
 * separate dialog, built once and reused, lets the user copy a fixed contact string to the
 * clipboard.
 */
package com.cytaria.scan.omnipotent.ui.mine

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.Feedback
import com.cytaria.scan.omnipotent.ext.isMobileNO
import com.cytaria.scan.omnipotent.ui.base.BaseVMActivity
import com.cytaria.scan.omnipotent.util.AppUtils
import com.cytaria.scan.omnipotent.util.DeviceUtils
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil
import com.cytaria.scan.omnipotent.util.StringUtils
import com.cytaria.scan.omnipotent.util.ToastUtils
import com.cytaria.scan.omnipotent.vm.FeedbackViewModelScan

import support.common.common.ViewColorUtils
import support.viewmodel.viewmodel.common.ext.common.ViewModelCreator

class SFeedbackActivity : BaseVMActivity<FeedbackViewModelScan>() {

    /**
     * Category code sent with the feedback: 1, 2, 3 or 99, set by the radio listener. It starts at
     * 1, the value rb_jy sets, so a submit before any radio change sends 1.
     */
    var feedbackType = 1
    /**
     * Created on the first showContact call and reused after that, so every later call shows the
     * same Dialog instance.
     */
    private var mDialog: Dialog? = null

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
        ScanStatusBarUtil.setPaddingSmart(this, rlTop)
        ScanStatusBarUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "意见反馈"
        val etIdeal = findViewById<EditText>(R.id.et_idea)
        etIdeal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Only shows a toast and does not cut the text. It fires on every change while the
                // length is 200 or more, so typing from 200 to 203 characters gives four toasts.
                if (findViewById<EditText>(R.id.et_idea).text.length >= 200) {
                    ToastUtils.showShort("已达到最大输入限制")
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        val etPhone = findViewById<EditText>(R.id.et_phone)
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {

            }
        })
        val radioGroup = findViewById<RadioGroup>(R.id.rg_feedback)
        // Each branch stores that button's code and colours the checked button 383838 and the
        // other three 888888, so exactly one label is highlighted. An id matching no branch leaves
        // both the type and the colours unchanged.
        radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rb_jy -> {
                    feedbackType = 1
                    val rbJy = findViewById<RadioButton>(R.id.rb_jy)
                    ViewColorUtils.setTextColor(rbJy, resources.getColor(R.color.color_383838))
                    val rbTs = findViewById<RadioButton>(R.id.rb_ts)
                    ViewColorUtils.setTextColor(rbTs, resources.getColor(R.color.color_888888))
                    val rbGz = findViewById<RadioButton>(R.id.rb_gz)
                    ViewColorUtils.setTextColor(rbGz, resources.getColor(R.color.color_888888))
                    val rbQt = findViewById<RadioButton>(R.id.rb_qt)
                    ViewColorUtils.setTextColor(rbQt, resources.getColor(R.color.color_888888))
                }
                R.id.rb_ts -> {
                    feedbackType = 2
                    val rbJy = findViewById<RadioButton>(R.id.rb_jy)
                    ViewColorUtils.setTextColor(rbJy, resources.getColor(R.color.color_888888))
                    val rbTs = findViewById<RadioButton>(R.id.rb_ts)
                    ViewColorUtils.setTextColor(rbTs, resources.getColor(R.color.color_383838))
                    val rbGz = findViewById<RadioButton>(R.id.rb_gz)
                    ViewColorUtils.setTextColor(rbGz, resources.getColor(R.color.color_888888))
                    val rbQt = findViewById<RadioButton>(R.id.rb_qt)
                    ViewColorUtils.setTextColor(rbQt, resources.getColor(R.color.color_888888))
                }
                R.id.rb_gz -> {
                    feedbackType = 3
                    val rbJy = findViewById<RadioButton>(R.id.rb_jy)
                    ViewColorUtils.setTextColor(rbJy, resources.getColor(R.color.color_888888))
                    val rbTs = findViewById<RadioButton>(R.id.rb_ts)
                    ViewColorUtils.setTextColor(rbTs, resources.getColor(R.color.color_888888))
                    val rbGz = findViewById<RadioButton>(R.id.rb_gz)
                    ViewColorUtils.setTextColor(rbGz, resources.getColor(R.color.color_383838))
                    val rbQt = findViewById<RadioButton>(R.id.rb_qt)
                    ViewColorUtils.setTextColor(rbQt, resources.getColor(R.color.color_888888))
                }
                R.id.rb_qt -> {
                    // The fourth option maps to 99, not 4, so a later option would need a code
                    // other than 99.
                    feedbackType = 99
                    val rbJy = findViewById<RadioButton>(R.id.rb_jy)
                    ViewColorUtils.setTextColor(rbJy, resources.getColor(R.color.color_888888))
                    val rbTs = findViewById<RadioButton>(R.id.rb_ts)
                    ViewColorUtils.setTextColor(rbTs, resources.getColor(R.color.color_888888))
                    val rbGz = findViewById<RadioButton>(R.id.rb_gz)
                    ViewColorUtils.setTextColor(rbGz, resources.getColor(R.color.color_888888))
                    val rbQt = findViewById<RadioButton>(R.id.rb_qt)
                    ViewColorUtils.setTextColor(rbQt, resources.getColor(R.color.color_383838))
                }
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // The raw, untrimmed phone text must be exactly 11 characters and also pass
            // isMobileNO. For example, a 10-digit entry is rejected here and no request is made.
            if (findViewById<EditText>(
                    R.id.et_phone
                ).text.toString().length != 11 || !findViewById<EditText>(R.id.et_phone).text.toString().isMobileNO()
            ) {
                ToastUtils.showShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            // Content is trimmed of every character at or below a space, so text made only of
            // spaces or line breaks counts as empty and blocks the submit.
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_idea)
                    .text.toString().trim { it <= ' ' })
                || StringUtils.isEmpty(findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' })
                || findViewById<EditText>(R.id.et_phone).text.toString().length != 11
            ) {
                ToastUtils.showShort("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }

            val feedback = Feedback()
            // The app source is a fixed code. The version and device id are read when the submit
            // happens.
            feedback.appSource = "qnsmzs"
            feedback.appVersion = AppUtils.getAppVersionName()
            feedback.deviceId = DeviceUtils.getUniqueDeviceId()
            // The same trim as in the checks above, so the stored content and contact have no
            // leading or trailing whitespace.
            feedback.content = findViewById<EditText>(R.id.et_idea).text.toString().trim { it <= ' ' }
            feedback.contactInformation = findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' }
            feedback.feedbackType = feedbackType
            // The call's result comes back through the feedback LiveData observed in startObserve,
            // not through a return value here.
            mViewModel.getFeedback(feedback)
        }
        findViewById<TextView>(R.id.tv_lxkf).setOnClickListener {
            showContact()
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        // Any value posted is shown as a toast, and then the activity finishes, whatever that
        // value says.
        mViewModel.feedback.observe(this, Observer {
            ToastUtils.showShort(it)
            finish()
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_feedback_scan
    }

    /**
     * Supplies the mViewModel instance that the submit handler and startObserve use.
     */
    override fun initVM(): FeedbackViewModelScan =
        ViewModelCreator.getViewModel(this, FeedbackViewModelScan::class, null, null)

    /**
     * 联系客服
     */
    private fun showContact() {
        //自定义布局填充dialog
        if (mDialog == null) {
            mDialog =
                Dialog(this, R.style.DialogTheme2)
        }
        // Calling setContentView on each show inflates a new layout, so the close and copy
        // listeners below are bound again to the new views every time.
        mDialog!!.setContentView(R.layout.dialog_kf_scan)
        val fock: View = mDialog!!.findViewById<View>(R.id.iv_fock)
        fock.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only dismisses the dialog, so it stays in mDialog and is shown again on the next
                // call.
                mDialog!!.dismiss()
            }
        })
        val copy: View = mDialog!!.findViewById<View>(R.id.tv_copy)

        copy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //获取剪贴板管理器：
                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("Label", "1234567890")

                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);

                // The toast uses the application context, so it does not depend on the dialog or
                // activity still being on screen.
                Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show();

            }
        })
        //Dialog点空白处取消
        mDialog!!.setCanceledOnTouchOutside(true)
        // Showing the dialog after setCanceledOnTouchOutside means a tap outside it dismisses it
        // the same way as the close view.
        mDialog!!.show()
    }
}
