/*
 * Builds a settings and protection screen: a list of permission rows whose label text, enabled
 * state and selected state are refreshed from system checks, plus account, document and update
 * entries. initView wires the account and info rows, and initData wires the permission rows.
 * onResume then picks which rows are visible by device manufacturer and calls the matching status
 * getters, and onActivityResult reruns one getter per request code after a settings screen
 * returns. Each getter follows one pattern: a granted state shows the done text, disables the row
 * and selects its label, otherwise the reverse, so a row can only be tapped while its permission
 * is missing. Account deregistration chains two LogoutDialog confirmations and then a delayed
 * runnable that resets local state and pops activities.
 */
package com.cytaria.scan.omnipotent.ui.mine

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.talrevo.base.yuts.YIActivityUtil
import com.talrevo.base.ywall.ybean.YWallMsg
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.config.ScanAppConfig
import com.cytaria.scan.omnipotent.config.ScanDao
import com.cytaria.scan.omnipotent.dialog.ClearUserDialog
import com.cytaria.scan.omnipotent.dialog.LogoutDialog
import com.cytaria.scan.omnipotent.dialog.UpdateVersionDialog
import com.cytaria.scan.omnipotent.ext.click
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.ui.web.HttpHelper
import com.cytaria.scan.omnipotent.util.AppUtils
import com.cytaria.scan.omnipotent.util.DeviceUtils
import com.cytaria.scan.omnipotent.util.RxUtilsScan
import com.cytaria.scan.omnipotent.util.SAppRomutils
import com.cytaria.scan.omnipotent.util.ScanLockUtil
import com.cytaria.scan.omnipotent.util.ScanNotificationsUtils
import com.cytaria.scan.omnipotent.util.ScanResultUtils
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil
import com.cytaria.scan.omnipotent.util.SpanUtils
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import androidx.activity.result.ActivityResultLauncher

class SProtectActivity : BaseActivity() {
    /**
     * Recreated on every call to showClearUsrDialog. The two LogoutDialog fields below are instead
     * created once and reused.
     */
    private  var clearUserDialog: ClearUserDialog?=null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var mVersionDialog: UpdateVersionDialog? = null
    private var manufacturer: String? = null
    /**
     * Cached by getStatu and read by getNotification when the notification row is tapped, so
     * getStatu must have run first. onResume and onActivityResult make sure it has.
     */
    private var notificationEnabled = false
    private var channelEnabled = false
    private var unRegistAccountDialog: LogoutDialog? = null
    private var unRegistAccountDialogTwo: LogoutDialog? = null
    /**
     * Request codes that onActivityResult dispatches on to pick which row to refresh. They must
     * stay distinct, or one result would refresh the wrong row.
     */
    private val REQUEST_NOTIFA = 1
    private val REQUEST_BACKRUN = 2
    private val REQUEST_CODE_SET_WALLPAPER = 3
    private val RESULT_ACTION_USAGE_ACCESS_SETTINGS = 4
    /**
     * Holds the delayed SUsageDialogActivity launch from getNotification. It is cleared in
     * onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Carries only mGoUnlockTask, which clears this handler itself when it runs.
     */
    private var mHandler2 = Handler(Looper.getMainLooper())
    override fun setLayoutId(): Int {
        return R.layout.ac_protect
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Needed for onEvent to receive YWallMsg events. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        // Read once here and compared by onResume. The click handlers in initData call DeviceUtils
        // again instead of using this field.
        manufacturer = DeviceUtils.getManufacturer()
        // Builds the hint as three coloured spans: gray text, the red "20%", then gray text again.
        SpanUtils.with(findViewById(R.id.tv_xf_hint)) //内容
            .append("修复后预计提升").setForegroundColor(resources.getColor(R.color.color_999999))
            .append("20%").setForegroundColor(Color.parseColor("#F4422E")).append("不卡慢")
            .setForegroundColor(resources.getColor(R.color.color_999999)).create()
        val top_title = findViewById<RelativeLayout>(R.id.rl_pro_top)
        // Pads the top bar so it sits below the status bar.
        ScanStatusBarUtil.setPaddingSmart(this, top_title)
        findViewById<TextView>(R.id.tv_version).setText("V " + AppUtils.getAppVersionName())
        // The toggle starts from the stored push flag. Each click flips the selection and writes
        // the new value back, so the view and ScanDao stay in step.
        findViewById<ImageButton>(R.id.iv_check).isSelected = ScanDao.getInstance().push
        findViewById<ImageButton>(R.id.iv_check).click {
            findViewById<ImageButton>(R.id.iv_check).isSelected =
                !findViewById<ImageButton>(R.id.iv_check).isSelected
            ScanDao.getInstance().push = findViewById<ImageButton>(R.id.iv_check).isSelected

        }


        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_update1)) {
            // A new UpdateVersionDialog is built on each tap and shown through a fresh fragment
            // transaction.
            mVersionDialog=UpdateVersionDialog(this)
            mVersionDialog!!.showDialog(supportFragmentManager.beginTransaction())
        }


        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_invite1)) {
            MobclickAgent.onEvent(this, "xhys")
            // Passes a page key, a title and a trailing 0. The SDK and detailed-list rows below
            // call showWeb without the fourth argument.
            HttpHelper.showWeb(this, "user_agreement","用户协议",0)
        }
        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_gywm)) {
            MobclickAgent.onEvent(this, "gywm")
            startActivity(Intent(this, SAboutUsActivity::class.java))
        }
        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_yjfk)) {
            MobclickAgent.onEvent(this, "yjfk")
            startActivity(Intent(this, SFeedbackActivity::class.java))
        }
        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_ys)) {
            MobclickAgent.onEvent(this, "ysxy")
            HttpHelper.showWeb(this, "privacy_agreement","隐私政策",0)
        }
        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_delete)) {
            showClearUsrDialog()
        }
        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_delete_user)) {
            // Accounts whose userType is "vip" only get a toast. Any other value starts the
            // two-step deregistration.
            if (UserUtils.userType.equals("vip")) {
                Toast.makeText(
                    this@SProtectActivity,
                    "当前账号不支持注销账号功能",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showUnRegistAccoutOnre()
            }
        }
        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_sdk)) {
            HttpHelper.showWeb(this, "sdk_list_agreement","第三方SDK列表")
        }
        RxUtilsScan.doubleClick(findViewById<RelativeLayout>(R.id.rl_detailed)) {
            HttpHelper.showWeb(this, "detailed_list_agreement","收集个人信息明示清单")
        }
    }

    /**
     * API 23 is required because the battery row calls requestIgnoreBatteryOptimizations.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun initData() {
        findViewById<ImageView>(R.id.iv_pro_back).setOnClickListener { finish() }

             findViewById<LinearLayout>(R.id.pro_bz).setOnClickListener{
                 // The label is changed before the request. The final state is set later by
                 // onEvent or by getbz in onResume.
                 findViewById<TextView>(R.id.tv_bz).setText("去准备")

                 SAppRomutils.requestPermission(this)
             }
        findViewById<LinearLayout>(R.id.pro_safe_notifa).setOnClickListener{
            getNotification()
        }


         findViewById<LinearLayout>(R.id.pro_xfc).setOnClickListener{
             findViewById<TextView>(R.id.tv_xfc).setText("去修复")
             // For one manufacturer string this row opens GuideActivity through startActivityNoF
             // instead of asking SAppRomutils. The next two rows use other GuideActivity entry
             // points for the same case.
             if (DeviceUtils.getManufacturer().equals("vivo")){
                 GuideActivity.startActivityNoF(this)
             }else{
                 SAppRomutils.applyPermission(this)
             }
        }
        findViewById<LinearLayout>(R.id.pro_nitifa).setOnClickListener {
            findViewById<TextView>(R.id.tv_ht).setText("去开启")
            if (DeviceUtils.getManufacturer().equals("vivo")) {
                startActivity(Intent(this@SProtectActivity, GuideActivity::class.java))
            } else {
                SAppRomutils.applyPermissionnit(this)
            }
        }
        findViewById<LinearLayout>(R.id.pro_sp).setOnClickListener{
            findViewById<TextView>(R.id.tv_sp).setText("去开启")

            if (DeviceUtils.getManufacturer().equals("vivo")){
                GuideActivity.startActivity(this)
            }else{
                SAppRomutils.applyPermission2(this)
            }
        }

         findViewById<LinearLayout>(R.id.pro_battery).setOnClickListener{
            requestIgnoreBatteryOptimizations()
         }
        val mProUsage = findViewById<LinearLayout>(R.id.pro_usage)
        RxUtilsScan.doubleClick(
            mProUsage
        ) {
            // Opens usage access settings when either ScanLockUtil check fails, which is the same
            // condition getUsage treats as not granted. The result returns under
            // RESULT_ACTION_USAGE_ACCESS_SETTINGS and reruns getUsage.
            if (!ScanLockUtil.isNoOption(this)) {
                startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), RESULT_ACTION_USAGE_ACCESS_SETTINGS)
            } else if (!ScanLockUtil.isStatAccessPermissionSet(this)) {
                startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), RESULT_ACTION_USAGE_ACCESS_SETTINGS)
            }
        }
        // Sets the initial usage row state. onResume does not refresh this row, so only this call
        // and onActivityResult update it.
        getUsage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing mHandler drops a pending SUsageDialogActivity launch, so it cannot start after
        // this screen is destroyed.
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(wallMsg: YWallMsg) {
        // Only events returning 111 are handled. The row is updated like in getbz, but only on
        // success, and an analytics event records either outcome.
        if (wallMsg.궤()==111){
            if (SAppRomutils.궤(this)){
                findViewById<TextView>(R.id.tv_bz).setText("已开启")
                findViewById<LinearLayout>(R.id.pro_bz).isEnabled =false
                findViewById<TextView>(R.id.tv_bz).isSelected =true
                MobclickAgent.onEvent(this,"yy")
            }else{
                MobclickAgent.onEvent(this,"fh")
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        // Two manufacturer names show the extra lock-screen and background rows and set the count
        // text to "6". Any other manufacturer hides both rows and shows "4". For example, a device
        // reporting "OPPO" takes the middle branch and shows "4".
        if ("Xiaomi" == manufacturer || "vivo" == manufacturer) {
            findViewById<TextView>(R.id.tv_num).setText("6")
            findViewById<LinearLayout>(R.id.pro_sp).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.pro_nitifa).visibility = View.VISIBLE
        }else if ("OPPO" == manufacturer) {
            findViewById<TextView>(R.id.tv_num).setText("4")
            findViewById<LinearLayout>(R.id.pro_nitifa).visibility = View.GONE
            findViewById<LinearLayout>(R.id.pro_sp).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_num).setText("4")
            findViewById<LinearLayout>(R.id.pro_sp).visibility = View.GONE
            findViewById<LinearLayout>(R.id.pro_nitifa).visibility = View.GONE
        }
        // Runs first because it fills notificationEnabled and channelEnabled, which the
        // notification row's click reads.
        getStatu()
        // The floating-window row uses an integer status code for one manufacturer and a boolean
        // check for all others.
        if ("vivo" == manufacturer) {
            getVivo()
        } else {
            getFloat()
        }
        // The background and lock-screen rows are only refreshed on the manufacturers that make
        // them visible above.
        if ("Xiaomi" == manufacturer) {
            getMiStatu()
            getMiSp()
        }
        if ("vivo" == manufacturer) {
            getVivoHt()
            getVivoSp()
        }
        getWhite()
        getbz()
    }

    /**
     * Runs on mHandler2 3000 ms after the second deregistration confirm. It turns the agreement
     * and push off, clears scan history, then pops every activity, which closes the app as the
     * toast in showUnRegistAccoutTwo says.
     */
    private val mGoUnlockTask = Runnable {
        // If the confirm button was pressed twice, two runs are posted. The first run removes the
        // second, so the reset and popAllActivity happen once.
        mHandler2.removeCallbacksAndMessages(null)
        ScanAppConfig.saveAgreement(false)
        ScanDao.getInstance().setPush(false)
        ScanResultUtils.clearHistory()
        YIActivityUtil.getInstance().popAllActivity()
    }
    /**
     * On API 26 and above, both the app-level switch and the channel "zy" must be on for the row
     * to show as fixed. Below that, only the app-level switch counts, and any exception leaves the
     * row unchanged.
     */
    private fun getStatu() {
        notificationEnabled = ScanNotificationsUtils.areNotificationsEnabled(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelEnabled =
                ScanNotificationsUtils.checkNotificationsChannelEnabled(this, "zy")
            if (notificationEnabled && channelEnabled) {
                findViewById<TextView>(R.id.tv_safe_nit).setText("已修复")
                findViewById<LinearLayout>(R.id.pro_safe_notifa).isEnabled =false
                findViewById<TextView>(R.id.tv_safe_nit).isSelected =true
            } else {
                findViewById<TextView>(R.id.tv_safe_nit).setText("去修复")
                findViewById<LinearLayout>(R.id.pro_safe_notifa).isEnabled =true
                findViewById<TextView>(R.id.tv_safe_nit).isSelected =false

            }
        } else {
            try {
                if (notificationEnabled) {
                    findViewById<TextView>(R.id.tv_safe_nit).setText("已修复")
                    findViewById<LinearLayout>(R.id.pro_safe_notifa).isEnabled =false
                    findViewById<TextView>(R.id.tv_safe_nit).isSelected =true
                } else {
                    findViewById<TextView>(R.id.tv_safe_nit).setText("去修复")
                    findViewById<LinearLayout>(R.id.pro_safe_notifa).isEnabled =true
                    findViewById<TextView>(R.id.tv_safe_nit).isSelected =false

                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Opens the app notification settings only while the cached state is off. 500 ms later it
     * starts SUsageDialogActivity above them. The result arrives as REQUEST_NOTIFA, and getStatu
     * then re-reads the state.
     */
    private fun getNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!notificationEnabled || !channelEnabled) {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivityForResult(intent, REQUEST_NOTIFA)
                mHandler.postDelayed({
                    val intent = Intent(this@SProtectActivity, SUsageDialogActivity::class.java)
                    startActivity(intent)
                }, 500)
            }
        } else {
            if (!notificationEnabled) {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // Below API 26 the package and uid are passed as plain "app_package" and "app_uid"
                // extras instead of the Settings constant.
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
                startActivityForResult(intent, REQUEST_NOTIFA)
                mHandler.postDelayed({
                    val intent = Intent(this@SProtectActivity, SUsageDialogActivity::class.java)
                    startActivity(intent)
                }, 500)
            }
        }
    }

    private fun getFloat() {

        // A boolean check drives the floating-window row for every manufacturer that does not use
        // getVivo.
        if (SAppRomutils.checkFloatPermission(this)){
            findViewById<TextView>(R.id.tv_xfc).setText("已修复")
            findViewById<LinearLayout>(R.id.pro_xfc).isEnabled =false
            findViewById<TextView>(R.id.tv_xfc).isSelected =true

        }else{
            findViewById<TextView>(R.id.tv_xfc).setText("去修复")
            findViewById<LinearLayout>(R.id.pro_xfc).isEnabled =true
            findViewById<TextView>(R.id.tv_xfc).isSelected =false
        }


    }

    /**
     * 小米后台启动
     */
    private fun getMiStatu() {

        // Updates the row that applyPermissionnit targets on tap. A false result makes it tappable
        // again.
        if (!SAppRomutils.canBackgroundStart(this)){
            findViewById<TextView>(R.id.tv_ht).setText("去开启")
            findViewById<LinearLayout>(R.id.pro_nitifa).isEnabled =true
            findViewById<TextView>(R.id.tv_ht).isSelected =false

        }else{
            findViewById<TextView>(R.id.tv_ht).setText("已开启")
            findViewById<LinearLayout>(R.id.pro_nitifa).isEnabled =false
            findViewById<TextView>(R.id.tv_ht).isSelected =true

        }

    }

    /**
     * 小米锁屏显示
     */
    private fun getMiSp() {
        // A false result from canShowLockView leaves the lock-screen row tappable.
        val canShow = SAppRomutils.canShowLockView(this)
        if (!canShow){
            findViewById<TextView>(R.id.tv_sp).setText("去开启")
            findViewById<LinearLayout>(R.id.pro_sp).isEnabled =true
            findViewById<TextView>(R.id.tv_sp).isSelected =false

        }else{
            findViewById<TextView>(R.id.tv_sp).setText("已开启")
            findViewById<LinearLayout>(R.id.pro_sp).isEnabled =false
            findViewById<TextView>(R.id.tv_sp).isSelected =true
        }
    }

    /**
     * 获取vivo悬浮窗
     */
    private fun getVivo() {
        // Status 1 shows the row as not fixed and 0 shows it as fixed. Any other value, for
        // example -1, changes nothing, so the row keeps whatever an earlier refresh or the layout
        // set. The status is queried twice on the 0 path.
        if (SAppRomutils.getFloatPermissionStatus(this) == 1) {
            findViewById<TextView>(R.id.tv_xfc).setText("去修复")
            findViewById<LinearLayout>(R.id.pro_xfc).isEnabled =true
            findViewById<TextView>(R.id.tv_xfc).isSelected =false

        } else if (SAppRomutils.getFloatPermissionStatus(this) == 0) {
            findViewById<TextView>(R.id.tv_xfc).setText("已修复")
            findViewById<LinearLayout>(R.id.pro_xfc).isEnabled =false
            findViewById<TextView>(R.id.tv_xfc).isSelected =true
        }
    }

    /**
     * 获取后台
     */
    private fun getVivoHt() {
        // Unlike getVivo, only status 1 counts as missing here. Any other code, including
        // unexpected ones, shows the row as enabled.
        if (SAppRomutils.getvivoBgStartActivityPermissionStatus(this) == 1) {
            findViewById<TextView>(R.id.tv_ht).setText("去开启")
            findViewById<LinearLayout>(R.id.pro_nitifa).isEnabled =true
            findViewById<TextView>(R.id.tv_ht).isSelected =false
        }else{
            findViewById<TextView>(R.id.tv_ht).setText("已开启")
            findViewById<LinearLayout>(R.id.pro_nitifa).isEnabled =false
            findViewById<TextView>(R.id.tv_ht).isSelected =true
        }
    }

    /**
     * 获取锁屏
     */
    private fun getVivoSp() {

        // Same rule as getVivoHt: only 1 means missing, and every other code shows the row as
        // enabled.
        if (SAppRomutils.getVivoLockStatus(this) == 1) {
            findViewById<TextView>(R.id.tv_sp).setText("去开启")
            findViewById<LinearLayout>(R.id.pro_sp).isEnabled =true
            findViewById<TextView>(R.id.tv_sp).isSelected =false
        } else {
            findViewById<TextView>(R.id.tv_sp).setText("已开启")
            findViewById<LinearLayout>(R.id.pro_sp).isEnabled =false
            findViewById<TextView>(R.id.tv_sp).isSelected =true
        }
    }

    /**
     * 获取电池白名单
     */
    @RequiresApi(23)
    private fun getWhite() {
        // Called from onResume and after the REQUEST_BACKRUN result. Once ignoring is true, the
        // row is disabled and cannot be tapped.
        val ignoring = SAppRomutils.isIgnoringBatteryOptimizations(this)
        if (!ignoring) {
            findViewById<TextView>(R.id.tv_bat_whit).setText("去开启")
            findViewById<LinearLayout>(R.id.pro_battery).isEnabled =true
            findViewById<TextView>(R.id.tv_bat_whit).isSelected =false
        } else {
            findViewById<TextView>(R.id.tv_bat_whit).setText("已开启")
            findViewById<LinearLayout>(R.id.pro_battery).isEnabled =false
            findViewById<TextView>(R.id.tv_bat_whit).isSelected =true
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any exception from super or from a refresh is swallowed, so a failing check after
        // returning from settings does not crash the screen. Unknown request codes refresh
        // nothing.
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_NOTIFA) {
                getStatu()
            } else if (requestCode == REQUEST_BACKRUN) {
                getWhite()
            } else if (requestCode == REQUEST_CODE_SET_WALLPAPER) {
                getbz()
            } else if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
                getUsage()
            }
        } catch (e: Exception) {
        }
    }

    private fun getbz() {
        // Called from onResume. onEvent applies the same success state when a matching YWallMsg
        // arrives.
        if (SAppRomutils.궤(this)){
            findViewById<TextView>(R.id.tv_bz).setText("已开启")
            findViewById<LinearLayout>(R.id.pro_bz).isEnabled =false
            findViewById<TextView>(R.id.tv_bz).isSelected =true
        }else{
            findViewById<TextView>(R.id.tv_bz).setText("去开启")
            findViewById<LinearLayout>(R.id.pro_bz).isEnabled =true
            findViewById<TextView>(R.id.tv_bz).isSelected =false
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations() {
        try {
            // The "package:" URI targets this app only. The result comes back as REQUEST_BACKRUN,
            // and getWhite then refreshes the row. A failure to start, such as no activity to
            // handle the intent, is only printed.
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.setData(Uri.parse("package:" + getPackageName()))
            startActivityForResult(intent, REQUEST_BACKRUN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //读取使用权限开关
    private fun getUsage() {
        // Both checks must pass to show the row as enabled. For example, isNoOption true but
        // isStatAccessPermissionSet false still shows it as not enabled and keeps it tappable.
        if (!ScanLockUtil.isNoOption(this) || !ScanLockUtil.isStatAccessPermissionSet(this)) {
            findViewById<TextView>(R.id.tv_bat_usage).setText("去开启")
            findViewById<TextView>(R.id.tv_bat_usage).isSelected =false
            findViewById<LinearLayout>(R.id.pro_usage).isEnabled =true
        } else {
            findViewById<TextView>(R.id.tv_bat_usage).setText("已开启")
            findViewById<TextView>(R.id.tv_bat_usage).isSelected =true
            findViewById<LinearLayout>(R.id.pro_usage).isEnabled =false
        }
    }


    private fun showClearUsrDialog() {
        // Confirming dismisses the dialog, shows a toast and clears scan history. Cancelling only
        // writes false to ScanDao's clear flag.
        clearUserDialog= ClearUserDialog(this)
        clearUserDialog!!.setSurekListen(object : ClearUserDialog.OnClickListen {
            override fun onClickAgree() {
                clearUserDialog!!.dismiss()
                YToastUtilsScan.showShort("已清除")
                ScanResultUtils.clearHistory()
            }
        })
        clearUserDialog!!.setCance(object : ClearUserDialog.onClickCace{
            override fun onClickCance() {
                ScanDao.getInstance().clear =false
            }
        })
        clearUserDialog!!.show()
    }


    private fun showUnRegistAccoutOnre() {
        // Created once. The listener is reassigned on each call, which replaces the one set
        // earlier.
        if (unRegistAccountDialog == null) {
            unRegistAccountDialog = LogoutDialog(this, 0)
        }
        unRegistAccountDialog!!.setSurekListen(object : LogoutDialog.OnClickListen {
            override fun onClickAgree() {
                // The first dialog is dismissed before the second confirmation opens, so only one
                // is on screen.
                unRegistAccountDialog!!.dismiss()

                showUnRegistAccoutTwo()
            }
        })
        unRegistAccountDialog!!.show()
    }


    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            // Built with mode argument 1, where the first dialog used 0. It is reused across calls
            // like the first one.
            unRegistAccountDialogTwo = LogoutDialog(this, 1)
        }
        unRegistAccountDialogTwo!!.setSurekListen(object : LogoutDialog.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(this@SProtectActivity, "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT)
                    .show()
                // The reset runs after 3000 ms, matching the 3 s in the toast. The task itself
                // removes any duplicate posts.
                mHandler2.postDelayed(mGoUnlockTask, 3000)
            }
        })
        unRegistAccountDialogTwo!!.show()
    }


}
