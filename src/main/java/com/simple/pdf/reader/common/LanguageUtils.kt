/*
 * Sets a locale on a context's configuration and wraps the result in a LanguageUtils, whose
 * resources then resolve in that locale.
 */
package com.simple.pdf.reader.common

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LanguageUtils(base: Context) : ContextWrapper(base) {
    companion object {

        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var ctx = c
            val res = ctx.resources
            val configuration = res.configuration
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(localeToSwitchTo)
                // This also sets the process-wide default locale list, not just this
                // configuration.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                configuration.locale = localeToSwitchTo
            }
            // From N_MR1 a new context is created and c is left unchanged. Below it, c's own
            // resources are updated in place and then wrapped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ctx = ctx.createConfigurationContext(configuration)
            } else {
                res.updateConfiguration(configuration, res.displayMetrics)
            }
            return LanguageUtils(ctx)
        }

    }

}
