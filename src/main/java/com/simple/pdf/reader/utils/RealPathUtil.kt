/*
 * getRealPath tries a readable path before anything else: the file Uri's own path, then a provider
 * lookup, then a plain query of the DATA column. A path is returned only if File.canRead accepts
 * it; every other outcome falls through to copyToCache. Both getDataColumn and getDisplayName
 * query the ContentResolver and close their cursor in finally, whatever happens. copyToCache takes
 * its name from getDisplayName and streams the content into cacheDir.
 */
package com.simple.pdf.reader.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Turns the Uri another app hands over (ACTION_VIEW) into a file path the viewer can open: the
 * path itself for file Uris and for providers that expose one; otherwise the content is copied
 * into the app's cache and the copy's path is returned. A copy's name keeps the original name
 * with a generated part ("<name>_<uuid>.<ext>", or "<32 hex>_<name>" for WhatsApp), which the
 * opening screen strips again for display.
 */
object RealPathUtil {

    fun getRealPath(context: Context, uri: Uri): String? {
        // Scheme comparison ignores case, so "FILE" and "Content" are accepted too.
        if (uri.scheme.equals("file", true)) return uri.path
        // Any other scheme, such as http, returns null without attempting a copy.
        if (!uri.scheme.equals("content", true)) return null
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // A path the provider reports but this app cannot read is not returned; it falls
                // to the copy below.
                getDocumentPath(context, uri)?.let { if (File(it).canRead()) return it }
            } else {
                getDataColumn(context, uri, null, null)?.let { if (File(it).canRead()) return it }
            }
        } catch (e: Exception) {
            // Any exception from the lookups is only printed, and the copy is tried next.
            e.printStackTrace()
        }
        return copyToCache(context, uri, false)
    }

    /** WhatsApp's media provider gives no path: its content is always copied. */
    fun getFilePathForWhatsApp(context: Context, uri: Uri): String? = copyToCache(context, uri, true)

    private fun getDocumentPath(context: Context, uri: Uri): String? {
        val docId = DocumentsContract.getDocumentId(uri)
        when (uri.authority) {
            "com.android.externalstorage.documents" -> {
                // "primary:Download/a.pdf" becomes the external storage root plus
                // "/Download/a.pdf"; ids on other volumes match nothing and give null.
                val split = docId.split(":")
                if (split.size > 1 && split[0].equals("primary", true)) {
                    return Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                }
            }
            "com.android.providers.downloads.documents" -> {
                // "raw:/storage/emulated/0/Download/a.pdf" yields the text after the prefix as the
                // path.
                if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                // Only a numeric id is looked up in public downloads; any other id form gives
                // null.
                docId.toLongOrNull()?.let { id ->
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id
                    )
                    return getDataColumn(context, contentUri, null, null)
                }
            }
            "com.android.providers.media.documents" -> {
                val split = docId.split(":")
                if (split.size > 1) {
                    // "image:42" queries the images table with _id = 42; an unknown type prefix
                    // searches the general external files table.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
        }
        return null
    }

    /**
     * Returns the DATA value of the first row, or null when the query gives no cursor, no rows or
     * no such column, or throws.
     */
    private fun getDataColumn(
        context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?
    ): String? {
        val column = MediaStore.MediaColumns.DATA
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun getDisplayName(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        // When the provider gives no name, the Uri's last path segment is used instead, cut after
        // its final slash.
        return uri.lastPathSegment?.substringAfterLast('/')
    }

    private fun copyToCache(context: Context, uri: Uri, isWhatsApp: Boolean): String? {
        // File.name keeps only the last path component, so the copy is always created directly in
        // cacheDir; an empty name, "." and ".." give null.
        val name = File(getDisplayName(context, uri) ?: return null).name
        if (name.isEmpty() || name == "." || name == "..") return null
        // WhatsApp copies become "<32 hex>_doc.pdf" (the UUID without its dashes). Other copies
        // become "doc_<uuid>.pdf"; since dot must be above 0, ".hidden" has no extension and
        // becomes ".hidden_<uuid>".
        val copyName = if (isWhatsApp) {
            UUID.randomUUID().toString().replace("-", "") + "_" + name
        } else {
            val dot = name.lastIndexOf('.')
            if (dot > 0) "${name.substring(0, dot)}_${UUID.randomUUID()}${name.substring(dot)}"
            else "${name}_${UUID.randomUUID()}"
        }
        val target = File(context.cacheDir, copyName)
        return try {
            // A null stream returns null before any target file is created.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { inputStream ->
                FileOutputStream(target).use { output -> inputStream.copyTo(output) }
            }
            target.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            // A copy that fails partway is deleted so no partial file stays in the cache.
            target.delete()
            null
        }
    }
}
