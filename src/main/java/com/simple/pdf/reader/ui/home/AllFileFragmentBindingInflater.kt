/*
 * Exposes the generated binding's inflate call as a function object, so it can be passed where a
 * (LayoutInflater, ViewGroup?, Boolean) lambda is expected.
 */
package com.simple.pdf.reader.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.simple.pdf.reader.databinding.UiAllFileFragmentBinding

internal object AllFileFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> UiAllFileFragmentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): UiAllFileFragmentBinding {
        return UiAllFileFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
