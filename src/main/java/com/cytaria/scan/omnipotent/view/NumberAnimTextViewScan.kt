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

    fun setDuration(ms: Long) {
        duration = ms
    }

    fun setPostfixString(postfix: String) {
        this.postfix = postfix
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
        val scale = maxOf(fromValue.scale(), toValue.scale())
        animator?.removeAllListeners()
        animator?.cancel()
        text = fromValue.setScale(scale, RoundingMode.HALF_UP).toPlainString()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@NumberAnimTextViewScan.duration
            addUpdateListener {
                val value = fromValue + (toValue - fromValue) * BigDecimal(it.animatedFraction.toDouble())
                text = value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + postfix
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    text = toValue.setScale(scale, RoundingMode.HALF_UP).toPlainString() + postfix
                    endListener?.onEndListener()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator?.cancel()
    }
}
