/*
 * Shows one agreement page in a WebView, picked by a cache key passed in the launch Intent.
 * onCreate sets the layout, registers the activity, styles the status bar, then reads the extras
 * and configures the WebView before anything is loaded. With type 0 it first fetches the agreement
 * list from the server and caches each address in ScanMmkvUtil under a key such as
 * "privacy_agreement", then loadWebView reads that cache. Any other type loads the cached address
 * at once and fetches only when that entry is empty. The page's own title replaces the header text
 * once it arrives.
 */
package com.cytaria.scan.omnipotent.ui.web

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.talrevo.base.YSky
import com.talrevo.base.yuts.YIActivityUtil
import com.talrevo.base.yuts.YMmkvUtils
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.config.ScanAppConfig
import com.cytaria.scan.omnipotent.net.HttpRetrofitClient
import com.cytaria.scan.omnipotent.util.ScanMmkvUtil
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载html页面的链接
 */
class HttpActivity : AppCompatActivity() {

    /**
     * Holds a cache key such as "user_agreement", not a web address; both loadWebView and
     * initViewsAndEvents switch on it, and an empty or unknown value matches no agreement branch.
     */
    private var mUrl: String? = null
    private var mInitTitle: String? = null
    /**
     * 0 forces a network refresh before loading; any other value tries the cached address first.
     */
    private var mType: Int = 0

    /**
     * 重定向地址
     */
    private var redirect_url: String? = null

    /**
     * 接收网页标题并显示
     */
    val webChomrClient = object : WebChromeClient() {
        // Overwrites tv_title with the page's own title each time the WebView reports one, so the
        // header ends up showing the page title.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            findViewById<TextView>(R.id.tv_title).text = title
        }
    }

    /**
     * Setting any WebViewClient, even this empty one, makes links open inside this WebView instead
     * of being handed to another app.
     */
    val webClien = object : WebViewClient() {
    }

    /**
     * 获取协议地址并缓存，然后加载页面
     */
    private fun getAgreementList() {
        // Runs on the main dispatcher, so the suspend request resumes on the UI thread and
        // loadWebView can touch views directly.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val apiService = HttpRetrofitClient(1).getService()
                val result = apiService.getAgreementConfig()
                // Only a 200 code with non-null data updates the cache; any other response leaves
                // the earlier cached addresses in place.
                if (result.code == 200 && result.data != null) {
                    // Entries whose type is not 1, 2, 7 or 8 are skipped, and a later entry of the
                    // same type overwrites an earlier one under the same key.
                    result.data.forEach {
                        if (it?.getProtocolType() == 1) {
                            ScanMmkvUtil.set("privacy_agreement", it?.getProtocolUrl())
                        }
                        if (it?.getProtocolType() == 2) {
                            ScanMmkvUtil.set("user_agreement", it?.getProtocolUrl())
                        }
                        if (it?.getProtocolType() == 7) {
                            ScanMmkvUtil.set("sdk_list_agreement", it?.getProtocolUrl())
                        }
                        if (it?.getProtocolType() == 8) {
                            ScanMmkvUtil.set("detailed_list_agreement", it?.getProtocolUrl())
                        }
                    }

                }
                // The page load happens after the cache has been written, so loadWebView sees the
                // fresh addresses.
                loadWebView()
            } catch (e: Exception) {
                // Any failure still loads: loadWebView falls back to whatever address is already
                // cached, or to the fixed error address.
                loadWebView()
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // When the Intent has no extras, mUrl stays null and mType stays 0, so the fetch runs and
        // loadWebView takes its else branch.
        intent.extras?.let { getBundleExtras(it) }
        initViewsAndEvents()
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        // 设置是否支持Js
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        //是否支持dom  默认是fasle
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true

        // Both clients must be attached before the first loadUrl so that navigation and title
        // callbacks apply to the first page.
        findViewById<WebView>(R.id.webView).webViewClient = webClien

        findViewById<WebView>(R.id.webView).webChromeClient = webChomrClient
        //设置webview可直接打开窗口
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        //设置不使用缓存
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //设置支持缩放
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        //设置使用宽视口
        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        //置窗口自适应
        findViewById<WebView>(R.id.webView).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //设置显示缩放按钮
        findViewById<WebView>(R.id.webView).settings.displayZoomControls = true
        //设置默认字号
        findViewById<WebView>(R.id.webView).settings.defaultFontSize = 12
        //可调试版本开启网页内容调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) {
            // Remote content debugging is turned on only when the app is built as debuggable.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //向页面js暴露名为android的接口对象（仅暴露@JavascriptInterface标注的方法）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            findViewById<WebView>(R.id.webView).addJavascriptInterface(this, "android")
        }

    }

    /**
     * 按协议类型加载缓存的地址，没有地址时加载错误页
     */
    private fun loadWebView() {


        // Example: mUrl "user_agreement" with nothing cached under that key loads the error
        // address; an unknown mUrl also lands in else.
        when (mUrl) {
            "privacy_agreement" -> {
                // The click flag is stored whatever the consent state; the report call runs only
                // once ScanAppConfig.isAgree() returns true.
                YMmkvUtils.set(YSky.S_AGREEMENT_CLICK_EVENT, true)
                if (ScanAppConfig.isAgree())
                    YSky.reportAgreementClick()
                if (!ScanMmkvUtil.getString("privacy_agreement")
                        .isNullOrEmpty()
                ) findViewById<WebView>(R.id.webView)?.loadUrl(
                    ScanMmkvUtil.getString("privacy_agreement")
                )
                else findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
            }
            "user_agreement" -> {
                YMmkvUtils.set(YSky.S_AGREEMENT_CLICK_EVENT, true)
                if (ScanAppConfig.isAgree())
                    YSky.reportAgreementClick()
                if (!ScanMmkvUtil.getString("user_agreement")
                        .isNullOrEmpty()
                ) findViewById<WebView>(R.id.webView)?.loadUrl(
                    ScanMmkvUtil.getString("user_agreement")
                )
                else findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
            }
            "sdk_list_agreement" -> {
                // The SDK list and detailed list branches load their address without setting the
                // click flag or reporting.
                if (!ScanMmkvUtil.getString("sdk_list_agreement")
                        .isNullOrEmpty()
                ) findViewById<WebView>(R.id.webView)?.loadUrl(
                    ScanMmkvUtil.getString("sdk_list_agreement")
                )
                else findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
            }
            "detailed_list_agreement" -> {
                if (!ScanMmkvUtil.getString("detailed_list_agreement")
                        .isNullOrEmpty()
                ) findViewById<WebView>(R.id.webView)?.loadUrl(
                    ScanMmkvUtil.getString("detailed_list_agreement")
                )
                else findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
            }
            else -> findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")

        }


    }

    /**
     * 获取Bundle参数
     */
    fun getBundleExtras(extras: Bundle) {
        // Missing keys fall back to an empty string and 0, so later code never sees null from a
        // present Bundle.
        mUrl = extras.getString(HttpHelper.ARG_URL, "")
        mInitTitle = extras.getString(HttpHelper.ARG_TITLE, "")
        mType = extras.getInt(HttpHelper.ARG_TYPE, 0)
    }

    /**
     * 初始化沉浸式
     * 如果需要深色状态栏区域，则需要修改这里
     */
    fun initImmersionBar() {
        // Dark status bar icons on a white bar match the white header.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)//状态栏字体为深色
            .statusBarColor(R.color.white)//指定状态栏背景颜色
            .init()
    }

    /**
     * 监听事件
     */
    fun initLisenter() {
        // Closes the page without going back through the WebView history.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    /**
     * 初始化界面并加载协议页面
     */
    fun initViewsAndEvents() {
        // Pads the top bar so it sits below the status bar.
        ScanStatusBarUtil.setPaddingSmart(
            this,
            findViewById<RelativeLayout>(R.id.rl_top)
        )
        ScanStatusBarUtil.darkMode(this, true)
        // Must run before either load path below, because both call loadUrl on this WebView.
        initWebView()
        when (mType) {
            0 -> {
                // Always refetches, even when every address is already cached.
                getAgreementList()
            }
            else -> {
                // Unlike loadWebView, there is no else branch here, so an unknown key with a
                // nonzero type loads nothing.
                when (mUrl) {
                    "privacy_agreement" -> {
                        YMmkvUtils.set(YSky.S_AGREEMENT_CLICK_EVENT, true)
                        if (ScanAppConfig.isAgree())
                            YSky.reportAgreementClick()
                        // A cached address loads straight away; an empty entry triggers the fetch,
                        // which then goes through loadWebView.
                        if (!ScanMmkvUtil.getString("privacy_agreement")
                                .isNullOrEmpty()
                        ) findViewById<WebView>(R.id.webView)?.loadUrl(
                            ScanMmkvUtil.getString("privacy_agreement")
                        )
                        else getAgreementList()
                    }
                    "user_agreement" -> {
                        YMmkvUtils.set(YSky.S_AGREEMENT_CLICK_EVENT, true)
                        if (ScanAppConfig.isAgree())
                            YSky.reportAgreementClick()
                        if (!ScanMmkvUtil.getString("user_agreement")
                                .isNullOrEmpty()
                        ) findViewById<WebView>(R.id.webView)?.loadUrl(
                            ScanMmkvUtil.getString("user_agreement")
                        )
                        else getAgreementList()
                    }
                    "sdk_list_agreement" -> {
                        if (!ScanMmkvUtil.getString("sdk_list_agreement")
                                .isNullOrEmpty()
                        ) findViewById<WebView>(R.id.webView)?.loadUrl(
                            ScanMmkvUtil.getString("sdk_list_agreement")
                        )
                        else getAgreementList()
                    }
                    "detailed_list_agreement" -> {
                        if (!ScanMmkvUtil.getString("detailed_list_agreement")
                                .isNullOrEmpty()
                        ) findViewById<WebView>(R.id.webView)?.loadUrl(
                            ScanMmkvUtil.getString("detailed_list_agreement")
                        )
                        else getAgreementList()

                    }
                }
            }
        }
        // The back listener is attached after loading starts; the fetch is asynchronous, so this
        // does not wait for it.
        initLisenter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls made by initImmersionBar and
        // initData.
        setContentView(setLayoutId())
        try {
            // Any exception from locking the screen to portrait is ignored, and creation
            // continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (e: Exception) {
        }
        // Registers the activity in the shared activity list; onDestroy removes it again through
        // finishActivity.
        YIActivityUtil.getInstance().addActivity(this)
        initImmersionBar()
        initData()
    }

    private fun setLayoutId(): Int {
        return R.layout.app_web_activity_scan

    }

    override fun onDestroy() {
        super.onDestroy()
        YIActivityUtil.getInstance().finishActivity(this)
        //释放资源
        try {
            // Child views are cleared before destroy; any exception here is swallowed, so teardown
            // never fails.
            findViewById<WebView>(R.id.webView).run {
                removeAllViews()
                destroy()
            }
        } catch (e: Exception) {
        }

    }

    //监听返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key closes the activity directly instead of stepping back through pages the
        // WebView has visited.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers acts on every WebView in the process, not just this one.
        findViewById<WebView>(R.id.webView).resumeTimers()
        findViewById<WebView>(R.id.webView).onResume()
        // Reloads redirect_url on each resume whenever it holds a non-empty value.
        if (!TextUtils.isEmpty(redirect_url)) {
            findViewById<WebView>(R.id.webView).loadUrl(redirect_url!!)
        }

    }
}
