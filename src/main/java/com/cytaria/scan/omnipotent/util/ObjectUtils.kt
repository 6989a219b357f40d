package com.cytaria.scan.omnipotent.util

object ObjectUtils {

    /** False for null and for an empty text, collection or map. */
    fun isNotEmpty(obj: Any?): Boolean = when (obj) {
        null -> false
        is CharSequence -> obj.isNotEmpty()
        is Collection<*> -> obj.isNotEmpty()
        is Map<*, *> -> obj.isNotEmpty()
        else -> true
    }
}
