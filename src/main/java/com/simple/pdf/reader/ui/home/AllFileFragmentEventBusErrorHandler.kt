/*
 * Handles event-bus errors by only printing the stack trace.
 */
package com.simple.pdf.reader.ui.home

internal object AllFileFragmentEventBusErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
