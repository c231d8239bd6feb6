/*
 * Launches the shared open flow with the splash layout. It tags the launch with the note bundle
 * key and sets the application's open-with flag.
 */
package com.simple.pdf.reader.ui.main

import android.os.Bundle
import android.view.LayoutInflater

import com.simple.pdf.reader.PdfReadeApplication
import com.simple.pdf.reader.databinding.UiSpalshScreenBinding

class DocNoteActivity : BaseOpenActivity<UiSpalshScreenBinding>() {
    override val bindingInflater: (LayoutInflater) -> UiSpalshScreenBinding
        get() = UiSpalshScreenBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        bundleType = "KEY_BUNDLE_DOC_NOTE"
        PdfReadeApplication.setOpenWith(true)
        // Both values are set before this call, so they are already in place when the base
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

}
