/*
 * Bridges ad callbacks to the host MainActivity: onStart calls setVisibleLoadingAd(true) and
 * onNext calls it with false, so the fragment must be attached.
 */
package com.simple.pdf.reader.ui.home

import com.simple.pdf.reader.ads.AdsInterface
import com.simple.pdf.reader.ui.main.MainActivity

internal class AllFileFragmentAdsListener(
    private val fragment: AllFileFragment
) : AdsInterface {
    override fun onStart() {
        (fragment.requireActivity() as MainActivity).setVisibleLoadingAd(true)
    }

    override fun onNext() {
        (fragment.requireActivity() as MainActivity).setVisibleLoadingAd(false)
    }
}
