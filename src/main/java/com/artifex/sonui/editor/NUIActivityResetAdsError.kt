/*
 * A callback that clears the ads manager's load-error flag when invoked.
 */
package com.artifex.sonui.editor

import com.simple.pdf.reader.ads.AdsManager

object NUIActivityResetAdsError : () -> Unit {
    override fun invoke() {
        AdsManager.getInstance().setLoadAdsError(false)
    }
}
