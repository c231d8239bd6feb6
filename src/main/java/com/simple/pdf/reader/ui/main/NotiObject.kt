/*
 * Holds one notification entry mapped by Gson from snake_case JSON keys.
 */
package com.simple.pdf.reader.ui.main

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so the class can be built with no arguments. All fields except
 * notiDay start as null, and notiDay starts as an empty list.
 */
data class NotiObject(
    @SerializedName("noti_title")
    var notiTitle: String? = null,
    @SerializedName("noti_message")
    var notiMessage: String? = null,
    @SerializedName("noti_type")
    var notiType: String? = null,
    @SerializedName("link_website")
    var linkWebsite: String? = null,
    @SerializedName("noti_time")
    var notiTime: String? = null,
    @SerializedName("first_open_noti")
    var first_open_noti: Int? = null,
    @SerializedName("noti_id")
    var noti_id: Int? = null,
    @SerializedName("noti_day")
    var notiDay: ArrayList<Int> = ArrayList()
)
