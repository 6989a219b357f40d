/*
 * Runs the launch screen. On every start it fetches agreement URLs into MMKV storage. It then
 * either continues straight away (agreement already accepted) or shows SAgreementDialog first.
 * Continuing calls YSky.reqYFirstSerConfig, whose finish() callback runs the inherited
 * initZMSplsh, and then next(), which posts mGoMainTask on mHandler to open MainActivity after
 * 4000 ms; onDestroy clears that queue. Separately, initZMData registers four launcher shortcuts
 * once per install, guarded by an SPUtils flag.
 */
package com.cytaria.scan.omnipotent.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import com.talrevo.base.YSky
import com.talrevo.base.yok.YOkCallBack
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.dst.aty.base.ZMSplashActivity
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.config.ScanAppConfig
import com.cytaria.scan.omnipotent.dialog.PermissionDialog
import com.cytaria.scan.omnipotent.net.HttpRetrofitClient
import com.cytaria.scan.omnipotent.ui.MainActivity
import com.cytaria.scan.omnipotent.util.LogUtils
import com.cytaria.scan.omnipotent.util.SPUtils
import com.cytaria.scan.omnipotent.util.ScanChannelUtil
import com.cytaria.scan.omnipotent.util.ScanMmkvUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivityZs : ZMSplashActivity() {

    /**
     * Assigned only in checkAndRequestPermission2. next() dismisses it if it exists, so a null
     * value simply skips the dismiss.
     */
    private var premissDia: PermissionDialog? = null

    /**
     * Bound to the thread that creates the activity. mGoMainTask is queued here, so onDestroy can
     * drop it before it opens MainActivity on a destroyed activity.
     */
    private val mHandler = Handler()

    /**
     * Posted by next() with a 4000 ms delay. Running it opens MainActivity and finishes this
     * screen.
     */
    private val mGoMainTask = object : Runnable {
        override fun run() {
            LogUtils.eTag("splash", "goMain")
            openHome()
        }
    }

    override fun setZMLayoutId(): Int {
        return R.layout.ac_splash
    }

    /**
     * next() runs as soon as reqYFirstSerConfig returns, not from its finish() callback. The 4000
     * ms timer to MainActivity is therefore not tied to that callback.
     */
    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {

        getZMAllConfig1()


        next()

    }

    /**
     * Shows the permission dialog at most once. The MMKV flag is written as soon as the show is
     * scheduled, before the 500 ms delay elapses.
     */
    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission2() {


        if (!ScanMmkvUtil.getBoolean("permissdialog_isShow1")) {
            premissDia = PermissionDialog(this,"1")
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    premissDia?.show()
                }
            }, 500)
            ScanMmkvUtil.set("permissdialog_isShow1",true)
        }

        return


    }



    /**
     * Always returns a non-null intent. The action string goes into the "intent" extra so
     * MainActivity can tell the shortcuts apart. NEW_TASK | CLEAR_TOP is added because the
     * shortcut launches from outside any existing task.
     */
    private fun createIntent(action: String): Intent? {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("intent", action)
        return intent

    }
    /**
     * Does nothing below API 25 (N_MR1), where ShortcutManager is unavailable.
     */
    private fun createShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            //  创建快捷方式的逻辑
            try{
                val isShortcutCreated = SPUtils.getInstance().getBoolean("isShortcutCreated", false)
                if (!isShortcutCreated) {
                    val shortcutManager = getSystemService(ShortcutManager::class.java)
                    val shortcuts = mutableListOf<ShortcutInfo>()
                    // Each shortcut uses its label as both id and label. Ranks 0 to 3 set their
                    // display order: text recognition, document handling, QR scanning, cleanup.
                    val shortTextScanInfo =
                        createShortcutInfo("文字识别", "文字识别", 0, R.mipmap.icon_scan_text, "TextScan")
                    shortTextScanInfo?.let { shortcuts.add(it) }
                    val shortDocmentScanInfo =
                        createShortcutInfo("证件处理", "证件处理", 1, R.mipmap.icon_scan_document, "DocumentScan")
                    shortDocmentScanInfo?.let { shortcuts.add(it) }
                    val shortQRCodeScanInfo =
                        createShortcutInfo("二维码扫描", "二维码扫描", 2, R.mipmap.icon_scan_qrcode, "QrCodeScan")
                    shortQRCodeScanInfo?.let { shortcuts.add(it) }
                    val shortCleanUnpInfo =
                        createShortcutInfo("一键清理", "一键清理", 3, R.mipmap.icon_scan_clear, "CleanUp")
                    shortCleanUnpInfo?.let { shortcuts.add(it) }


                    // 设置所有快捷方式
                    shortcutManager?.setDynamicShortcuts(shortcuts)
                    // Written only after setDynamicShortcuts returns. An exception leaves the flag
                    // false, so the next launch tries again.
                    SPUtils.getInstance().put("isShortcutCreated",true)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
    /**
     * Returns null only below API 25. From API 25 up, createIntent never returns null, so a
     * ShortcutInfo is always built.
     */
    private fun createShortcutInfo(
        id: String,
        shortLabel: String,
        rank: Int,
        iconResId: Int,
        action: String
    ): ShortcutInfo? {
        return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1){
            createIntent(action)?.let {
                ShortcutInfo.Builder(this, id)
                    .setShortLabel(shortLabel)
                    .setLongLabel(shortLabel)
                    .setRank(rank)
                    .setIcon(Icon.createWithResource(this,iconResId))
                    .setIntent(it)
                    .build()
            }
        } else{
            null
        }

    }
    /**
     * Stores agreement URLs by protocolType: 1 to "privacy_agreement", 2 to "user_agreement", 7 to
     * "sdk_list_agreement", 8 to "detailed_list_agreement". Other types and null entries are
     * ignored. Two entries of the same type leave the later URL stored. Any exception is
     * swallowed, leaving previously stored URLs as they were.
     */
    private fun getAgreementList() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val service = HttpRetrofitClient(1).getService()
                val body = service.getAgreementConfig()
                // Bodies with any code other than 200 change nothing.
                if (body.code == 200) {
                    val agreementList = body.data
                    if (agreementList != null) {
                        for (agreementConfig in agreementList) {
                            if (agreementConfig != null) {
                                if (agreementConfig.protocolType != null && agreementConfig.protocolType == 1) {
                                    ScanMmkvUtil.set(
                                        "privacy_agreement",
                                        agreementConfig.protocolUrl
                                    )
                                }
                            }
                            if (agreementConfig != null) {
                                if (agreementConfig.protocolType != null && agreementConfig.protocolType == 2) {

                                    ScanMmkvUtil.set(
                                        "user_agreement",
                                        agreementConfig.protocolUrl
                                    )
                                }
                            }
                            if (agreementConfig != null) {
                                if (agreementConfig.protocolType != null && agreementConfig.protocolType == 7) {
                                    ScanMmkvUtil.set(
                                        "sdk_list_agreement",
                                        agreementConfig.protocolUrl
                                    )
                                }
                            }
                            if (agreementConfig != null) {
                                if (agreementConfig.protocolType != null && agreementConfig.protocolType == 8) {
                                    ScanMmkvUtil.set(
                                        "detailed_list_agreement",
                                        agreementConfig.protocolUrl
                                    )
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){}

        }
    }

    /**
     * Left empty; the config request is made from getZMAllConfig1 instead.
     */
    override fun getZMAllConfig() {

    }

    /**
     * The boolean argument is true on Android 12 (API 31, S) and above.
     */
    private fun getZMAllConfig1() {
        YSky.reqYFirstSerConfig(object : YOkCallBack {
            override fun finish() {
                initZMSplsh()
            }

        },Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
    }

    /**
     * getAgreementList starts before the agreement check, so the stored URLs refresh on every
     * launch, whether or not the user has agreed.
     */
    override fun initZMView(savedInstanceState: Bundle?) {
        getAgreementList()
        if (ScanAppConfig.isAgree()){//同意过协议
            checkAndRequestPermission()
        }else{//未同意过协议
            SAgreementDialog.showAgreementDialog(this, object : SAgreementDialog.AgreementCallBack {
                // Order matters: the acceptance is saved, the click is reported when the
                // "agreementDialogIsClick" flag is set, analytics is initialised, and only then
                // does the normal flow continue. Within this class, initUM runs only on this
                // first-acceptance path.
                override fun onAgree() {
                    ScanAppConfig.saveAgreement(true)
                    //点击用戶协议回传

                    if (YMmkvUtils.getBoolean("agreementDialogIsClick")) {
                        YSky.reportAgreementClick()
                    }
                    initUM()
                    //正常执行流程
                    checkAndRequestPermission()
                }

                // Declining closes the splash without opening MainActivity.
                override fun onDelay() {
                    finish()
                }
            })
        }
    }

    /**
     * Shortcut creation runs here, independent of the agreement flow.
     */
    override fun initZMData() {
        createShortcut()
    }
    /**
     * 初始化sdk
     */
    private fun initUM() {
        //初始化sdk
        UMConfigure.preInit(
            this, "YOUR_UMENG_APP_KEY",
            ScanChannelUtil.getChannel(this)
        )
        // preInit and init receive the same channel, and init uses the phone device type.
        UMConfigure.init(
            this, "YOUR_UMENG_APP_KEY",
            ScanChannelUtil.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        //选择页面统计方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)

    }

    /**
     * Dismisses any permission dialog, writes the marker file if needed, schedules MainActivity
     * 4000 ms later and reports device activation.
     */
    fun next() {
        premissDia?.dismiss()
        setReportAndBj()
        mHandler.postDelayed(mGoMainTask, 4000)
        YSky.deviceYActive()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including mGoMainTask.
        mHandler.removeCallbacksAndMessages(null)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed so the splash cannot be left with it; all other keys go to the default
        // handling.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    private fun openHome() {
        val intent = Intent(this, MainActivity::class.java)
        // The "tag" extra of "splash" lets MainActivity know where it was opened from. finish()
        // then removes the splash from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("tag", "splash")

        startActivity(intent)
        finish()
    }

    private fun setReportAndBj() {
        // The file is written only when it is absent and isYMarker() returns true.
        if (!YSky.isYBjFileExistx()) {
            if (YSky.isYMarker()) {
                YSky.writeYBjFilex(this)
            }
        }
    }

}
