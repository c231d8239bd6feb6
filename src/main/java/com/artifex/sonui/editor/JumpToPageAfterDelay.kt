package com.artifex.sonui.editor

import com.sdk.pdfview.PDFView
import kotlinx.coroutines.delay

suspend fun jumpToPageAfterDelay(pdf: PDFView, activity: NUIActivity) {
    // Waits half a second before jumping. mPage is 1-based, so mPage 1 jumps to index 0.
    delay(500L)

    // sang trang ng tu dong
    pdf.jumpTo(activity.mPage - 1)
}
