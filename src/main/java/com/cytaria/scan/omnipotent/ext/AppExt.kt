package com.cytaria.scan.omnipotent.ext

import android.view.View
import com.cytaria.scan.omnipotent.R

/** Theme every activity sets before inflating. */
fun getAppTheme(): Int = R.style.AppTheme

/** A mainland mobile number: 11 digits starting 13-19. */
fun String.isMobileNO(): Boolean = Regex("^1[3-9]\\d{9}$").matches(this)

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
