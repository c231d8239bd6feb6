/*
 * Each function forwards to a single platform or Material component call. The calls create a
 * resources loader, read a layout's root window insets, or supply autofill structure and an
 * autofill id for a TextInputLayout. Others toggle a navigation item's default focus highlight or
 * set handwriting bounds and a delegator callback on a SearchBar. No state is shared, and the
 * overloads of m are told apart only by their parameter lists. m$1 takes the same parameters as
 * one m overload, so it needs its own name. m_3 does nothing.
 */
package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId

import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout

object `Timestamp$$ExternalSyntheticApiModelOutline0` {
    // Intentionally empty.
    @JvmStatic
    fun m_3() {
    }

    @JvmStatic
    fun m(): ResourcesLoader {
        // Builds a new loader on each call with no providers added, so callers must add their own.
        return ResourcesLoader()
    }

    @JvmStatic
    fun m(snackbarBaseLayout: FrameLayout): WindowInsets? {
        // The result can be null, for example while the layout is not attached to a window.
        return snackbarBaseLayout.rootWindowInsets
    }

    @JvmStatic
    fun m(
        textInputLayout: TextInputLayout,
        viewStructure: ViewStructure,
        flags: Int
    ) {
        // This overload fills the regular structure, while m$1 below fills the virtual structure;
        // both take identical arguments.
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun `m$1`(
        textInputLayout: TextInputLayout,
        viewStructure: ViewStructure,
        flags: Int
    ) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }

    @JvmStatic
    fun m(textInputLayout: TextInputLayout): AutofillId? {
        // May return null when the layout has no autofill id assigned.
        return textInputLayout.autofillId
    }

    @JvmStatic
    fun m(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
        // The flag is passed straight through; false turns off the system's default focus
        // highlight for this item.
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled)
    }

    @JvmStatic
    fun m(
        searchBar: SearchBar,
        offsetLeft: Float,
        offsetTop: Float,
        offsetRight: Float,
        offsetBottom: Float
    ) {
        // The offsets are forwarded in left, top, right, bottom order, so swapping arguments at a
        // call site moves the wrong edge of the handwriting bounds.
        searchBar.setHandwritingBoundsOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom)
    }

    @JvmStatic
    fun m(
        searchBar: SearchBar,
        runnable: Runnable?
    ) {
        // A null runnable is forwarded as is rather than being replaced.
        searchBar.setHandwritingDelegatorCallback(runnable)
    }
}
