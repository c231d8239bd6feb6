/*
 * Sends an existing PDF file to the Android print framework without re-rendering it. The framework
 * calls onLayout before onWrite. onLayout reports a document named after the file, with an unknown
 * page count. onWrite copies the file's bytes into the destination descriptor.
 */
package com.simple.pdf.reader.utils

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class PDFDocumentAdapter(private val file: File) : PrintDocumentAdapter() {
    override fun onLayout(
        oldAttributes: PrintAttributes?, newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal, callback: LayoutResultCallback, metadata: Bundle?
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
        } else {
            // A page count of -1 equals PrintDocumentInfo.PAGE_COUNT_UNKNOWN, so the framework
            // works out the pages from the written PDF.
            val info = PrintDocumentInfo.Builder(file.nameWithoutExtension)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(-1).build()
            // Reports a layout change only when the attributes differ, which prompts the framework
            // to request a new write.
            callback.onLayoutFinished(info, oldAttributes != newAttributes)
        }
    }

    override fun onWrite(
        pageRanges: Array<PageRange>, destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal, callback: WriteResultCallback
    ) {
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            input = FileInputStream(file)
            output = FileOutputStream(destination.fileDescriptor)
            // Copies the whole file whatever pageRanges asks for, which is why ALL_PAGES is
            // reported below.
            input.copyTo(output)
            // Cancellation is checked only after the full copy has finished.
            if (cancellationSignal.isCanceled) {
                callback.onWriteCancelled()
            } else {
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: Exception) {
            // The failure message goes to the framework, and both streams are closed in finally on
            // success, cancel or failure.
            callback.onWriteFailed(e.message)
            Log.e("PDFDocumentAdapter", "Could not write: ${e.localizedMessage}")
        } finally {
            input?.close()
            output?.close()
        }
    }
}
