/*
 * Shows the remove-ads purchase screen. It reads an "isForceIAP" extra to choose between two sets
 * of analytics event names, wires the close, cancel and buy buttons, builds two styled headline
 * texts and shows a price from AppPurchase. Tapping buy starts a purchase through AppPurchase, and
 * the outcome arrives later as an EventsBus.RELOAD_PURCHASE event on RxBus. This screen subscribes
 * to that event at the end of initEvents and disposes the subscription in onDestroy. On success it
 * shows PremiumAppDialog and closes only when that dialog's callback runs; on failure it logs and
 * stays open.
 */
package com.simple.pdf.reader.billing

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.databinding.UiGoPremiumBinding
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.home.dialog.PremiumAppDialog
import com.simple.pdf.reader.utils.AppUtils
import io.reactivex.disposables.Disposable
import java.util.Locale

class IAPActivity : BaseActivity<UiGoPremiumBinding>() {

    /**
     * Set by onListenEventBus and kept so onDestroy can dispose it, which stops the bus from
     * calling into a destroyed activity.
     */
    private var eventsBusListener: Disposable? = null
    /**
     * Read once in initEvents; when true, every later event name takes a "1" suffix, so screens
     * opened with the extra are counted apart from ordinary ones.
     */
    private var isForceShow: Boolean = false
    override val bindingInflater: (LayoutInflater) -> UiGoPremiumBinding
        get() = UiGoPremiumBinding::inflate

    override fun initData() {

    }

    override fun initEvents() {
        // A missing extras bundle and a missing key both give false.
        isForceShow = intent.extras?.getBoolean("isForceIAP", false)?:false
        if (isForceShow) {
            AppUtils.logEventFirebase("removeadpage_show_FromInterstial")
            Logger.showToast(this, "removeadpage_show_FromInterstial")
        }
        // The close icon and the cancel row run the same steps: log a close event, block repeat
        // taps, then finish.
        binding.imvCloseAds.setOnClickListener {
            if (isForceShow) {
                AppUtils.logEventFirebase("removeadpage_click_close1")
                Logger.showToast(this, "removeadpage_click_close1")
            } else {
                AppUtils.logEventFirebase("removeadpage_click_close")
                Logger.showToast(this, "removeadpage_click_close")
            }
            MultiClickPreventer.preventMultiClick(it)
            finish()
        }
        binding.llCancelAds.setOnClickListener {
            if (isForceShow) {
                AppUtils.logEventFirebase("removeadpage_click_close1")
                Logger.showToast(this, "removeadpage_click_close1")
            } else {
                AppUtils.logEventFirebase("removeadpage_click_close")
                Logger.showToast(this, "removeadpage_click_close")
            }
            MultiClickPreventer.preventMultiClick(it)
            finish()
        }
        binding.llConfirmAds.setOnClickListener {
            if (isForceShow) {
                AppUtils.logEventFirebase("removeadpage_click_buynow1")
                Logger.showToast(this, "removeadpage_click_buynow1")
            } else {
                AppUtils.logEventFirebase("removeadpage_click_buynow")
                Logger.showToast(this, "removeadpage_click_buynow")
            }
            MultiClickPreventer.preventMultiClick(it)
            // This only starts the purchase; its result comes back through the RELOAD_PURCHASE
            // event handled in onListenEventBus.
            AppPurchase.getInstance()?.purchase(this, "com.premium")
        }
        //colorize textview read
        val read = resources.getString(R.string.read_with)
        val readSpan: Spannable = SpannableString(read)
        val readSpanBodyColor = ContextCompat.getColor(this, R.color.color_white)
        // This one white colour span is attached to readSpan, comfortSpan and paySpan alike.
        val readSpanBody = ForegroundColorSpan(readSpanBodyColor)
        readSpan.setSpan(
            readSpanBody,
            0,
            readSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        readSpan.setSpan(14, 0, read.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val comfort = resources.getString(R.string.comfort).uppercase(Locale.getDefault())
        val comfortSpan: Spannable = SpannableString(comfort)
        comfortSpan.setSpan(
            readSpanBody,
            0,
            comfortSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        comfortSpan.setSpan(
            16,
            0,
            comfortSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The text is built as the lead phrase, one space, then the upper-cased word, so each part
        // keeps its own spans.
        binding.textviewRead.text = readSpan
        binding.textviewRead.append(" ")
        binding.textviewRead.append(comfortSpan)
        //colorize textview forever
        val pay = resources.getString(R.string.pay_one_remove_ads).trim()
        val paySpan: Spannable = SpannableString(pay)
        paySpan.setSpan(
            readSpanBody,
            0,
            paySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        paySpan.setSpan(14, 0, pay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both parts are trimmed, so the single appended space below is the only gap between them.
        val forever = resources.getString(R.string.forever).uppercase(Locale.getDefault()).trim()
        val foreverSpan: Spannable = SpannableString(forever)
        // Only the appended word is red; the lead phrase stays white.
        val foreverColor = ContextCompat.getColor(this, R.color.red_color)
        foreverSpan.setSpan(
            ForegroundColorSpan(foreverColor),
            0,
            foreverSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        foreverSpan.setSpan(
            16,
            0,
            foreverSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textviewForever.text = paySpan
        binding.textviewForever.append(" ")
        binding.textviewForever.append(foreverSpan)
        // If getInstance returns null, the whole expression is null and the price text shows
        // empty.
        binding.txtPriceAds.text =
            AppPurchase.getInstance()?.getPrice("")
        // Subscribes last, after the buttons and texts are ready.
        onListenEventBus()
    }

    override fun onStop() {
        super.onStop()
        // Only screens opened with the "isPasswordDialog" extra show the soft keyboard again when
        // they stop.
        if (intent.extras != null && intent.extras!!.getBoolean("isPasswordDialog", false)) {
            KeyboardUtils.showSoftInput()
        }
    }

    private fun onListenEventBus() {
        // Events other than RELOAD_PURCHASE are ignored.
        eventsBusListener = RxBus.listen(EventsBus::class.java).subscribe { event ->
            if (event == EventsBus.RELOAD_PURCHASE) {
                // The purchase state is checked here, so the event alone does not decide between
                // the success and failure branches.
                if (AppUtils.checkPurchasePayment(this)) {
                    Log.e(
                        "Mainactivity",
                        "RELOAD_PURCHASE:... " + AppUtils.checkPurchasePayment(this)
                    )
                    if (isForceShow) {
                        AppUtils.logEventFirebase("removeadpage_buy_success1")
                        Logger.showToast(this, "removeadpage_buy_success1")
                    } else {
                        AppUtils.logEventFirebase("removeadpage_buy_success")
                        Logger.showToast(this, "removeadpage_buy_success")
                    }
                    // The screen closes only when the dialog's callback runs, not right after the
                    // purchase succeeds.
                    PremiumAppDialog(this).showHandle2s {
                        finish()
                    }
                } else {
                    if (isForceShow) {
                        AppUtils.logEventFirebase("removeadpage_buy_failed1")
                        Logger.showToast(this, "removeadpage_buy_failed1")
                    } else {
                        AppUtils.logEventFirebase("removeadpage_buy_failed")
                        Logger.showToast(this, "removeadpage_buy_failed")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is null if onListenEventBus never ran, so it is disposed only when it was
        // created and is not already disposed.
        if (eventsBusListener != null && !eventsBusListener!!.isDisposed) eventsBusListener?.dispose()
    }
}
