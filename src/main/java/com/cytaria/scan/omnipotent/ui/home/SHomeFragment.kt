/*
 * The home tab wires six clickable views to analytics events and navigation: text and document
 * capture through the OCR camera, QR scanning behind a camera permission, and plain launches of
 * clean-up, history and settings screens. Two request codes link the started activities back to
 * onActivityResult, which sends a captured photo to recognition and a scan string to the result
 * screen. initData asks the view model for update data, and startObserve parses the returned JSON
 * and shows an update dialog when the server version is newer. initView also draws a random
 * deepSize and stores it in the ScanDao singleton.
 */
package com.cytaria.scan.omnipotent.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.Observer

import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.ocr.ui.util.PermissionWarningDialog
import com.google.gson.Gson
import com.talrevo.base.YSky
import com.talrevo.luck.na_and_vi.LuckSource
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.Update
import com.cytaria.scan.omnipotent.bean.UpdateInfo
import com.cytaria.scan.omnipotent.bean.UpdateRequest
import com.cytaria.scan.omnipotent.config.ScanDao
import com.cytaria.scan.omnipotent.dialog.UpdateVersionDialog
import com.cytaria.scan.omnipotent.ui.base.BaseVMFragment
import com.cytaria.scan.omnipotent.ui.camera.ScanActivity
import com.cytaria.scan.omnipotent.ui.mine.SProtectActivity
import com.cytaria.scan.omnipotent.ui.zsscan.OcrUtil
import com.cytaria.scan.omnipotent.ui.zsscan.SDocumentHistoryActivity
import com.cytaria.scan.omnipotent.ui.zsscan.SFileUtil
import com.cytaria.scan.omnipotent.ui.zsscan.SRecognizeActivity
import com.cytaria.scan.omnipotent.ui.zsscan.SResultActivity
import com.cytaria.scan.omnipotent.util.AppUtils
import com.cytaria.scan.omnipotent.util.LogUtils
import com.cytaria.scan.omnipotent.util.isInternetAvailable
import com.cytaria.scan.omnipotent.util.RxUtilsScan
import com.cytaria.scan.omnipotent.util.SAppSizeUtils
import com.cytaria.scan.omnipotent.util.ScanChannelUtil
import com.cytaria.scan.omnipotent.util.ScanArithUtil
import com.cytaria.scan.omnipotent.util.ScanMmkvUtil
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil
import com.cytaria.scan.omnipotent.vm.MainViewModelScan
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_home_scan.*

import org.jetbrains.anko.support.v4.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SHomeFragment : BaseVMFragment<MainViewModelScan>() {

  override fun setLayoutResId(): Int = R.layout.fragment_home_scan

  private var mVersionDialog: UpdateVersionDialog? = null

  /**
   * Replaced in initView by Math.random() * 2 + 1, which lies in [1, 3), passed to
   * ScanArithUtil.round with 1; for example 0.37 gives 1.74, then 1.7.
   */
  var deepSize = 1.0

  /**
   * Both codes must stay distinct, since onActivityResult picks its branch by comparing
   * requestCode against them.
   */
  private val REQUEST_CODE_GENERAL_BASIC = 100
  private val REQUEST_CODE_SCAN = 101

  /**
   * 检查权限并请求
   */
  @SuppressLint("CheckResult")
  private fun checkAndRequestPermission() {
    //动态请求权限
    RxPermissions(this)
      .requestEach(Manifest.permission.CAMERA)
      .subscribe(object : Consumer<Permission> {
        // requestEach emits one Permission per requested name, and only CAMERA is asked for, so
        // this runs once per request.
        override fun accept(permission: Permission) {
          if (permission.granted) {
            startActivityForResult(
              Intent(requireContext(), ScanActivity::class.java),
              REQUEST_CODE_SCAN
            )
          } else {
            // activity!! throws if the fragment is detached by the time the permission answer
            // arrives.
            PermissionWarningDialog(activity!!).show()
          }
        }
      })
  }

  /**
   * The network is checked before the token, so offline taps stop at the toast without touching
   * OCR setup.
   */
  private fun toAiScan() {
    if (!isInternetAvailable()) {
      Toast.makeText(activity, "请检查网络是否连接!", Toast.LENGTH_SHORT).show()
      return
    }
    //如果 token 获取是失败的，就再获取一次
    if (!ScanMmkvUtil.getBoolean("hasGotToken")) {
      OcrUtil.initOcr(
        activity,
        object : OcrUtil.InitListener {
          override fun onResult(isSuccess: Boolean?) {
            // A failed init leaves the tap with no visible effect, and a null isSuccess throws
            // here.
            if (isSuccess!!) {
              toCamera()
            }
          }
        }
      )
    } else {
      toCamera()
    }
  }

  private fun toCamera() {
    // 打开文字扫描页面
    val intent = Intent(requireContext(), CameraActivity::class.java)
    // The camera writes its photo to the file from SFileUtil.getSaveFile; onActivityResult later
    // starts SRecognizeActivity without any extras.
    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, SFileUtil.getSaveFile(requireContext()).absolutePath)
    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL)
    startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC)
  }

  override fun initData() {
    // Asks the server once, when the home tab first shows; startObserve shows the dialog for a newer version.
    mViewModel.getMainUpdate(UpdateRequest("qnsmzs", AppUtils.getAppVersionName(), ScanChannelUtil.getChannel(requireContext())))
    // The ad is loaded into fl_container only when both YSky checks pass; otherwise the container
    // is left as the layout defines it.
    if (YSky.getYIsShow() && YSky.isYTagApp()) {
      val xBean =
        YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE))
      LuckSource.Builder(requireActivity(), xBean).setViewGroup(fl_container)
        .setPreload(true).builder()
        .load()
    }
  }

  override fun initView() {
    ScanStatusBarUtil.setPaddingSmart(requireActivity(), ll_home_top)
    // Drawn again every time the view is created, so the value can change between visits.
    deepSize = ScanArithUtil.round(Math.random() * 2 + 1, 1)

    // Copied into the ScanDao singleton so code outside this fragment reads the same number.
    ScanDao.getInstance().deepSize = deepSize

    //直接联网扫描
    RxUtilsScan.doubleClick(ll_home1, object : RxUtilsScan.OnEvent {
      override fun onEventClick() {
        MobclickAgent.onEvent(requireActivity(), "qnsmzs_text")
        // ll_home1 and ll_home3 run the same path and differ only in the analytics event id.
        toAiScan()
      }
    })

    //直接联网扫描
    RxUtilsScan.doubleClick(ll_home3, object : RxUtilsScan.OnEvent {
      override fun onEventClick() {
        MobclickAgent.onEvent(requireActivity(), "qnsmzs_document")

        toAiScan()
      }
    })

    //二维码扫描
    RxUtilsScan.doubleClick(ll_home2, object : RxUtilsScan.OnEvent {
      override fun onEventClick() {
        MobclickAgent.onEvent(requireActivity(), "qnsmzs_qrcode")
        // The QR scanner opens only from inside the permission callback, never directly.
        checkAndRequestPermission()
      }
    })

    //深度清理
    RxUtilsScan.doubleClick(ll_home5, object : RxUtilsScan.OnEvent {
      override fun onEventClick() {
        MobclickAgent.onEvent(requireActivity(), "qnsmzs_clear")
        startActivity<SDeepClearActivity>()
      }
    })

    //历史记录
    RxUtilsScan.doubleClick(ll_home4, object : RxUtilsScan.OnEvent {
      override fun onEventClick() {
        MobclickAgent.onEvent(requireActivity(), "qnsmzs_history")
        startActivity<SDocumentHistoryActivity>()
      }
    })

    //设置
    RxUtilsScan.doubleClick(iv_setting, object : RxUtilsScan.OnEvent {
      override fun onEventClick() {
        MobclickAgent.onEvent(requireActivity(), "qnsmzs_setting")
        startActivity<SProtectActivity>()
      }
    })
  }


  override fun initVM(): MainViewModelScan {
    return getViewModel(MainViewModelScan::class)
  }

  override fun startObserve() {
    // Gson returns null for a null configValue, which the null check below handles.
    mViewModel.data.observe(this, Observer<Update> { update ->
      val updateInfo: UpdateInfo? =
        Gson().fromJson(update.configValue, UpdateInfo::class.java)
      // A status of 1 and a non-null versionId are both required before any version comparison
      // runs.
      if (update.status == 1 && updateInfo != null && updateInfo.versionId != null) {

        //如果后台设置最新版本 > 本地版本
        if (SAppSizeUtils.isUpdata(
            AppUtils.getAppVersionName(),
            updateInfo.versionId!!
          )
        ) {
          // Each qualifying emission builds a new dialog and overwrites the earlier reference.
          mVersionDialog = UpdateVersionDialog(
            requireActivity(),
            updateInfo.versionId,
            updateInfo.versionBody,
            updateInfo.downloadUrl,
            updateInfo.mustUpdate
          )
          mVersionDialog!!.show()
        }
      }
    })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled camera returns a result code other than RESULT_OK and is ignored.
    if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == RESULT_OK) {
      // Connectivity is checked again because it can drop while the camera is open.
      if (!isInternetAvailable()) {
        Toast.makeText(context, "请检查网络是否连接!", Toast.LENGTH_SHORT).show()
        return
      }
      startActivity(Intent(requireContext(), SRecognizeActivity::class.java))
    }
    if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
      data?.let {
        // The "result" extra is required; !! throws if ScanActivity returns OK without it.
        val result = data.getStringExtra("result")!!
        LogUtils.e("scan result $result")
        // The scan string is handed on with the fixed argument 2; activity!! throws if the
        // fragment is detached.
        SResultActivity.actionStart(activity!!, 2, result = result)
      }
    }
  }

}
