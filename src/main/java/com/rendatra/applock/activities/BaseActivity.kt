/*
 * Base activity that blocks screenshots and screen recording of its window, hides the navigation
 * bar, and applies a saved app language. The bar is hidden again on create, on resume and when
 * focus returns, because the system can show it again. Subclasses get all of this by calling
 * super.onCreate before anything else.
 */
package com.rendatra.applock.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.rendatra.applock.base.SharedPref
import com.rendatra.applock.base.Utils

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDecorView()
        // FLAG_SECURE keeps this window's content out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // An empty code means no language was chosen, so the system locale is left alone.
        if (SharedPref.getInstance(this).appLanguageCode.isNotEmpty()) {
            Utils.changeLanguage(this, SharedPref.getInstance(this).appLanguageCode)
        }
    }

    override fun onResume() {
        super.onResume()
        setDecorView()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bar can come back while another window has focus, so it is hidden again when focus returns.
        if (hasFocus)
            setDecorView()
    }

    private fun setDecorView() {
        // With decorFitsSystemWindows true, layouts stay inside the insets instead of drawing
        // behind the bars.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val windowInsetsController = WindowInsetsControllerCompat(
            window,
            window.decorView
        )
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        // A swipe shows the bar briefly, and it then hides itself again.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

}
