/*
 * Wraps one NotiObject under the notiObject key. It starts with an empty NotiObject rather than
 * null.
 */
package com.simple.pdf.reader.ui.main

import com.google.gson.annotations.SerializedName

data class Notifications(

    @SerializedName("notiObject")
    var notiObject: NotiObject? = NotiObject()

)
