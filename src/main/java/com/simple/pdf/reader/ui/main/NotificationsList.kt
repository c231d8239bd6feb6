/*
 * Top-level notification payload: a list of Notifications wrappers, empty by default, plus an
 * optional version number.
 */
package com.simple.pdf.reader.ui.main

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NotificationsList(
    @SerializedName("notifications")
    var notifications: ArrayList<Notifications> = ArrayList(),
    @SerializedName("version")
    var version: Int? = null
)
