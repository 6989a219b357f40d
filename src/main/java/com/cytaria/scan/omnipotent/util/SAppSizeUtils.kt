package com.cytaria.scan.omnipotent.util

object SAppSizeUtils {

    /**
     * True when remote is a newer version than local, comparing dot-separated numbers one by one;
     * a missing or non-numeric part counts as 0 ("1.2" vs "1.2.1" -> true).
     */
    fun isUpdata(local: String, remote: String): Boolean {
        val l = local.split(".")
        val r = remote.split(".")
        for (i in 0 until maxOf(l.size, r.size)) {
            val lv = l.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val rv = r.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (rv != lv) return rv > lv
        }
        return false
    }
}
