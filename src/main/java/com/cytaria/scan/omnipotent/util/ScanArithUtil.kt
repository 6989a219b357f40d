package com.cytaria.scan.omnipotent.util

import java.math.BigDecimal
import java.math.RoundingMode

object ScanArithUtil {

    /** Rounds half up to scale decimals, e.g. round(2.05, 1) = 2.1. */
    fun round(value: Double, scale: Int): Double =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
}
