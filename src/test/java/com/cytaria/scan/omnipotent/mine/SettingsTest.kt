/*
 * Tests the settings screen (SProtectActivity) and the screens it leads to: web agreement pages,
 * about, feedback, the clear-data and deregister dialogs, the notification, overlay and wallpaper
 * rows, the browser entry and manage-space. Network calls go to a MockWebServer through the shared
 * HttpRetrofitClient base URL. Each settings activity built by open is kept in `opened` and
 * destroyed in tearDown, which also clears the wallpaper shadow and stops Koin. The Wallpaper
 * shadow, registered through @Config, replaces getWallpaperInfo with a static field, so a test
 * decides which live wallpaper the screen sees.
 */
package com.cytaria.scan.omnipotent.mine

import android.app.Activity
import android.app.NotificationManager
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.app.ScanApplication
import com.cytaria.scan.omnipotent.bean.History
import com.cytaria.scan.omnipotent.config.ScanAppConfig
import com.cytaria.scan.omnipotent.config.ScanDao
import com.cytaria.scan.omnipotent.net.HttpRetrofitClient
import com.cytaria.scan.omnipotent.ui.SManageSpaceActivity
import com.cytaria.scan.omnipotent.ui.home.SBrowserActivity
import com.cytaria.scan.omnipotent.ui.mine.*
import com.cytaria.scan.omnipotent.ui.web.HttpActivity
import com.cytaria.scan.omnipotent.ui.web.HttpHelper
import com.cytaria.scan.omnipotent.util.ScanMmkvUtil
import com.cytaria.scan.omnipotent.util.ScanResultUtils
import com.talrevo.base.ywall.ybean.YWallMsg
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SettingsTest.Wallpaper::class])
class SettingsTest {
    /** Stands in for Robolectric's wallpaper shadow, which needs an API 36 class that SDK 35 lacks. */
    @Implements(WallpaperManager::class)
    class Wallpaper {
        /**
         * Returns whatever the test stored. The default, null, means no live wallpaper is set.
         */
        @Implementation
        fun getWallpaperInfo(): WallpaperInfo? = info

        companion object {
            /**
             * The field is static, so it outlives each activity. tearDown sets it back to null so
             * one test's wallpaper does not leak into the next.
             */
            var info: WallpaperInfo? = null
        }
    }

    private val server = MockWebServer()
    private val baseUrl = HttpRetrofitClient.baseUrl
    /**
     * Screens left open by a test are destroyed in tearDown, so they do not outlive that test.
     */
    private val opened = mutableListOf<ActivityController<SProtectActivity>>()

    @Before
    fun setUp() {
        HttpRetrofitClient.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        HttpRetrofitClient.baseUrl = baseUrl
        Wallpaper.info = null
        opened.forEach { it.destroy() }
        server.shutdown()
        stopKoin()
    }

    private fun open() = Robolectric.buildActivity(SProtectActivity::class.java).setup().also { opened += it }.get()

    /**
     * The default of 0 runs only tasks that are already due and does not advance the clock.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Returns a string such as "去开启 false": the row text and its selected flag together, so one
     * assertion checks both.
     */
    private fun state(a: Activity, id: Int) = a.findViewById<TextView>(id).run { "$text $isSelected" }

    private fun post(what: Int) = EventBus.getDefault().post(YWallMsg(what))

    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    /**
     * Clicks confirm on the most recent dialog. In the two-step deregister flow, each call hits
     * the newest dialog.
     */
    private fun sure() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm_sure).performClick()

    private fun agreements(vararg types: Int) = MockResponse().setBody(
        """{"code":200,"message":"ok","data":[${types.joinToString { """{"protocolType":$it,"protocolUrl":"https://agree.test/$it"}""" }}]}"""
    )

    /** Starts HttpActivity and waits (bounded) for its first page load. */
    private fun loaded(intent: Intent): String? {
        // The page loads only after an asynchronous lookup, so the loop polls lastLoadedUrl up to
        // 200 times, with 25 ms sleeps and looper idles in between. A null result means nothing
        // loaded in about 5 s.
        val web = shadowOf(Robolectric.buildActivity(HttpActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.webView))
        repeat(200) { web.lastLoadedUrl?.let { return it }; Thread.sleep(25); idle() }
        return null
    }

    /**
     * Builds an HttpActivity intent directly from an agreement key and a type, without going
     * through the settings rows.
     */
    private fun web(key: String, type: Int) = Intent(ScanApplication.instance, HttpActivity::class.java)
        .putExtra(HttpHelper.ARG_URL, key).putExtra(HttpHelper.ARG_TYPE, type)

    /** The push switch starts on, flips on each tap, and a new settings screen shows the saved state. */
    @Test
    fun pushSwitchIsSavedAcrossRestart() {
        // This view belongs to the first screen. Screens opened after it is tapped must still see
        // the new state, so the state has to be stored and not only kept on the view.
        val check = open().findViewById<ImageButton>(R.id.iv_check)
        assertTrue(check.isSelected)
        check.performClick()
        assertFalse(check.isSelected)
        // A second instance, opened after the tap, reads the off state.
        assertFalse(open().findViewById<ImageButton>(R.id.iv_check).isSelected)
        check.performClick()
        assertTrue(open().findViewById<ImageButton>(R.id.iv_check).isSelected)
    }

    /** Each agreement row opens the web page with its key, which loads the server's address for it; about us and feedback open. */
    @Test
    fun rowsOpenAgreementsAboutAndFeedback() {
        // One reply is queued per row, because each row's page makes its own request.
        repeat(4) { server.enqueue(agreements(1, 2, 7, 8)) }
        val a = open()
        for ((row, key, type) in listOf(Triple(R.id.rl_invite1, "user_agreement", 2), Triple(R.id.rl_ys, "privacy_agreement", 1),
                Triple(R.id.rl_sdk, "sdk_list_agreement", 7), Triple(R.id.rl_detailed, "detailed_list_agreement", 8))) {
            click(a, row)
            val web = next(a)
            assertEquals(key, web.getStringExtra(HttpHelper.ARG_URL))
            // Each key resolves through the protocolType in the reply: user agreement to 2,
            // privacy to 1, SDK list to 7 and detailed list to 8.
            assertEquals("https://agree.test/$type", loaded(web))
            // Requests are taken in order, which confirms one request per row.
            assertEquals("/api/agreements", server.takeRequest().path)
        }
        click(a, R.id.rl_gywm)
        val about = Robolectric.buildActivity(SAboutUsActivity::class.java, next(a)).setup().get()
        // The about screen shows the app version with "V " in front of it.
        assertEquals("V 1.0.0", text(about, R.id.tv_about_version))
        click(a, R.id.rl_yjfk)
        assertEquals(SFeedbackActivity::class.java.name, next(a).component!!.className)
    }

    /** A cached address loads with no request; else a list without the entry or a dead server gives the error page (cache kept). */
    @Test
    fun webPageCacheAndErrorPaths() {
        // A value stored under the key itself is used directly, so no request is made.
        ScanMmkvUtil.set("sdk_list_agreement", "https://agree.test/cached")
        assertEquals("https://agree.test/cached", loaded(web("sdk_list_agreement", 1)))
        assertEquals(0, server.requestCount)
        // This list has no type 8, so the detailed-list key falls through to the error URL.
        server.enqueue(agreements(1, 2, 7))
        assertEquals("https://error/", loaded(web("detailed_list_agreement", 1)))
        assertEquals(1, server.requestCount)
        server.shutdown()
        // With the server down, an uncached key gives the error page again. The privacy address
        // (type 1) from the earlier reply is still served.
        assertEquals("https://error/", loaded(web("detailed_list_agreement", 0)))
        assertEquals("https://agree.test/1", loaded(web("privacy_agreement", 0)))
    }

    /** Clear data asks first: cancel keeps the history, agree empties it. */
    @Test
    fun clearDataClearsHistory() {
        ScanResultUtils.insertHistory(History().apply { id = 1; result = "text" })
        val a = open()
        click(a, R.id.rl_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm_cancel).performClick()
        assertEquals(1, ScanResultUtils.getHistoryList().size)
        idle(500)
        click(a, R.id.rl_delete)
        sure()
        assertTrue(ScanResultUtils.getHistoryList().isEmpty())
        assertEquals("已清除", ShadowToast.getTextOfLatestToast())
    }

    /** Deregistering takes both confirms; 3 s later agreement, push and history are reset and every screen closes. */
    @Test
    fun deregisterResetsAndClosesAll() {
        ScanAppConfig.saveAgreement(true)
        ScanResultUtils.insertHistory(History().apply { id = 1 })
        val about = Robolectric.buildActivity(SAboutUsActivity::class.java).setup().get()
        val a = open()
        click(a, R.id.rl_delete_user)
        // The first confirm leads to a second dialog. Only after both confirms does the toast
        // appear and the reset get scheduled.
        sure()
        sure()
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        // At 2.9 s nothing has been reset yet. The further 100 ms crosses the 3 s delay.
        idle(2900)
        assertTrue(ScanAppConfig.isAgree())
        assertFalse(a.isFinishing)
        idle(100)
        assertFalse(ScanAppConfig.isAgree())
        assertFalse(ScanDao.getInstance().push)
        assertTrue(ScanResultUtils.getHistoryList().isEmpty())
        // The about screen was opened on its own, so it finishing shows that deregistering closes
        // every screen, not only settings.
        assertTrue(a.isFinishing && about.isFinishing)
    }

    /** The notification row follows the system switch; off opens its settings with the hint on top, and the result re-reads it. */
    @Test
    fun notificationRowFollowsSystemState() {
        val nm = shadowOf(ScanApplication.instance.getSystemService(NotificationManager::class.java))
        // Notifications start disabled, so the row shows its fix prompt and is not selected.
        nm.setNotificationsEnabled(false)
        val a = open()
        assertEquals("去修复 false", state(a, R.id.tv_safe_nit))
        click(a, R.id.pro_safe_notifa)
        val settings = next(a)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        // Half a second later, a hint screen is started on top of the system settings.
        idle(500)
        assertEquals(SUsageDialogActivity::class.java.name, next(a).component!!.className)
        nm.setNotificationsEnabled(true)
        // Delivering a result for the settings intent makes the row read the system switch again,
        // which is now on.
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null)
        assertEquals("已修复 true", state(a, R.id.tv_safe_nit))
    }

    /** Xiaomi and vivo show six rows, others four; vivo's float row opens the guide, others the overlay settings. */
    @Test
    fun rowsFollowManufacturer() {
        // The row count drives both the tv_num text and the visibility of pro_sp and pro_nitifa.
        for ((maker, rows) in listOf("Xiaomi" to 6, "vivo" to 6, "OPPO" to 4, "Google" to 4)) {
            ShadowBuild.setManufacturer(maker)
            val a = open()
            assertEquals("$rows", text(a, R.id.tv_num))
            val shown = if (rows == 6) View.VISIBLE else View.GONE
            assertEquals(shown, a.findViewById<View>(R.id.pro_sp).visibility)
            assertEquals(shown, a.findViewById<View>(R.id.pro_nitifa).visibility)
            click(a, R.id.pro_xfc)
            val go = next(a)
            if (maker == "vivo") assertEquals(GuideActivity::class.java.name, go.component!!.className)
            else assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, go.action)
        }
    }

    /** YWallMsg 111 turns the wallpaper row on once the app's live wallpaper is current; other messages do nothing. */
    @Test
    fun wallpaperRowOnEvent() {
        val a = open()
        // With no wallpaper set yet, message 111 leaves the row off.
        post(111)
        assertEquals("去开启 false", state(a, R.id.tv_bz))
        val service = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = a.packageName; name = "Wall"; applicationInfo = a.applicationInfo } }
        // The nulls and zeros fill the leading fields, so createFromParcel reaches the ResolveInfo
        // written after them. That ResolveInfo names a service in this app's own package.
        val p = Parcel.obtain().apply { writeString(null); repeat(7) { writeInt(0) }; writeString(null); repeat(2) { writeInt(0) } }
        service.writeToParcel(p, 0)
        p.setDataPosition(0)
        Wallpaper.info = WallpaperInfo.CREATOR.createFromParcel(p)
        // A message other than 111 does not re-check the wallpaper, even though the app's
        // wallpaper is now current.
        post(222)
        assertEquals("去开启 false", state(a, R.id.tv_bz))
        post(111)
        assertEquals("已开启 true", state(a, R.id.tv_bz))
        // Once the wallpaper is on, the row can no longer be tapped.
        assertFalse(a.findViewById<View>(R.id.pro_bz).isEnabled)
    }

    /** The browser entry opens the browser app when installed and closes either way; the manage-space screen opens. */
    @Test
    fun browserEntryAndManageSpace() {
        // No browser app is registered yet, so nothing is started, but the screen still finishes.
        val none = Robolectric.buildActivity(SBrowserActivity::class.java).setup().get()
        assertNull(next(none))
        assertTrue(none.isFinishing)
        val browser = ComponentName("com.heytap.browser", "com.heytap.browser.Main")
        val pm = shadowOf(ScanApplication.instance.packageManager)
        // Registers a launcher activity for that package, so the screen can resolve it and start
        // it.
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val b = Robolectric.buildActivity(SBrowserActivity::class.java).setup().get()
        assertEquals(browser, next(b).component)
        assertTrue(b.isFinishing)
        // The manage-space screen opens and stays open.
        assertFalse(Robolectric.buildActivity(SManageSpaceActivity::class.java).setup().get().isFinishing)
    }
}
