/*
 * Robolectric tests of the home tab's QR entry. With the camera granted, NV21 preview frames are
 * pushed into ScanActivity's camera. The scan result then goes back to MainActivity and on to
 * SResultActivity, and it is saved in the history. With the permission denied, the warning dialog
 * appears and no scanner opens.
 */
package com.cytaria.scan.omnipotent.camera

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.baidu.ocr.ui.util.PermissionWarningDialog
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ui.MainActivity
import com.cytaria.scan.omnipotent.ui.camera.ScanActivity
import com.cytaria.scan.omnipotent.ui.home.SHomeFragment
import com.cytaria.scan.omnipotent.ui.zsscan.SResultActivity
import com.cytaria.scan.omnipotent.util.ScanResultUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QrScanTest {
    /**
     * Mixes non-ASCII and ASCII characters, which the encoder writes as UTF-8 and the scanner must
     * return unchanged.
     */
    private val text = "扫码测试 https://example.com"

    @After
    fun tearDown() = stopKoin()

    /** A frame without a code keeps scanning; a QR frame returns its text, which the home tab shows on the result page and stores. */
    @Test
    fun qrFrameToResultPage() {
        // Granted before home(), so the tap opens ScanActivity directly instead of requesting the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = home()
        // This same intent is reused below, so receiveResult can match the result to its request.
        val request = shadowOf(main).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, request.component!!.className)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, request).setup().get()
        // Reads the private camera field by reflection to reach its Robolectric shadow, which can
        // feed preview frames.
        val camera = ScanActivity::class.java.getDeclaredField("camera").run { isAccessible = true; get(scan) as Camera }
        // A blank frame decodes to nothing, so the scanner must stay open with no result set.
        shadowOf(camera).invokePreviewCallback(frame(null))
        assertFalse(scan.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).resultCode)
        // A frame carrying the code must make ScanActivity set RESULT_OK and finish.
        shadowOf(camera).invokePreviewCallback(frame(text))
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)

        // Delivers the scanner's result intent to MainActivity as if the request had returned;
        // MainActivity then starts the result page.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        val page = Robolectric.buildActivity(SResultActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The expected title is the exact string the app shows for a QR result.
        assertEquals("二维码扫描", page.findViewById<TextView>(R.id.title_re).text.toString())
        assertEquals(text, page.findViewById<TextView>(R.id.tv_scan_content).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_jd).visibility)
        // single() also fails unless exactly one history entry was stored.
        assertEquals(text, ScanResultUtils.getHistoryList().single().result)
    }

    /** A denied camera permission shows the warning dialog and opens no scanner. */
    @Test
    fun deniedCameraShowsWarning() {
        val main = home()
        // Without the grant, the tap requests the permission instead, and the request must be for
        // CAMERA alone.
        val req = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), req.requestedPermissions)
        // Answers the request with a denial, as the system would after the user refuses.
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is PermissionWarningDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Robolectric records the permission request as a started activity with this action, so
        // that intent is taken off the queue first.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        // Nothing else was started after the request, so no ScanActivity was opened.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** Opens the main screen and taps the QR entry. */
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails unless exactly one SHomeFragment is attached; ll_home2 is the view that
        // opens the QR scanner.
        main.supportFragmentManager.fragments.filterIsInstance<SHomeFragment>().single()
            .requireView().findViewById<View>(R.id.ll_home2).performClick()
        return main
    }

    /** A 640x480 NV21 frame: white, with the text's QR code in the middle when given. */
    private fun frame(content: String?): ByteArray {
        val w = 640
        val h = 480
        // NV21 holds w*h luma bytes and then w*h/2 interleaved chroma bytes: 307200 + 153600 =
        // 460800. Luma -1 is 0xFF, which is white, and chroma -128 is 0x80, which is neutral, so
        // the frame has no colour.
        val f = ByteArray(w * h * 3 / 2) { if (it < w * h) -1 else -128 }
        if (content != null) {
            // Encodes the text as a 300x300 module matrix, with the UTF-8 hint set for the
            // non-ASCII characters.
            val m = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            // Each dark module becomes luma 0 at an offset of (170, 90), which centres the code:
            // (640-300)/2 = 170 and (480-300)/2 = 90.
            for (y in 0 until m.height) for (x in 0 until m.width) if (m[x, y]) f[(y + 90) * w + x + 170] = 0
        }
        return f
    }
}
