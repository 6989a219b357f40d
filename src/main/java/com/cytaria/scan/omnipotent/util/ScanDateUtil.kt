/*
 * Formats a date with the given pattern in the default locale, using a new formatter on each call.
 */
package com.cytaria.scan.omnipotent.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ScanDateUtil {

    fun dateToStr(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
