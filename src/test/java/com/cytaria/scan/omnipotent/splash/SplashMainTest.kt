/*
 * Tests app start-up and the main screen. This covers the agreement dialog on the splash, the
 * delayed hand-off to MainActivity, the dynamic shortcuts and their routing, the network check
 * before OCR, the update check from home and from settings, version comparison and exiting with
 * two back presses. Update replies come from a MockWebServer, which setUp starts and installs as
 * HttpRetrofitClient's base URL; tearDown restores the old URL. Update requests finish on another
 * thread, so waitUntil pumps the main looper until a condition holds. The timed splash steps are
 * driven instead by advancing the looper clock.
 */
package com.cytaria.scan.omnipotent.splash

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.baidu.ocr.ui.camera.CameraActivity
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.app.ScanApplication
import com.cytaria.scan.omnipotent.config.ScanAppConfig
import com.cytaria.scan.omnipotent.dialog.UpdateVersionDialog
import com.cytaria.scan.omnipotent.net.HttpRetrofitClient
import com.cytaria.scan.omnipotent.ui.MainActivity
import com.cytaria.scan.omnipotent.ui.camera.ScanActivity
import com.cytaria.scan.omnipotent.ui.home.SDeepClearActivity
import com.cytaria.scan.omnipotent.ui.home.SHomeFragment
import com.cytaria.scan.omnipotent.ui.mine.SProtectActivity
import com.cytaria.scan.omnipotent.ui.splash.SplashActivityZs
import com.cytaria.scan.omnipotent.ui.zsscan.SFileUtil
import com.cytaria.scan.omnipotent.util.SAppSizeUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashMainTest {

    private val server = MockWebServer()
    private val oldUrl = HttpRetrofitClient.baseUrl
    /**
     * A getter, so each use fetches the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        server.start()
        HttpRetrofitClient.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        HttpRetrofitClient.baseUrl = oldUrl
        server.shutdown()
        stopKoin()
    }

    /** Declining the agreement closes the splash and opens nothing. */
    @Test
    fun decliningClosesSplash() {
        val splash = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()
        // Declines in the agreement dialog, which appears because no agreement has been saved.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_disagree).performClick()
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(splash.isFinishing)
        assertFalse(ScanAppConfig.isAgree())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /** A returning user gets no dialog and MainActivity after 4 s, none once the splash is destroyed; the 4 shortcuts are made once. */
    @Test
    fun returningUserGoesOnAndShortcutsAreMadeOnce() {
        ScanAppConfig.saveAgreement(true)
        val splash = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        // Nothing has started at 3.9 s, which shows the hand-off does not come before 4 s.
        looper.idleFor(Duration.ofMillis(3900))
        assertNull(shadowOf(splash).nextStartedActivity)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        val manager = ScanApplication.instance.getSystemService(ShortcutManager::class.java)
        val first = manager.dynamicShortcuts
        assertEquals(4, first.size)
        assertEquals(setOf("TextScan", "DocumentScan", "QrCodeScan", "CleanUp"), first.map { it.intent!!.getStringExtra("intent") }.toSet())
        // A second splash must not add or replace shortcuts. The count stays at 4, and the same
        // objects (compared with ===) are still there.
        val again = Robolectric.buildActivity(SplashActivityZs::class.java).setup()
        val second = manager.dynamicShortcuts
        assertEquals(4, second.size)
        first.forEach { s -> assertTrue(second.any { it === s }) }
        // Destroying this splash before its 4 s delay means MainActivity is never started from it.
        again.destroy()
        looper.idleFor(Duration.ofSeconds(5))
        assertNull(shadowOf(again.get()).nextStartedActivity)
    }

    /** Each shortcut's "intent" value starts its screen from MainActivity. */
    @Test
    fun shortcutsRouteFromMain() {
        // The "intent" extra carries the shortcut's value into MainActivity.
        fun start(action: String): MainActivity {
            val intent = Intent(ScanApplication.instance, MainActivity::class.java).putExtra("intent", action)
            return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        }
        // QR scan is started for a result, while clean-up uses a plain start.
        val qr = shadowOf(start("QrCodeScan")).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, qr.intent.component!!.className)
        assertEquals(SDeepClearActivity::class.java.name, shadowOf(start("CleanUp")).nextStartedActivity.component!!.className)
        for (action in listOf("TextScan", "DocumentScan")) {
            val main = start(action)
            val cam = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(CameraActivity::class.java.name, cam.component!!.className)
            // The camera gets the path of SFileUtil.getSaveFile as its output file.
            assertEquals(SFileUtil.getSaveFile(main).absolutePath, cam.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH))
        }
    }

    /** Without a network the OCR entry (shortcut or ll_home1) only shows the toast. */
    @Test
    fun ocrEntryNeedsNetwork() {
        // A null active network makes the app see no connection.
        shadowOf(ScanApplication.instance.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val intent = Intent(ScanApplication.instance, MainActivity::class.java).putExtra("intent", "TextScan")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.findViewById<View>(R.id.ll_home1).performClick()
        // There are two toasts: one from the TextScan shortcut at start-up and one from the
        // ll_home1 click.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("请检查网络是否连接!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** Home asks once and shows the update dialog only for a newer server version. */
    @Test
    fun homeShowsUpdateOnlyWhenNewer() {
        for ((version, shown) in listOf("0.9.9" to false, "9.0.0" to true)) {
            // Clearing the dialogs from the previous round means getLatestDialog reflects only
            // this round.
            ShadowDialog.reset()
            server.enqueue(update(version))
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = main.supportFragmentManager.fragments.filterIsInstance<SHomeFragment>().single()
            // Once the view model's data is set, the reply has been handled and any dialog has
            // been shown.
            waitUntil { home.mViewModel.data.value != null }
            assertEquals(shown, ShadowDialog.getLatestDialog() is UpdateVersionDialog)
        }
        // Each MainActivity makes one request. The first request taken belongs to the first round.
        assertEquals(2, server.requestCount)
        assertEquals("/api/update", server.takeRequest().path)
        // The title joins the prefix with the versionId of the newer round: "9.0.0" becomes "发现新版本
        // V9.0.0".
        assertEquals("发现新版本 V9.0.0", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_update_title).text)
    }

    /** Settings' update row toasts for a failed request and for the same version, and shows the dialog for a newer one. */
    @Test
    fun settingsUpdateRow() {
        val settings = Robolectric.buildActivity(SProtectActivity::class.java).create().start().get()
        val row = settings.findViewById<View>(R.id.rl_update1)
        // A 500 status with no body counts as a failed request and shows the network toast.
        server.enqueue(MockResponse().setResponseCode(500))
        row.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请检查网络是否连接!" }
        assertNull(ShadowDialog.getLatestDialog())
        looper.idleFor(Duration.ofMillis(600))
        // The same version the app reports elsewhere (1.0.0) gives the already-latest toast and no
        // dialog.
        server.enqueue(update("1.0.0"))
        row.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        assertNull(ShadowDialog.getLatestDialog())
        looper.idleFor(Duration.ofMillis(600))
        server.enqueue(update("9.0.0"))
        row.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() is UpdateVersionDialog)
    }

    /** isUpdata compares part by part as numbers. */
    @Test
    fun versionCompare() {
        // Parts are compared as numbers, so 9 < 10 and the result is true. A text comparison would
        // rank "1.9" higher.
        assertTrue(SAppSizeUtils.isUpdata("1.9", "1.10"))
        assertFalse(SAppSizeUtils.isUpdata("1.10", "1.9"))
        // "1.2" and "1.2.0" give false in both directions, so a trailing zero part is not taken as
        // a newer version.
        assertFalse(SAppSizeUtils.isUpdata("1.2", "1.2.0"))
        assertFalse(SAppSizeUtils.isUpdata("1.2.0", "1.2"))
        assertTrue(SAppSizeUtils.isUpdata("1.0.0", "1.0.1"))
        assertFalse(SAppSizeUtils.isUpdata("1.0.1", "1.0.0"))
    }

    /** One back press toasts and stays; a second within 2 s exits. */
    @Test
    fun backTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * configValue is a JSON string nested inside the reply, so its inner quotes are escaped.
     */
    private fun update(version: String) = MockResponse().setBody(
        """{"code":200,"message":"ok","data":{"status":1,"configValue":"{\"versionId\":\"$version\",\"versionBody\":\"修复问题\",\"downloadUrl\":\"https://example.com/a.apk\",\"mustUpdate\":false}"}}"""
    )

    /**
     * Tries up to 500 times, sleeping 20 ms between tries, which is roughly 10 s plus idle time.
     * After that it throws AssertionError so a stuck wait fails the test.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(500) {
            looper.idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
