package com.simple.pdf.reader.imagepicker.model

/**
 * A MediaStore folder (bucket) and its images, newest first.
 */
data class Folder(
    val bucketId: Long,
    val name: String,
    val images: List<Image>
)
