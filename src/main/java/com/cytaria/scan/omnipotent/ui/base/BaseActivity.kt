/*
 * Sets up each screen in a fixed order: theme before super.onCreate, then layout, portrait
 * orientation, registration with YIActivityUtil, status bar styling, and finally the subclass
 * hooks initView then initData. Subclasses supply the layout id and both hooks, and may override
 * initImmersionBar or initActivity to change that sequence. One progress dialog fragment is
 * created lazily and reused by the show and dismiss helpers.
 */
package com.cytaria.scan.omnipotent.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.talrevo.base.yuts.YIActivityUtil
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ext.getAppTheme
import com.cytaria.scan.omnipotent.ui.SProgressDialogFragment

import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {

    private lateinit var mProgressDialogFragment: SProgressDialogFragment

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that views inflated afterwards pick it up.
        setTheme(getAppTheme())
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {

        }
        YIActivityUtil.getInstance().addActivity(this)
        initImmersionBar()
        // Runs last, so initView already finds the content view and the styled status bar in
        // place.
        initActivity(savedInstanceState)
    }


    /**
     * 初始化沉浸式状态栏
     */
    open fun initImmersionBar() {
        //在BaseActivity里初始化
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addActivity call in onCreate.
        YIActivityUtil.getInstance().finishActivity(this)
    }

    open fun initActivity(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initData()
    }

    fun showProgressDialog(@StringRes message: Int) {
        // Built on first use and kept for the rest of the activity's life.
        if (!::mProgressDialogFragment.isInitialized) {
            mProgressDialogFragment = SProgressDialogFragment.newInstance()
        }
        // Showing a fragment that is already added would fail, so a second call while the dialog
        // is up does nothing.
        if (!mProgressDialogFragment.isAdded) {
            val fm = supportFragmentManager
            mProgressDialogFragment.show(fm, message, false)
        }
    }

    fun dismissProgressDialog() {
        if (::mProgressDialogFragment.isInitialized) {
            // Does nothing if the dialog is not showing; dismissAllowingStateLoss lets it run even
            // after the activity's state has been saved.
            if (mProgressDialogFragment.isVisible) {
                mProgressDialogFragment.dismissAllowingStateLoss()
            }
        }
    }

}
