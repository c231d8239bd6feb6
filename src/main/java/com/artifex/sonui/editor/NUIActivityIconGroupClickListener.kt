package com.artifex.sonui.editor

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView

class NUIActivityIconGroupClickListener(
    val activity: NUIActivity,
    val firstLayout: LinearLayout,
    val secondLayout: LinearLayout,
    val firstIcon: AppCompatImageView,
    val secondIcon: AppCompatImageView,
    val thirdIcon: AppCompatImageView,
    val fourthIcon: AppCompatImageView,
    val fifthIcon: AppCompatImageView,
    val sixthIcon: AppCompatImageView,
    val seventhIcon: AppCompatImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        // All seven icons share one type, so a swapped argument here still compiles but changes
        // which icon each parameter receives.
        NUIActivity.onLambda18Click(
            this.activity,
            this.firstLayout,
            this.secondLayout,
            this.firstIcon,
            this.secondIcon,
            this.thirdIcon,
            this.fourthIcon,
            this.fifthIcon,
            this.sixthIcon,
            this.seventhIcon,
            view
        )
    }
}
