/*
 * Splash-screen entry point that tags its launch with the favourite bundle key and sets the app's
 * open-with flag before the shared opening logic runs.
 */
package com.simple.pdf.reader.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import com.simple.pdf.reader.PdfReadeApplication
import com.simple.pdf.reader.databinding.UiSpalshScreenBinding

class PdfFavouriteActivity : BaseOpenActivity<UiSpalshScreenBinding>() {
    override val bindingInflater: (LayoutInflater) -> UiSpalshScreenBinding
        get() = UiSpalshScreenBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        bundleType = "KEY_BUNDLE_PDF_FAVORITE"
        PdfReadeApplication.setOpenWith(true)

        // Both values are assigned first, so they are already set when the base onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
