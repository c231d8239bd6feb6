/*
 * Shows a web page whose toolbar title and URL come from intent extras. The screen has a back
 * button and, on the privacy screen only, a consent button that asks AdsManager to show the GDPR
 * form. The inner WebViewClient keeps every navigation inside the same WebView and toggles the
 * progress bar as pages start and finish. That same progress bar also acts as a busy flag for the
 * consent button. When the activity gains focus it sets immersive full-screen flags on its own
 * decor view; when it loses focus it finds every root view in the process by reflection and
 * applies the same flags to each.
 */
package com.simple.pdf.reader.ui.home

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.UiWebviewActivityBinding
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.main.MainActivity
import java.lang.reflect.Field
import java.lang.reflect.Method

class WebviewActivity : BaseActivity<UiWebviewActivityBinding>() {
    override val bindingInflater: (LayoutInflater) -> UiWebviewActivityBinding
        get() = UiWebviewActivityBinding::inflate

    override fun initData() {
        val screen = intent.getStringExtra("KEY_BUNDLE_SCREEN")
        val urlLoadWeb = intent.getStringExtra("KEY_BUNDLE_DATA")
        binding.vlWebviewToolbar.text = screen
        // The consent button appears only when the title exactly matches the privacy string
        // resource; otherwise it keeps its layout visibility.
        if (screen == getString(R.string.vl_privacy)) binding.imgConsent.visibility =
            View.VISIBLE
        // A missing URL skips WebView setup entirely, so the WebView stays blank.
        if (urlLoadWeb != null) initWebView(binding.wvMain, urlLoadWeb)
    }

    override fun initEvents() {
        binding.imvWebviewBack.setOnClickListener { view ->
            MultiClickPreventer.preventMultiClick(view)
            finish()
        }
        binding.imgConsent.setOnClickListener { view ->
            if (binding.prbLoadingWebview.visibility == View.VISIBLE) return@setOnClickListener
            MultiClickPreventer.preventMultiClick(view)
            binding.prbLoadingWebview.visibility = View.VISIBLE
            // The first callback only logs the consent status; the second ends the request by
            // hiding the progress bar.
            AdsManager.getInstance().forceShowGDPR(this, { status, reqCode ->
                Logger.showLog("checkGDPR=$status")
            }, {
                // The completion can arrive after the screen has started closing, so the view is
                // touched only while the activity is not finishing.
                try {
                    if (!this.isFinishing) binding.prbLoadingWebview.visibility =
                        View.GONE
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })
        }
    }

    private inner class NewsWebViewClient :
        WebViewClient() {
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Neither proceeds nor cancels, so the insecure load stays blocked
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Loading the URL here and returning true keeps each link inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url)
            return true
        }

        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            // Page callbacks can still arrive after the activity is finishing or destroyed, so the
            // progress bar is updated only before then.
            if (!isFinishing && !isDestroyed) binding.prbLoadingWebview.visible()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!isFinishing && !isDestroyed) binding.prbLoadingWebview.gone()
        }
    }

    private fun initWebView(webview: WebView, urlLoadWeb: String) {
        webview.webViewClient =
            NewsWebViewClient()
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = false
        webview.settings.setSupportZoom(true)
        webview.settings.builtInZoomControls = true
        webview.settings.displayZoomControls = false
        // Wide viewport with overview mode fits the page to the screen width at first; pinch zoom
        // stays available without on-screen zoom buttons.
        webview.settings.loadWithOverviewMode = true
        webview.settings.useWideViewPort = true
        webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webview.isScrollbarFadingEnabled = false
        webview.loadUrl(urlLoadWeb)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Logger.showLogError("hasWindowFocus:::$hasWindowFocus")
        if (hasWindowFocus) {
            // This branch only ever writes true to MainActivity.isFocus.
            MainActivity.isFocus = hasWindowFocus
            val decorView: View = window.decorView
            fullScreen(decorView)
        } else {
            try {
                // Losing focus can mean another window in this process, such as a dialog, sits on
                // top with its own root view, so the flags are applied to every root view in the
                // process.
                val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
                //获取WindowManagerGlobal 的单例对象
                val getInstanceMethod: Method =
                    windowManagerGlobalClass.getMethod("getInstance", *arrayOfNulls(0))
                val windowManagerGlobal: Any? = getInstanceMethod.invoke(null)
                val viewsField: Field = windowManagerGlobalClass.getDeclaredField("mViews")
                viewsField.setAccessible(true)
                val rootViews: ArrayList<*> = viewsField.get(windowManagerGlobal) as ArrayList<*>
                for (view in rootViews) {
                    fullScreen(view as View)
                    // Re-applies the flags whenever the system bars come back on that window. The
                    // listener holds the flags just set, not this screen, which may close first.
                    val flags = view.systemUiVisibility
                    view.setOnSystemUiVisibilityChangeListener {
                        view.systemUiVisibility = flags
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any reflection failure is only printed, and the other windows keep whatever
                // flags they had.
                e.printStackTrace()
            }
        }
    }

    private fun fullScreen(decorView: View) {
        // The layout flags keep content laid out behind the bars so it does not jump, and
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
