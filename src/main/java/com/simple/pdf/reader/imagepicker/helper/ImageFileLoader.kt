/*
 * loadImages queries MediaStore's external images for their id, name and bucket columns. It turns
 * each row into an Image whose uri is that row's content uri. The query is sorted by date added,
 * descending, so the list runs newest first. folders groups that list with groupBy, which keeps
 * first-appearance order. For example, A (bucket 1), B (bucket 2), C (bucket 1) becomes 1:[A, C]
 * then 2:[B]. Each folder takes its newest image's bucket name and is never empty.
 */
package com.simple.pdf.reader.imagepicker.helper

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

import com.simple.pdf.reader.imagepicker.model.Folder
import com.simple.pdf.reader.imagepicker.model.Image

/**
 * Reads the device's images from MediaStore, newest first. Runs a query: call it off the main
 * thread.
 */
object ImageFileLoader {

    fun loadImages(context: Context): List<Image> {
        val images = ArrayList<Image>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // query may return null; the safe call then skips the block and an empty list is returned.
        // use closes the cursor even if reading throws.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is absent.
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // The row id is appended to the collection uri, so id 42 gives that uri ending in
                // /42. Null names and bucket names become empty strings.
                val id = cursor.getLong(idColumn)
                images.add(
                    Image(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        cursor.getString(nameColumn) ?: "",
                        cursor.getLong(bucketIdColumn),
                        cursor.getString(bucketNameColumn) ?: ""
                    )
                )
            }
        }
        return images
    }

    /**
     * Groups images by folder, keeping the order in which each folder first appears.
     */
    fun folders(images: List<Image>): List<Folder> =
        images.groupBy { it.bucketId }.map { (bucketId, list) -> Folder(bucketId, list.first().bucketName, list) }
}
