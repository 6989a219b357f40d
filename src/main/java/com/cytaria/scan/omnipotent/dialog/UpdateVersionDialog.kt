/*
 * Shows a new-version notice. It can be built with the version fields already filled, in which
 * case onCreate shows them directly. When built with only a context, showDialog first fetches the
 * update config on an IO thread, parses it and fills the same fields. It calls show() only when
 * the server reports a newer version; otherwise it shows a toast.
 */
package com.cytaria.scan.omnipotent.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.Update
import com.cytaria.scan.omnipotent.bean.UpdateInfo
import com.cytaria.scan.omnipotent.bean.UpdateRequest
import com.cytaria.scan.omnipotent.bean.base.ResultData
import com.cytaria.scan.omnipotent.repository.SMainRepository
import com.cytaria.scan.omnipotent.util.AppUtils
import com.cytaria.scan.omnipotent.util.SAppSizeUtils
import com.cytaria.scan.omnipotent.util.ScanChannelUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

/**
 * New-version dialog. Built with the version info it shows at once; built with a context only,
 * showDialog asks the server first.
 */
class UpdateVersionDialog(context: Context) : Dialog(context, R.style.DialogTheme2), KoinComponent {

    /**
     * Read by onCreate. They must be filled before the first show(), because onCreate runs then.
     */
    private var versionId: String? = null
    private var versionBody: String? = null
    private var downloadUrl: String? = null
    private var mustUpdate: Boolean? = null

    /**
     * Used when the caller already has the version info and calls show() itself.
     */
    constructor(
        activity: Activity,
        versionId: String?,
        versionBody: String?,
        downloadUrl: String?,
        mustUpdate: Boolean?
    ) : this(activity) {
        this.versionId = versionId
        this.versionBody = versionBody
        this.downloadUrl = downloadUrl
        this.mustUpdate = mustUpdate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_scan)
        // Both null and false mean the update is optional.
        val force = mustUpdate == true
        // A forced update cannot be left with back or an outside tap, and its close button is
        // hidden.
        setCancelable(!force)
        setCanceledOnTouchOutside(!force)
        findViewById<TextView>(R.id.tv_update_title).text = "发现新版本 V$versionId"
        findViewById<TextView>(R.id.tv_update_content).text = versionBody
        val close = findViewById<TextView>(R.id.tv_update_close)
        close.visibility = if (force) View.GONE else View.VISIBLE
        close.setOnClickListener { dismiss() }
        // With no downloadUrl, sure only dismisses an optional update. On a forced update the
        // dialog stays open after opening the link, so the app cannot be used past it.
        findViewById<TextView>(R.id.tv_update_sure).setOnClickListener {
            downloadUrl?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            if (!force) dismiss()
        }
    }

    /**
     * Asks the server for the latest version and shows this dialog when it is newer than the
     * installed one; otherwise only a toast, which tells a failed request apart. The transaction
     * is not used.
     */
    fun showDialog(transaction: FragmentTransaction) {
        // Built on the calling thread from the installed version name and the channel.
        val request = UpdateRequest("qnsmzs", AppUtils.getAppVersionName(), ScanChannelUtil.getChannel(context))
        CoroutineScope(Dispatchers.Main).launch {
            // Only the repository call runs on IO; the result is handled back on the main thread,
            // where the toasts and show() must run.
            val result = withContext(Dispatchers.IO) {
                getKoin().get<SMainRepository>().getUpdate(request)
            }
            if (result !is ResultData.Success) {
                Toast.makeText(context, "请检查网络是否连接!", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // Gson leaves data null when the server sends none.
            val update: Update? = result.data
            // A null or malformed configValue gives null here, so it ends in the up-to-date toast
            // instead of a crash.
            val info = runCatching { Gson().fromJson(update?.configValue, UpdateInfo::class.java) }.getOrNull()
            val remote = info?.versionId
            // All three checks must pass. For example, status 0 with a valid newer versionId still
            // ends in the up-to-date toast.
            if (update?.status == 1 && remote != null && SAppSizeUtils.isUpdata(AppUtils.getAppVersionName(), remote)) {
                // The fields are filled before show(), because show() triggers onCreate, which
                // reads them.
                versionId = remote
                versionBody = info.versionBody
                downloadUrl = info.downloadUrl
                mustUpdate = info.mustUpdate
                show()
            } else {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
