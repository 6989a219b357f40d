package com.cytaria.scan.omnipotent.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Counts a number from one value to another, keeping the values' decimals and adding a postfix.
 */
class NumberAnimTextViewScan @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnEndLisenter {
        fun onEndListener()
    }

    private var duration = 1000L
    private var postfix = ""
    private var endListener: OnEndLisenter? = null
    private var animator: ValueAnimator? = null
    private var shown: BigDecimal? = null
    private var scale = 0

    fun setDuration(ms: Long) {
        duration = ms
    }

    /** Also applies to the number already shown. */
    fun setPostfixString(postfix: String) {
        this.postfix = postfix
        shown?.let { show(it) }
    }

    fun setOnEndLisenter(listener: OnEndLisenter) {
        endListener = listener
    }

    /**
     * Starts the count. The postfix and the end listener are read while it runs, so they may be
     * set right after this call.
     */
    fun setNumberString(from: String, to: String) {
        val fromValue = BigDecimal(from)
        val toValue = BigDecimal(to)
        scale = maxOf(fromValue.scale(), toValue.scale())
        animator?.removeAllListeners()
        animator?.cancel()
        show(fromValue)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@NumberAnimTextViewScan.duration
            addUpdateListener {
                show(fromValue + (toValue - fromValue) * BigDecimal(it.animatedFraction.toDouble()))
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    show(toValue)
                    endListener?.onEndListener()
                }
            })
            start()
        }
    }

    private fun show(value: BigDecimal) {
        shown = value
        text = value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + postfix
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator?.cancel()
    }
}
