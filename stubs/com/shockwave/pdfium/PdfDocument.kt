// Stand-in for pdfium's document handle (com.shockwave.pdfium.PdfDocument): here it holds the
// document as pdfbox-android loaded it (pdfium's native libraries can't load on this host).
package com.shockwave.pdfium

import com.tom_roush.pdfbox.pdmodel.PDDocument

class PdfDocument internal constructor(internal val document: PDDocument) {
    internal val openedPages = HashSet<Int>()
}
