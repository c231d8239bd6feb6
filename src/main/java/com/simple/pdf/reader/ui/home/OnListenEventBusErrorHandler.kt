/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.simple.pdf.reader.ui.home

internal object OnListenEventBusErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
