/*
 * Keeps an activity's content above the soft keyboard by padding the first child of the content
 * frame instead of letting the window resize. The constructor turns off adjust-resize and builds a
 * global-layout listener. When the content view's hidden height changes, that listener sets the
 * child's bottom padding to its original value plus the decor view's hidden height. setListener
 * must follow getInstance to attach the listener, and removeListener detaches it and clears the
 * shared instance.
 */
package com.simple.pdf.reader.utils

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import kotlin.math.abs

class AndroidBug5497Workaround private constructor(activity: Activity) {

    companion object {

        private var mInstance: AndroidBug5497Workaround? = null

        /**
         * While an instance is held it is returned as is, so an activity passed in later is
         * ignored until removeListener clears it.
         */
        fun getInstance(activity: Activity): AndroidBug5497Workaround? {
            if (mInstance == null) {
                synchronized(AndroidBug5497Workaround::class.java) {
                    mInstance = AndroidBug5497Workaround(activity)
                }
            }
            return mInstance
        }

    }

    private var contentViewChild: View? = null
    private var globalListener: OnGlobalLayoutListener? = null
    private var sDecorViewDelta = 0

    init {
        try {
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            if (content.childCount > 0) {
                contentViewChild = content.getChildAt(0)
                contentViewChild?.let {
                    val paddingBottom = it.paddingBottom
                    // A one-element array lets the listener lambda overwrite the last seen height.
                    val contentViewInvisibleHeightPre5497 = intArrayOf(0)
                    val window: Window = activity.window
                    // Clearing adjust-resize stops the system from shrinking the window, so the
                    // padding alone makes room for the keyboard.
                    window.setSoftInputMode(window.attributes.softInputMode and LayoutParams.SOFT_INPUT_ADJUST_RESIZE.inv())

                    contentViewInvisibleHeightPre5497[0] = getContentViewInvisibleHeight(window)
                    globalListener = OnGlobalLayoutListener {
                        val contentViewInvisibleHeightCur = getContentViewInvisibleHeight(window)
                        // 不相等
                        if ((contentViewInvisibleHeightPre5497[0] != contentViewInvisibleHeightCur)) {
                            // Starting from the saved original paddingBottom keeps repeated
                            // changes from stacking.
                            it.setPadding(
                                it.paddingLeft, it.paddingTop, it.paddingRight,
                                paddingBottom + getDecorViewInvisibleHeight(window)
                            )
                            it.requestLayout()
                            contentViewInvisibleHeightPre5497[0] = contentViewInvisibleHeightCur
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener() {
        contentViewChild?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
        }
    }

    fun removeListener() {
        contentViewChild?.apply {
            viewTreeObserver?.removeOnGlobalLayoutListener(globalListener)
        }
        mInstance = null
    }

    /**
     * Left, top and right padding stay as they are. The bottom becomes the decor view's hidden
     * height when isBackground is true, otherwise 0.
     */
    fun forceReset(activity: Activity, isBackground: Boolean) {
        contentViewChild?.apply {
            val paddingLeft = paddingLeft
            val paddingTop = paddingTop
            val paddingRight = paddingRight
            val paddingBottom =
                if ((isBackground)) getDecorViewInvisibleHeight(activity.window) else 0
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            requestLayout()
        }
    }

    private fun getContentViewInvisibleHeight(window: Window): Int {
        val contentView = window.findViewById<View>(android.R.id.content) ?: return 0
        val outRect = Rect()
        contentView.getWindowVisibleDisplayFrame(outRect)
        Log.d("KeyboardUtils", "getContentViewInvisibleHeight: " + (contentView.bottom - outRect.bottom))
        val diff = abs(contentView.bottom - outRect.bottom)
        // A gap no larger than the status bar plus the navigation bar is counted as bars, not
        // keyboard, and reported as 0.
        return if (diff > BarUtils.getStatusBarHeight() + BarUtils.getNavBarHeight()) diff else 0
    }

    private fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.bottom - outRect.bottom))
        val delta = abs(decorView.bottom - outRect.bottom)
        // A small delta is stored as the baseline bar offset. A larger one is returned minus that
        // baseline, so a stored 126 and a delta of 926 give 800.
        if (delta <= BarUtils.getNavBarHeight() + BarUtils.getStatusBarHeight()) {
            sDecorViewDelta = delta
            return 0
        }
        return delta - sDecorViewDelta
    }

}
