/*
 * Saves a file as a favorite, preferring its entry from a full scan of FileUtility.mDir over the
 * passed model.
 */
package com.artifex.sonui.editor

import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils

fun setFavoriteFromAllFiles(myFile: MyFilesModel, sharePreferenceUtils: SharePreferenceUtils) {
    try {
        val dir = FileUtility.mDir
        val allList = FileUtility.getAllFile(dir, null, List(6) { arrayListOf() })
        // The first name match wins, with null names counting as empty; if nothing matches, myFile
        // is stored unchanged.
        allList.find { (it.name ?: "") == (myFile.name ?: "") }?.let {
            it.isBookmark = true
            sharePreferenceUtils.setFavoriteFile(it)
        } ?: run {
            sharePreferenceUtils.setFavoriteFile(myFile)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
