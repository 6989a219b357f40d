/*
 * Defers a fragment's setup until it is first resumed while not hidden, since onCreateView only
 * inflates the layout. The isLoaded flag keeps initView and initData to one run per view, and
 * onDestroyView clears it so a recreated view is set up again. The progress dialog helpers match
 * the activity ones but show through the host activity's fragment manager.
 */
package com.cytaria.scan.omnipotent.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.cytaria.scan.omnipotent.ui.SProgressDialogFragment

abstract class BaseFragment : Fragment() {

    private var isLoaded: Boolean = false

    private lateinit var mProgressDialogFragment: SProgressDialogFragment

    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setLayoutResId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden with a hide transaction skips setup here; it runs at the first resume
        // where it is not hidden.
        if (!isLoaded && !isHidden) {
            onFragmentFirstVisible()
            isLoaded = true
        }
    }

    open fun onFragmentFirstVisible() {
        initView()
        initData()
    }

    fun showProgressDialog(@StringRes message: Int) {
        if (!::mProgressDialogFragment.isInitialized) {
            mProgressDialogFragment = SProgressDialogFragment.newInstance()
        }
        if (!mProgressDialogFragment.isAdded) {
            // When the fragment is not attached, activity is null and no dialog is shown.
            activity?.let {
                val fm = it.supportFragmentManager
                mProgressDialogFragment.show(fm, message, false)
            }
        }
    }

    fun dismissProgressDialog() {
        if (::mProgressDialogFragment.isInitialized) {
            if (mProgressDialogFragment.isVisible) {
                mProgressDialogFragment.dismissAllowingStateLoss()
            }
        }
    }
}
