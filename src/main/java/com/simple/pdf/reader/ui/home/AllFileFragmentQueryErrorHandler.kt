/*
 * Handles file-query errors by only printing the stack trace.
 */
package com.simple.pdf.reader.ui.home

internal object AllFileFragmentQueryErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
