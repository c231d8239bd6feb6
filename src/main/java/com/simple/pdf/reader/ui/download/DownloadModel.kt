/*
 * Immutable row data: a display title, a link URL and a drawable resource id.
 */
package com.simple.pdf.reader.ui.download

data class DownloadModel(
    val title:String,
    val deeplink:String,
    val icon:Int
)
