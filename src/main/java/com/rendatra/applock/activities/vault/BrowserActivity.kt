package com.rendatra.applock.activities.vault

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ActivityBrowserBinding
import com.rendatra.applock.models.HiddenFile

/**
 * Opens a saved link (its address is the item's description) in an in-app browser with an
 * address bar, a progress bar, reload and back.
 */
class BrowserActivity : BaseActivity() {
    private lateinit var binding: ActivityBrowserBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)

        binding.wvBrowser.settings.javaScriptEnabled = true
        binding.wvBrowser.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.etUrl.setText(url)
                binding.pbLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.pbLoading.visibility = View.GONE
            }
        }
        binding.wvBrowser.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.pbLoading.progress = newProgress
            }
        }
        binding.etUrl.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                load(binding.etUrl.text.toString())
                true
            } else false
        }
        binding.ivReload.setOnClickListener { binding.wvBrowser.reload() }
        binding.ivBack.setOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.wvBrowser.canGoBack()) binding.wvBrowser.goBack() else finish()
            }
        })

        val hiddenLink = intent.getSerializableExtra("extraHiddenFile") as HiddenFile?
        hiddenLink?.fileDescription?.let { load(it) }
    }

    private fun load(address: String) {
        val url = address.trim()
        if (url.isEmpty()) return
        binding.wvBrowser.loadUrl(if (url.contains("://")) url else "https://$url")
    }
}
