/*
 * Builds a Context whose resources use a given language code, and also makes that language the
 * process-wide default Locale. getLocale reads the active locale from Resources, taking the first
 * entry of the locale list on Android N and later.
 */
package com.simple.pdf.reader.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

object LocaleManager {

    fun setLocale(context: Context, language: String): Context {
        return updateResources(context, language)
    }

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // Works on a copy, so the incoming context's own configuration is left unchanged and only
        // the returned context uses the new locale.
        val configuration = Configuration(context.resources?.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    fun getLocale(res: Resources): Locale {
        val config = res.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
    }
}
