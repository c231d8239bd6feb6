/*
 * Permission callback that discards the result, whether granted or denied.
 */
package com.simple.pdf.reader.ui.home

internal object AllFileFragmentPermissionIgnorer : (Boolean) -> Unit {
    override fun invoke(isAllow: Boolean) {
        // Ignore
    }
}
