// Replacement for the support library's view colour helper.
package support.common.common

import android.widget.TextView

object ViewColorUtils {

    /**
     * Sets the text colour of [view].
     */
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }
}
