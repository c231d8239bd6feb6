/*
 * One language entry: code, display name, image resource and a mutable selected flag.
 */
package com.simple.pdf.reader.ui.chooselanguage

data class Language(
    val code: String = "",
    val name: String = "",
    val img: Int = 0,
    var status: Boolean = false,
)
