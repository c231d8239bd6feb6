/*
 * Holds string key constants, each spelled exactly like its own name, so all sixteen are distinct.
 * The code that stores a value and the code that reads it back must use the same constant.
 */
package com.simple.pdf.reader.common

object AppKeys {
    const val KEY_BUNDLE_ACTION = "KEY_BUNDLE_ACTION"
    const val KEY_BUNDLE_URI = "KEY_BUNDLE_URI"
    const val KEY_BUNDLE_PDF_DARK_MODE = "KEY_BUNDLE_PDF_DARK_MODE"
    const val KEY_BUNDLE_DOC_NOTE = "KEY_BUNDLE_DOC_NOTE"
    const val KEY_BUNDLE_PDF_NOTE = "KEY_BUNDLE_PDF_NOTE"
    const val KEY_BUNDLE_PDF_FAVORITE = "KEY_BUNDLE_PDF_FAVORITE"
    const val KEY_BUNDLE_DOC_FAVORITE = "KEY_BUNDLE_DOC_FAVORITE"
    const val KEY_BUNDLE_DATA = "KEY_BUNDLE_DATA"
    const val KEY_BUNDLE_DOC_EDIT = "KEY_BUNDLE_DOC_EDIT"
    const val KEY_BUNDLE_SHOW_LOADING = "KEY_BUNDLE_SHOW_LOADING"
    const val KEY_BUNDLE_EXTENSION_NAME = "KEY_BUNDLE_EXTENSION_NAME"
    const val KEY_BUNDLE_CREATE_FILE = "KEY_BUNDLE_CREATE_FILE"
    const val KEY_BUNDLE_SCREEN = "KEY_BUNDLE_SCREEN"
    const val KEY_BUNDLE_OPEN_WITH = "KEY_BUNDLE_OPEN_WITH"
    const val KEY_BUNDLE_SHORTCUT_PATH = "KEY_BUNDLE_SHORTCUT_PATH"
    const val KEY_BUNDLE_SHORTCUT_NAME = "KEY_BUNDLE_SHORTCUT_NAME"

}
