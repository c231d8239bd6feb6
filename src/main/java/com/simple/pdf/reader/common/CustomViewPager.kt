/*
 * A ViewPager whose swiping can be turned off: while disable is true, both touch overrides return
 * false without calling the base class, so touches are neither intercepted nor handled.
 */
package com.simple.pdf.reader.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    private var disable: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return !disable && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !disable && super.onTouchEvent(event)
    }


    /**
     * Swiping stays on until this is called with true.
     */
    fun disableScroll(disable: Boolean) {
        this.disable = disable
    }

}
