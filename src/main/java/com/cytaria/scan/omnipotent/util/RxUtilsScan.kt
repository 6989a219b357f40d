package com.cytaria.scan.omnipotent.util

import android.os.SystemClock
import android.view.View

/**
 * Click helper that lets one click through per window, so a fast double tap opens a page once.
 */
object RxUtilsScan {

    private const val WINDOW_MS = 500L

    fun interface OnEvent {
        fun onEventClick()
    }

    fun doubleClick(view: View, onEvent: OnEvent) {
        var last = -WINDOW_MS
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= WINDOW_MS) {
                last = now
                onEvent.onEventClick()
            }
        }
    }
}
