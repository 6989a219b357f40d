/*
 * Chains appends and colour spans on one SpannableStringBuilder tied to a TextView; the view gets
 * the text only when create is called.
 */
package com.cytaria.scan.omnipotent.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Small span builder: each setter styles the text appended last; create() puts the result on the TextView.
 */
class SpanUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()
    /**
     * Offset where the most recent append began; each colour span covers the range from here to
     * the end of the builder.
     */
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        // Example: append("ab") then append("cd") sets start to 2, so a colour set next covers
        // only "cd".
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder {
        // The builder object itself is set on the view and returned.
        textView.text = builder
        return builder
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
