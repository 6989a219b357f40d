/*
 * Opens the back camera in onResume and releases it in onPause. It starts the preview once both
 * the camera and the surface exist, whichever comes first. Each preview frame goes through ZXing
 * limited to QR codes. The first decoded text is returned under "result" with RESULT_OK, and the
 * back button returns RESULT_CANCELED.
 */
package com.cytaria.scan.omnipotent.ui.camera

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil
import java.io.IOException

/**
 * QR scanner: decodes camera preview frames and returns the first code's text under "result".
 */
@Suppress("DEPRECATION")
class ScanActivity : BaseActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private var camera: Camera? = null
    private var previewSize: Camera.Size? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Set on the first decode so that frames still arriving before onPause cannot set the result
     * or finish a second time.
     */
    private var found = false
    /**
     * Hints are set once here, and decodeWithState reuses them instead of rebuilding the readers
     * for every frame.
     */
    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
                DecodeHintType.CHARACTER_SET to "UTF-8"
            )
        )
    }

    override fun setLayoutId(): Int = R.layout.ac_scan_qr

    override fun initView(savedInstanceState: Bundle?) {
        ScanStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_scan_top))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<SurfaceView>(R.id.sv_preview).holder.addCallback(this)
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Camera.open throws when the camera is busy or cannot connect, and it returns null on a
        // device with no back-facing camera. Both cases end the screen.
        val c = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        if (c == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        camera = c
        // Turns the landscape sensor image upright for a portrait screen.
        c.setDisplayOrientation(90)
        val params = c.parameters
        // The mode is set only when it is listed, because unsupported parameters make the camera
        // throw.
        if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            c.parameters = params
        }
        // Read back after the parameters are applied. onPreviewFrame needs the real frame size.
        previewSize = c.parameters.previewSize
        c.setPreviewCallback(this)
        // Covers a surface that outlived the pause, when surfaceCreated will not fire again.
        surfaceHolder?.let { startPreview(it) }
    }

    override fun onPause() {
        super.onPause()
        camera?.let {
            // The callback is cleared before release so that no frame reaches a released camera.
            // Nulling camera then makes startPreview a no-op.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    private fun startPreview(holder: SurfaceHolder) {
        // Returns early when the surface appears before the camera is open; onResume starts the
        // preview later.
        val c = camera ?: return
        try {
            c.setPreviewDisplay(holder)
            c.startPreview()
        } catch (e: IOException) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        startPreview(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        // The display target is gone, so the preview stops. The camera itself is kept until
        // onPause.
        camera?.stopPreview()
    }

    /**
     * Each NV21 frame is decoded on the calling thread; a frame without a code is skipped.
     */
    override fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
        val size = previewSize ?: return
        if (found || data == null) return
        // Uses only the Y plane of the NV21 frame, the first width times height bytes, over the
        // whole frame. For example, a 1280x720 preview gives 921600 luminance bytes.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            // Clears reader state after every attempt, whether it succeeded or failed.
            reader.reset()
        }
        if (text != null) {
            found = true
            setResult(Activity.RESULT_OK, Intent().putExtra("result", text))
            finish()
        }
    }
}
