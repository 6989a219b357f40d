/*
 * True for null or zero length; text made only of spaces counts as not empty.
 */
package com.cytaria.scan.omnipotent.util

object StringUtils {

    fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()
}
