// Stand-in for the document SDK's document view (com.artifex.sonui.editor.NUIDocView). It reads
// the given file (name, path, size, bytes), counts a PDF's pages through pdfbox-android (an
// office file counts as one page: no office renderer here), keeps the current page, an edit
// history of document states (undo/redo/roll back to a position) and writes the current state
// to a new path on save. It draws the current page as a plain sheet with the name and number.
package com.artifex.sonui.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.io.FileNotFoundException

class NUIDocView(context: Context) : View(context) {

    interface DocumentListener {
        fun onDocumentLoaded(docView: NUIDocView) {}
        fun onPageChanged(page: Int, pageCount: Int) {}
        fun onError(e: Exception) {}
    }

    var mStartUri: Uri? = null
        private set
    var fileName: String? = null
        private set
    var filePath: String? = null
        private set
    var fileSize = 0L
        private set
    var pageCount = 0
        private set
    /** 0-based index of the page shown. */
    var currentPage = 0
        private set

    private var listener: DocumentListener? = null
    private var lastModified = 0L
    private val history = ArrayList<ByteArray>()
    /** Index in the edit history of the state shown; 0 is the document as opened. */
    var historyPosition = 0
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun open(uri: Uri, startPage: Int, listener: DocumentListener?) {
        this.listener = listener
        mStartUri = uri
        try {
            val file = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: "") else null
            val bytes = if (file != null) {
                if (!file.isFile) throw FileNotFoundException(file.path)
                lastModified = file.lastModified()
                file.readBytes()
            } else {
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw FileNotFoundException(uri.toString())
            }
            fileName = file?.name ?: displayName(uri)
            filePath = file?.absolutePath ?: uri.toString()
            fileSize = bytes.size.toLong()
            pageCount = countPages(bytes, fileName ?: "")
            history.clear()
            history.add(bytes)
            historyPosition = 0
        } catch (e: Exception) {
            pageCount = 0
            listener?.onError(e)
            return
        }
        listener?.onDocumentLoaded(this)
        goToPage(startPage)
    }

    /** Shows [page] (0-based, kept within the document) and reports it. */
    fun goToPage(page: Int) {
        if (pageCount == 0) return
        currentPage = page.coerceIn(0, pageCount - 1)
        listener?.onPageChanged(currentPage, pageCount)
        invalidate()
    }

    fun canUndo() = historyPosition > 0

    fun canRedo() = historyPosition < history.size - 1

    fun undo() {
        if (canUndo()) historyPosition--
    }

    fun redo() {
        if (canRedo()) historyPosition++
    }

    /** Rolls the edit history back to [position], dropping the edits made after it. */
    fun doUndoPosition(position: Int) {
        if (position < 0 || position >= history.size) return
        historyPosition = position
        while (history.size > position + 1) history.removeAt(history.size - 1)
        invalidate()
    }

    /**
     * Writes the document as it now stands to [path]. Unless [asCopy], the view goes on with the
     * written file. [done] gets whether it was written and the path.
     */
    fun doSave(asCopy: Boolean, path: String, keepHistory: Boolean, done: (Boolean, String) -> Unit) {
        val data = history.getOrNull(historyPosition)
        if (data == null) {
            done(false, path)
            return
        }
        try {
            val out = File(path)
            out.parentFile?.mkdirs()
            out.writeBytes(data)
            if (!asCopy) {
                mStartUri = Uri.fromFile(out)
                fileName = out.name
                filePath = out.absolutePath
                lastModified = out.lastModified()
            }
            if (!keepHistory) {
                history.clear()
                history.add(data)
                historyPosition = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            done(false, path)
            return
        }
        done(true, path)
    }

    /** Re-reads the file when it changed on disk since it was read, staying on the same page. */
    fun reloadIfChanged() {
        val uri = mStartUri ?: return
        val file = File(filePath ?: return)
        if (uri.scheme == "file" && file.isFile && file.lastModified() != lastModified) {
            open(uri, currentPage, listener)
        }
    }

    fun close() {
        listener = null
        history.clear()
        historyPosition = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.WHITE)
        paint.color = Color.BLACK
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 16 * resources.displayMetrics.density
        canvas.drawText(fileName ?: "", width / 2f, height / 2f, paint)
        if (pageCount > 0) {
            canvas.drawText("${currentPage + 1} / $pageCount", width / 2f, height / 2f + paint.textSize * 1.5f, paint)
        }
    }

    private fun displayName(uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return uri.lastPathSegment
    }

    private fun countPages(bytes: ByteArray, name: String): Int {
        if (!name.endsWith(".pdf", ignoreCase = true)) return 1
        PDFBoxResourceLoader.init(context.applicationContext ?: context)
        return PDDocument.load(bytes).use { it.numberOfPages }
    }
}
