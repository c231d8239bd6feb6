package com.simple.pdf.reader.utils.handleNewFile

import android.content.Context
import android.content.SharedPreferences

// The state of CheckFileEndlessService, kept across process deaths and reboots (BootHandler
// restarts the service when it was running).

private const val NAME = "CHECK_FILE_SERVICE"
private const val KEY = "CHECK_FILE_SERVICE_STATE"

fun setServiceState(context: Context, state: ServiceState) {
    getPreferences(context).edit().putString(KEY, state.name).apply()
}

fun getServiceState(context: Context): ServiceState {
    val value = getPreferences(context).getString(KEY, ServiceState.STOPPED.name)
    return ServiceState.values().firstOrNull { it.name == value } ?: ServiceState.STOPPED
}

private fun getPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
