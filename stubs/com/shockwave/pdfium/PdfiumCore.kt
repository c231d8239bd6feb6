// Stand-in for pdfium's PdfiumCore (com.shockwave.pdfium.PdfiumCore): opens, measures and draws
// PDF pages through pdfbox-android instead of pdfium's native library.
package com.shockwave.pdfium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.ParcelFileDescriptor
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.FileInputStream
import java.io.IOException

class PdfiumCore(context: Context) {
    init {
        PDFBoxResourceLoader.init(context.applicationContext ?: context)
    }

    /** Reads the whole PDF behind [fd]; throws IOException when it is no PDF or needs a password. */
    @Throws(IOException::class)
    @JvmOverloads
    fun newDocument(fd: ParcelFileDescriptor, password: String? = null): PdfDocument {
        val bytes = FileInputStream(fd.fileDescriptor).use { it.readBytes() }
        return newDocument(bytes, password)
    }

    @Throws(IOException::class)
    fun newDocument(data: ByteArray, password: String?): PdfDocument {
        val doc = if (password == null) PDDocument.load(data) else PDDocument.load(data, password)
        return PdfDocument(doc)
    }

    fun getPageCount(doc: PdfDocument): Int = doc.document.numberOfPages

    /** Marks the page as open (pdfium loads it); returns its index as the page handle. */
    fun openPage(doc: PdfDocument, pageIndex: Int): Long {
        doc.document.getPage(pageIndex)
        doc.openedPages.add(pageIndex)
        return pageIndex.toLong()
    }

    fun getPageWidthPoint(doc: PdfDocument, index: Int): Int = pageBox(doc, index).first

    fun getPageHeightPoint(doc: PdfDocument, index: Int): Int = pageBox(doc, index).second

    /** Draws the page scaled into the [drawSizeX] x [drawSizeY] box at ([startX], [startY]). */
    fun renderPageBitmap(
        doc: PdfDocument, bitmap: Bitmap, pageIndex: Int,
        startX: Int, startY: Int, drawSizeX: Int, drawSizeY: Int
    ) {
        val (w, h) = pageBox(doc, pageIndex)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.translate(startX.toFloat(), startY.toFloat())
        try {
            PDFRenderer(doc.document).renderPageToGraphics(
                pageIndex, Paint(), canvas, drawSizeX.toFloat() / w, drawSizeY.toFloat() / h
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun closeDocument(doc: PdfDocument) {
        doc.openedPages.clear()
        doc.document.close()
    }

    /** Width and height in points as shown, i.e. swapped for pages rotated by 90 or 270 degrees. */
    private fun pageBox(doc: PdfDocument, index: Int): Pair<Int, Int> {
        val page = doc.document.getPage(index)
        val box: PDRectangle = page.cropBox
        val w = box.width.toInt()
        val h = box.height.toInt()
        return if (page.rotation % 180 != 0) Pair(h, w) else Pair(w, h)
    }
}
