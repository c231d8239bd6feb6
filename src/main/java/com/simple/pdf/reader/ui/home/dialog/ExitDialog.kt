/*
 * Builds the exit dialog over a transparent window and fills the optional native ad into the
 * included ad layout. It wires the two buttons and back to the given callbacks. Each button and
 * back first dismisses the dialog and then runs exactly one callback.
 */
package com.simple.pdf.reader.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.google.android.gms.ads.nativead.NativeAd
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.AdUnifiedNativeBinding
import com.simple.pdf.reader.databinding.DialogExitBinding

/**
 * Asks before leaving the app. OK dismisses and runs onExit; cancel (or back) dismisses and runs
 * onCancel. A given native ad is shown in the dialog; without one the ad area is hidden.
 */
class ExitDialog(
    private val mContext: Context,
    private val nativeAd: NativeAd?,
    private val onExit: () -> Unit,
    private val onCancel: () -> Unit
) : Dialog(mContext, R.style.AlertDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.setBackgroundDrawable(
                ColorDrawable(
                    mContext.resources.getColor(
                        android.R.color.transparent,
                        mContext.theme
                    )
                )
            )
        } else {
            @Suppress("DEPRECATION")
            window?.setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(android.R.color.transparent)))
        }

        val binding = DialogExitBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.ttDialogContent.text = mContext.getString(R.string.msg_exit_app)

        // With an ad, the loading shimmer is stopped and hidden before the filled ad layout is
        // shown; without one, the whole frameqc area is hidden.
        if (nativeAd != null) {
            binding.frameqc.visible()
            binding.frameAdsNativeHome.shimmer.stopShimmer()
            binding.frameAdsNativeHome.shimmer.gone()
            populateNativeAdView(nativeAd, binding.frameAdsNativeHome)
            binding.frameAdsNativeHome.lyAds.visible()
        } else {
            binding.frameqc.gone()
        }

        binding.btnDialogOk.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            // The dialog is dismissed first, so it is gone whatever onExit goes on to do.
            dismiss()
            onExit()
        }

        binding.btnDialogCancel.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            dismiss()
            onCancel()
        }

        // Back cancels the dialog, which runs this listener. dismiss does not run it, so the
        // cancel button calls onCancel itself, and onCancel runs once on each path.
        setOnCancelListener { onCancel() }
    }

    /**
     * Registers the asset views on the NativeAdView, fills them from the ad and calls setNativeAd
     * last, once the asset views are in place, as the Google Mobile Ads native ad view expects.
     */
    private fun populateNativeAdView(ads: NativeAd, adBinding: AdUnifiedNativeBinding) {
        val adView = adBinding.root
        adView.headlineView = adBinding.adHeadline
        adView.bodyView = adBinding.adBody
        adView.callToActionView = adBinding.adCallToAction
        adView.iconView = adBinding.adAppIcon

        adBinding.adHeadline.text = ads.headline
        adBinding.adBody.text = ads.body
        // A missing body or call to action becomes INVISIBLE and keeps its space, while a missing
        // icon becomes GONE and gives its space up.
        adBinding.adBody.visibility = if (ads.body == null) View.INVISIBLE else View.VISIBLE
        adBinding.adCallToAction.text = ads.callToAction
        adBinding.adCallToAction.visibility = if (ads.callToAction == null) View.INVISIBLE else View.VISIBLE
        if (ads.icon == null) {
            adBinding.adAppIcon.visibility = View.GONE
        } else {
            adBinding.adAppIcon.setImageDrawable(ads.icon?.drawable)
            adBinding.adAppIcon.visibility = View.VISIBLE
        }
        adView.setNativeAd(ads)
    }
}
