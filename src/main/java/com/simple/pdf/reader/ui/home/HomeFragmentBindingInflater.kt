/*
 * Adapts UiHomeFragmentBinding.inflate to a plain function value.
 */
package com.simple.pdf.reader.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.simple.pdf.reader.databinding.UiHomeFragmentBinding

/**
 * Lets a single shared instance be passed wherever a binding-inflater lambda is expected.
 */
internal object HomeFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> UiHomeFragmentBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): UiHomeFragmentBinding {
        return UiHomeFragmentBinding.inflate(inflater, group, attachToParent)
    }

}
