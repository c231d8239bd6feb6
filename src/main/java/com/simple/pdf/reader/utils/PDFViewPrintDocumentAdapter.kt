/*
 * Renders one page of an already opened Pdfium document into a bitmap and hands it to the Android
 * print framework as a new one-page PDF built with PdfBox. onLayout reports a single-page
 * document, or a cancellation. onWrite renders page pageNum and saves it into the destination
 * descriptor. onFinish closes the Pdfium document, so the document passed in must not be used
 * after the print job ends.
 */
package com.simple.pdf.reader.utils

import android.graphics.Bitmap
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import java.io.FileOutputStream

class PDFViewPrintDocumentAdapter(private val pdfiumCore: PdfiumCore, private val pdfDocument: PdfDocument) :
    PrintDocumentAdapter() {

    /**
     * Index of the page that is rendered; nothing in the class changes it, so the first page is
     * the one printed.
     */
    private var pageNum = 0
    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
        } else {
            // The page count of 1 matches the single page that onWrite produces.
            val pdi = PrintDocumentInfo.Builder("print_output.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build()
            // Layout counts as changed only when the attributes differ by equals, for example a
            // new paper size.
            callback.onLayoutFinished(pdi, oldAttributes != newAttributes)
        }
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // The page must be opened before its size is queried or it is rendered.
        pdfiumCore.openPage(pdfDocument, pageNum)
        val width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNum)
        val height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNum)
        // Sizes in points are used directly as pixels, so a 612 x 792 point page becomes a 612 x
        // 792 bitmap; RGB_565 has no alpha channel.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        pdfiumCore.renderPageBitmap(pdfDocument, bmp, pageNum, 0, 0, width, height);
        // The rendered page goes to the destination as a one-page PDF of the same size.
        PDDocument().use { document ->
            val page = PDPage(PDRectangle(width.toFloat(), height.toFloat()))
            document.addPage(page)
            PDPageContentStream(document, page).use {
                // The image is drawn at the origin at its own size, so it fills the page exactly
                // because the page rectangle was built from the same width and height.
                it.drawImage(JPEGFactory.createFromImage(document, bmp, 1f), 0f, 0f)
            }
            FileOutputStream(destination.fileDescriptor).use { document.save(it) }
        }
        // Reports page 0 as written, whatever ranges were requested.
        callback.onWriteFinished(arrayOf(PageRange(0, 0)))
    }

    /** The framework may write again (new attributes) until the job ends, so the document is closed here. */
    override fun onFinish() {
        pdfiumCore.closeDocument(pdfDocument)
    }
}
