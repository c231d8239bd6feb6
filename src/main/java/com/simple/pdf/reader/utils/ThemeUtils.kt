package com.simple.pdf.reader.utils

import android.app.Activity
import com.simple.pdf.reader.R

/**
 * The app theme follows the key the remote config stored (KEY_THEME_APP): "RED" picks the red
 * theme, anything else (or none) the white one.
 */
object ThemeUtils {

    /** Sets the stored theme on the activity; call it before the views are inflated. */
    fun onActivityCreateSetTheme(activity: Activity) {
        val themeApp = SharePreferenceUtils(activity).themeApp
        activity.setTheme(if (themeApp == THEME_RED) R.style.MyThemeRed else R.style.MyThemeWhite)
    }

    /** Applies a changed theme: the activity is built again and so picks it up in onCreate. */
    fun changeToTheme(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.recreate()
        }
    }

    private const val THEME_RED = "RED"
}
