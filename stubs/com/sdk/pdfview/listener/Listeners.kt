// Stand-in for the PDF renderer's listeners (com.sdk.pdfview.listener.*).
package com.sdk.pdfview.listener

/** The document is open; [nbPages] pages. */
fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}

/** [page] (0-based) is now the current page of [pageCount]. */
fun interface OnPageChangeListener {
    fun onPageChanged(page: Int, pageCount: Int)
}

/** The document could not be opened. */
fun interface OnErrorListener {
    fun onError(t: Throwable)
}
