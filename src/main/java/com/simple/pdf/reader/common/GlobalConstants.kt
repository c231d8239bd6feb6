/*
 * Mutable process-wide flags, where null in a Boolean? field means not yet set, as distinct from
 * false.
 */
package com.simple.pdf.reader.common

object GlobalConstants {
    var isCreateFile: Boolean? = null
    var isFromOfficeView: Boolean? = null
    var isShowRating: Boolean = false
    var isSendEventFirebase: Boolean? = null
    var typePermission: Long = 0L
}
