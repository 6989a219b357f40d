/*
 * Robolectric tests of text recognition from the home entry to the result page. picture draws text
 * into the file that SFileUtil.getSaveFile names. recognize clicks the home entry, checks the
 * camera intent and replays the camera result, then builds SRecognizeActivity and waits while
 * recognition runs on its own thread. The success test checks the result page, history, export,
 * share and proofreading; the error test covers no network, a cancelled capture, no picture and a
 * blank picture. Recognition runs the tesseract command, which must be installed with chi_sim and
 * eng data.
 */
package com.cytaria.scan.omnipotent.zsscan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.baidu.ocr.ui.camera.CameraActivity
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ui.MainActivity
import com.cytaria.scan.omnipotent.ui.home.SHomeFragment
import com.cytaria.scan.omnipotent.ui.zsscan.SCheckResultActivity
import com.cytaria.scan.omnipotent.ui.zsscan.SFileUtil
import com.cytaria.scan.omnipotent.ui.zsscan.SRecognizeActivity
import com.cytaria.scan.omnipotent.ui.zsscan.SResultActivity
import com.cytaria.scan.omnipotent.util.ScanMmkvUtil
import com.cytaria.scan.omnipotent.util.ScanResultUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * NATIVE graphics makes the Canvas drawing in picture produce real pixels, which the saved JPEG
 * and tesseract depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrScanTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() = stopKoin()

    /** A two-line picture goes from the home entry through tesseract to the result page and history; export, share and proofreading work there. */
    @Test
    fun textScanToResultExportShareAndProofread() {
        picture("文字识别测试", "HELLO SCAN 2026")
        val rec = recognize(home(), Activity.RESULT_OK)!!
        assertTrue(ScanMmkvUtil.getBoolean("hasGotToken"))
        val page = Robolectric.buildActivity(SResultActivity::class.java, shadowOf(rec).nextStartedActivity).setup().get()
        assertEquals("文字识别", page.findViewById<TextView>(R.id.title_re).text.toString())
        val shown = page.findViewById<TextView>(R.id.tv_scan_content)
        // Each recognized line ends with a newline, so the two drawn lines give line one, newline,
        // line two, newline.
        assertEquals("文字识别测试\nHELLO SCAN 2026\n", shown.text.toString())
        val history = ScanResultUtils.getHistoryList().single()
        assertEquals(shown.text.toString(), history.result)

        click(page, R.id.iv_share)
        assertEquals("请先导出指定格式，再分享!", ShadowToast.getTextOfLatestToast())
        // The RxPermissions here emits granted names at once, so with these granted, a request for
        // them needs no system answer.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        click(page, R.id.ll_scan_2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_export_sure).performClick()
        assertEquals("导出成功!", ShadowToast.getTextOfLatestToast())
        // The export file is named history id, dash, app name, .txt in filesDir, the same pattern
        // HistoryTest deletes by.
        val name = "${history.id}-${page.getString(R.string.app_name)}.txt"
        assertEquals(history.result, File(page.filesDir, name).readText())
        click(page, R.id.iv_share)
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The expected URI has the packageName.fileprovider authority, a files segment and the
        // name encoded by Uri.encode; reading it back below shows that the provider serves the
        // exported file.
        assertEquals("content://${page.packageName}.fileprovider/files/${Uri.encode(name)}", uri.toString())
        assertEquals(history.result, page.contentResolver.openInputStream(uri)!!.reader().readText())

        click(page, R.id.iv_jd)
        // The proofreading page is started for a result; building it from this intent and passing
        // its result to receiveResult runs the round trip by hand.
        val edit = shadowOf(page).nextStartedActivityForResult.intent
        val check = Robolectric.buildActivity(SCheckResultActivity::class.java, edit).setup().get()
        check.findViewById<EditText>(R.id.et_scan_content).setText("文字识别校对")
        check.findViewById<View>(R.id.tv_complete).performClick()
        assertTrue(check.isFinishing)
        shadowOf(page).receiveResult(edit, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        assertEquals("文字识别校对", shown.text.toString())
        assertEquals("文字识别校对", ScanResultUtils.getHistoryList().single().result)
    }

    /** No network: toast, no camera; a cancelled capture starts nothing; no picture and a blank one end their pages with their toasts and no history. */
    @Test
    fun textScanErrorPaths() {
        val main = home()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Kept so the network can be restored before the camera paths below.
        val net = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        click(main, R.id.ll_home1)
        assertEquals("请检查网络是否连接!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        shadowOf(cm).setActiveNetworkInfo(net)
        // A cancelled capture starts no recognition page, so recognize returns null.
        assertNull(recognize(main, Activity.RESULT_CANCELED))
        // No picture has been written yet in this test, so recognition fails and its page ends
        // with the error toast.
        assertTrue(recognize(main, Activity.RESULT_OK)!!.isFinishing)
        assertEquals("识别异常，请重新扫描！", ShadowToast.getTextOfLatestToast())

        // A blank white picture: tesseract finds no non-blank line, so the reply holds no words,
        // and the page ends with no result page or history.
        picture()
        val rec = recognize(main, Activity.RESULT_OK)!!
        assertTrue(rec.isFinishing)
        assertNull(shadowOf(rec).nextStartedActivity)
        assertEquals("识别结果为空，请重新扫描！", ShadowToast.getTextOfLatestToast())
        assertTrue(ScanResultUtils.getHistoryList().isEmpty())
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun click(activity: Activity, id: Int) {
        // Runs main-looper tasks due in the next 600 ms before each click, so work that the
        // screens post with a delay has already happened.
        looper.idleFor(Duration.ofMillis(600))
        // On MainActivity the ids live in the view of the one SHomeFragment, and single fails if
        // there is not exactly one; other activities are searched from the window's decor view.
        val root = (activity as? MainActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<SHomeFragment>()?.single()?.requireView() ?: activity.window.decorView
        root.findViewById<View>(id).performClick()
    }

    /** Takes the picture through the camera entry; waits for the recognition page to end. */
    private fun recognize(main: MainActivity, cameraResult: Int): SRecognizeActivity? {
        click(main, R.id.ll_home1)
        val camera = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        // picture writes to this same path, which is how the drawn text reaches recognition.
        assertEquals(SFileUtil.getSaveFile(app).absolutePath, camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH))
        shadowOf(main).receiveResult(camera, cameraResult, Intent())
        // Null when the app started nothing after the camera result, as with RESULT_CANCELED.
        val next = shadowOf(main).nextStartedActivity ?: return null
        val rec = Robolectric.buildActivity(SRecognizeActivity::class.java, next).setup().get()
        // Recognition answers on a real thread, so the loop sleeps to let it run and idles the
        // looper for main-thread callbacks. After 30 s the page is returned unfinished, and
        // callers' isFinishing checks fail.
        val end = System.currentTimeMillis() + 30_000
        while (!rec.isFinishing && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return rec
    }

    private fun picture(vararg lines: String) {
        val bitmap = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 68f; isAntiAlias = true }
        // Baselines sit at y = 180 and 360 for two lines, inside the 500-pixel height; a third
        // line at 540 would fall outside.
        lines.forEachIndexed { i, line -> canvas.drawText(line, 60f, 180f + i * 180f, paint) }
        SFileUtil.getSaveFile(app).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }
}
