/*
 * Drives the deep-clean screen under Robolectric and checks the countdown text, when the hand-off
 * to the finish screen happens, and the extra it carries. The frame choreographer is paused, and
 * time moves only through the main looper in 50 ms steps. assertFinishOpened is shared by both
 * tests: it takes the one started activity, checks its class and its "from_statu" extra, and
 * confirms the source screen is finishing. tearDown turns off the global ad flag and stops Koin,
 * so the next test starts from a fresh global state.
 */
package com.cytaria.scan.omnipotent.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.config.ScanDao
import com.cytaria.scan.omnipotent.ui.home.SDeepClearActivity
import com.cytaria.scan.omnipotent.ui.home.SFinishActivity
import com.talrevo.base.YSky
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeepClearTest {

    @After
    fun tearDown() {
        YSky.setYIsShow(false)
        stopKoin()
    }

    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)

    private fun open() = Robolectric.buildActivity(SDeepClearActivity::class.java).setup().get()

    /**
     * Integer division drops any remainder: idle(2800) runs 56 steps of 50 ms, and a value under
     * 50 runs no step at all.
     */
    private fun idle(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun assertFinishOpened(a: Activity): Intent {
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SFinishActivity::class.java.name, next.component!!.className)
        // The default of 0 makes a missing extra fail the check against 1.
        assertEquals(1, next.getIntExtra("from_statu", 0))
        // A null here proves that exactly one activity was started.
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(a.isFinishing)
        return next
    }

    /** The count runs from deepSize GB to 0.0GB over 3 s with back swallowed, then opens the finish page; a second entry within 5 minutes goes straight there. */
    @Test
    fun countsThenFinishesAndSkipsWithinFiveMinutes() {
        ScanDao.getInstance().deepSize = 2.3
        val a = open()
        val natv = a.findViewById<TextView>(R.id.natv)
        assertEquals("2.3GB", natv.text.toString())
        assertTrue(a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // At 2.8 s the 3 s count has not ended, so nothing must be started or finishing yet.
        idle(2800)
        assertFalse(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivity)
        // The extra 400 ms passes the 3 s mark, by which time the text has reached zero.
        idle(400)
        assertEquals("0.0GB", natv.text.toString())
        assertFinishOpened(a)
        // A second screen opened straight away reaches the finish page with no countdown, because
        // the earlier run was within the 5-minute window.
        assertFinishOpened(open())
    }

    /** With ads on, the finish page opens through the full-screen ad's close, and back there closes it. */
    @Test
    fun adsOnOpensFinishOnAdClose() {
        YSky.setYIsShow(true)
        ScanDao.getInstance().deepSize = 1.5
        val a = open()
        idle(3200)
        // The intent that was returned is used to build the real finish activity, so its own back
        // handling can be tested.
        val finish = Robolectric.buildActivity(SFinishActivity::class.java, assertFinishOpened(a)).setup().get()
        assertTrue(finish.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(finish.isFinishing)
    }
}
