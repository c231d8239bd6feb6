/*
 * Splash screen that broadcasts an update to every home-screen widget on each start and turns the
 * GDPR prompt flag off. It also offers two view helpers. checkState switches the status text
 * between an ads notice and a loading label, and checkStateOpenFile hides the splash artwork and
 * bottom loader in favour of a centred loader. Both helpers return early once the activity is
 * finishing and ignore exceptions from view lookups.
 */
package com.simple.pdf.reader.ui.main

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.databinding.UiSpalshScreenBinding
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.PdfAppWidgetProvider

class SplashScreenActivity : BaseOpenActivity<UiSpalshScreenBinding>() {
    override fun onStart() {
        super.onStart()

        // No extra data is sent, so the widgets are only told to refresh.
        updateMyWidgets(this, null);
        AdsManager.setShowGDPR(false)
    }

    private fun updateMyWidgets(context: Context, data: Parcelable?) {
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Collects the ids of every placed instance of this provider's widget, which may be an
            // empty array.
            val widgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, PdfAppWidgetProvider::class.java))

            // Create an intent to trigger the Update() method in widget class
            val intent = Intent(context, PdfAppWidgetProvider::class.java)
            // The standard update action makes the provider handle this as a normal widget
            // refresh.
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

            // Pass data in intent extra
            intent.putExtra("WIDGET_IDS_KEY", widgetIds)
            intent.putExtra("WIDGET_DATA_KEY", data)

            // Send intent
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val bindingInflater: (LayoutInflater) -> UiSpalshScreenBinding
        get() = UiSpalshScreenBinding::inflate

    fun checkState(type: Int) {
        // Skips view work on an activity that is already closing.
        if (this.isFinishing) {
            return
        }
        try {
            Logger.showLogError("checkState:::$type")
            // The ads notice appears only when type is 1 and no purchase is found; for example,
            // type 1 with a purchase, or any other type, shows the loading text.
            if (!AppUtils.checkPurchase(this) && type == 1) {
                findViewById<TextView>(R.id.vl_contains_ads).text = getString(R.string.msg_contain_ads)
            } else {
                findViewById<TextView>(R.id.vl_contains_ads).text = getString(R.string.loading)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkStateOpenFile() {
        if (this.isFinishing) {
            return
        }
        try {
            // Hides the artwork, the ads text and the bottom loader, and shows only the centred
            // loader while a file opens.
            findViewById<View>(R.id.layoutImg).visibility = View.GONE
            findViewById<View>(R.id.vl_contains_ads).visibility = View.GONE
            findViewById<View>(R.id.loadingBottom).visibility = View.GONE
            findViewById<View>(R.id.loadingCenter).visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
