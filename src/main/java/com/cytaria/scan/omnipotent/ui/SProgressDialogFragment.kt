/*
 * A dialog fragment with a spinner and an optional message string resource. show() stores the
 * message and the cancelable flag before showing, and onCreateView applies the message.
 */
package com.cytaria.scan.omnipotent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cytaria.scan.omnipotent.R

/**
 * A progress spinner with a message, shown by BaseActivity and BaseFragment.
 */
class SProgressDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "message"

        fun newInstance(): SProgressDialogFragment = SProgressDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_progress_scan, container, false)
        // A missing key also reads as 0. In that case the layout's own text stays.
        val message = arguments?.getInt(ARG_MESSAGE) ?: 0
        if (message != 0) {
            view.findViewById<TextView>(R.id.tv_progress_message).setText(message)
        }
        return view
    }

    fun show(fm: FragmentManager, @StringRes message: Int, cancelable: Boolean) {
        // Kept in arguments rather than a field so that the message survives the fragment being
        // recreated.
        arguments = Bundle().apply { putInt(ARG_MESSAGE, message) }
        // Controls whether back and outside taps close the spinner.
        isCancelable = cancelable
        show(fm, "SProgressDialogFragment")
    }
}
