/*
 * Turns a list of picked images into one PDF in the public Downloads folder and reports back
 * through two callbacks. Each image is loaded from its Uri, resized to the screen width while
 * keeping its aspect ratio, and put on its own page that is just large enough to hold it. A
 * percentage is reported before each image is processed. The finished file is returned as a
 * MyFilesModel, or null if any step throws. The private sizing helpers below it do page and
 * rotation math on PDPage and PDImageXObject values.
 */
package com.simple.pdf.reader.utils

import android.annotation.SuppressLint
import android.os.Environment
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File
import kotlin.math.ceil

@SuppressLint("CheckResult")
object ImageConverter {
    /**
     * Inset in PDF page units kept on every side of a page, so the drawable area is two margins
     * smaller in each direction.
     */
    private const val margin = 16

    data class ImageSize(
        val width: Float,
        val height: Float
    )

    @SuppressLint("CheckResult")
    fun saveImageToPDF(
        strName: String,
        lstImageSelected: ArrayList<Image>,
        callBack: (MyFilesModel?) -> Unit,
        callBackPercent: (Int) -> Unit
    ) {
        val document = PDDocument()
        try {
            // Pages follow list order. An image whose Uri does not resolve to a file is skipped,
            // so the document can end up with fewer pages than there are images.
            lstImageSelected.mapIndexed { index, path ->
                Logger.showLog("setProgress111:::${index.toFloat() / lstImageSelected.size}")
                // The value is reported before the image is handled, so 4 images give 0, 25, 50
                // and 75. The success callback is what marks the end.
                callBackPercent((100 * (index.toFloat() / lstImageSelected.size)).toInt())
                val fileImg = UriUtils.uri2File(path.uri) ?: return@mapIndexed null
                val image = ImageUtils.getBitmap(fileImg)
                val widthScreen = ScreenUtils.getScreenWidth().toFloat()
                val scaleWidth = widthScreen
                // The page width is the screen width, and the height keeps the image ratio,
                // rounded up. For example, a 1080 screen and a 3000×4000 image give 1440.
                val scaleHeight =
                    ceil((scaleWidth * image.height) / image.width.toDouble()).toFloat()
                val bitmap = ImageUtils.getBitmap(fileImg, scaleWidth.toInt(), scaleHeight.toInt())
                val page = PDPage(PDRectangle(scaleWidth, scaleHeight))
                // The bitmap is stored in the PDF as a JPEG at the highest quality setting.
                val imageXObject: PDImageXObject = JPEGFactory.createFromImage(document, bitmap, 1f)
                document.addPage(page)
                // For a 1080×1440 page the image is drawn 1048×1408 at (16,16) from the
                // bottom-left. Both axes lose the same 32, so the ratio changes slightly.
                val widthPage = page.mediaBox.width - margin * 2
                val heightPage = page.mediaBox.height - margin * 2
                PDPageContentStream(document, page).use {
                    Logger.showLogError(
                        "imageWidth::${bitmap.width} imageHeight:${scaleHeight} widthImage:${widthPage} heightImage:${heightPage}"
                    )
                    it.drawImage(
                        imageXObject, margin.toFloat(), margin.toFloat(), widthPage, heightPage
                    )
                }
            }
            // Every ".pdf" in the name is removed and one is appended, so "scan.pdf" stays
            // "scan.pdf" and "a.pdf.bak" becomes "a.bak.pdf".
            val fileName = if (strName.contains(".pdf")) strName.replace(".pdf", "") else strName
            val pathFile = "${
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath
            }/${fileName}.pdf"
            document.save(pathFile)
            document.close()
            // The size is read from the saved file on disk after the document is closed.
            val file = File(pathFile)
            val myFileModel = MyFilesModel(
                name = "${fileName}.pdf",
                pathFile,
                pathFile,
                System.currentTimeMillis(),
                "pdf",
                file.length(),
                false
            )
            callBack(myFileModel)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // A failed image or save still releases the document and its buffers.
            document.close()
            callBack(null)
        }
    }

    /**
     * If the image is taller than the crop box, it is fitted to the box height. For example, a
     * 1200×1600 image on a 600×800 box becomes 600×800. Otherwise it takes the box width minus one
     * margin, with the height from the ratio: a 300×400 image on a 600-wide box becomes 584×778.7.
     */
    private fun scale(image: PDImageXObject, page: PDPage): ImageSize {
        val width: Float
        val height: Float

        when {
            image.height > page.cropBox.height -> {
                height = page.cropBox.height
                width = height * image.width / image.height.toFloat()
            }

            image.height.toFloat() > image.width -> {
                width = page.cropBox.width - margin
                height = width * (image.height.toFloat() / image.width)
            }

            else -> {
                width = page.cropBox.width - margin
                height = width * image.height.toFloat() / image.width.toFloat()
            }
        }

        return ImageSize(width, height)
    }

    private fun pairImageSize(pdImageXObject: PDImageXObject) =
        pdImageXObject.width to pdImageXObject.height

    /**
     * True for quarter turns, where the page's width and height trade places.
     */
    private fun rotate(rotation: Int) = (rotation == 90 || rotation == 270)

    /**
     * The image is shrunk only when it is wider than the page minus both margins. A 1000-wide
     * image on a 612 page gives 580/1000 = 0.58; a narrower image keeps 1.
     */
    private fun getScale(imageWidth: Int, pageWidth: Float): Float {
        return if (imageWidth > pageWidth - 2 * margin) (pageWidth - 2 * margin) / imageWidth
        else 1f
    }

    /**
     * Page centre (x, y), with the axes swapped when the page is rotated.
     */
    private fun centerCoordinates(rotate: Boolean, pageHeight: Float, pageWidth: Float) =
        (if (rotate) pageHeight / 2f else pageWidth / 2f) to (if (rotate) pageWidth / 2f else pageHeight / 2f)

    private fun getPageDimensions(rotate: Boolean, pageSize: PDRectangle) =
        (if (rotate) pageSize.height else pageSize.width) to (if (rotate) pageSize.width else pageSize.height)

    /**
     * Integer halves, so odd sizes round down: 301 gives 150.
     */
    private fun getOffsetPair(imageWidth: Int, imageHeight: Int) = imageWidth / 2 to imageHeight / 2
}
