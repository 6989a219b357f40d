/*
 * Drives the launch under Robolectric with native graphics, so views really draw. The splash shows
 * the agreement dialog, and tapping agree leads to MainActivity. shot writes a PNG of each stage
 * to target/screens.
 */
package com.cytaria.scan.omnipotent

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cytaria.scan.omnipotent.config.ScanAppConfig
import com.cytaria.scan.omnipotent.dialog.UpdateVersionDialog
import com.cytaria.scan.omnipotent.ui.MainActivity
import com.cytaria.scan.omnipotent.ui.splash.SplashActivityZs
import com.cytaria.scan.omnipotent.vm.MainViewModelScan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The app starts from its launcher activity, through the first-run agreement, to the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherReachesMainScreenThroughAgreement() {
        // Fails early if Koin cannot build MainViewModelScan when the test starts.
        assertNotNull(KoinJavaComponent.get(MainViewModelScan::class.java))
        // setup runs create, start, resume and makes the activity visible, so the dialog is
        // already up when it returns.
        val splash = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        shot(splash.window.decorView, "1-splash")
        shot(dialog.window!!.decorView, "2-agreement")
        // tv_agree is the agree button that SAgreementDialog wires to dismiss and onAgree; the
        // consent flag must be set afterwards.
        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        assertTrue(ScanAppConfig.isAgree())
        // Advances the main looper clock by four seconds, so delayed work scheduled after
        // agreement, such as the move to MainActivity, can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Builds MainActivity from the exact intent the splash started, keeping any extras it
        // carries.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The real sleeps give background threads time to finish, and each idle runs what they
        // posted to the main looper; 20 rounds of 100 ms make about two seconds.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shot(main.window.decorView, "3-main")
        // With the local server running, it offers a newer version.
        (ShadowDialog.getLatestDialog() as? UpdateVersionDialog)?.let { shot(it.window!!.decorView, "4-update") }
    }

    companion object {
        /** Saves what the view shows under target/screens. */
        fun shot(view: View, name: String) {
            // Sizes are raised to at least 1 because createBitmap rejects a zero width or height,
            // which a view that was never laid out has.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screens").mkdirs()
            // The path is relative to the test's working directory, which is why mkdirs runs
            // first. PNG is lossless, so the quality value 100 has no effect.
            File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
