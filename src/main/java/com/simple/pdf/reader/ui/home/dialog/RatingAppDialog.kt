/*
 * Shows a star-rating popup and routes the user by score. Four stars or more opens the app's store
 * page. A lower nonzero score reveals a feedback box whose text is pushed to Firebase Realtime
 * Database. Both the store path and a successful feedback submit write 15 under KEY_SHOW_RATE_US,
 * call the listener with true and dismiss. Closing or choosing later only dismisses, with no
 * listener call.
 */
package com.simple.pdf.reader.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.google.firebase.database.FirebaseDatabase
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.DialogRatingAppBinding
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.SharePreferenceUtils

/**
 * Keeps the caller's context for resources, preferences and starting the store activity.
 */
class RatingAppDialog(private val mContext: Context, private val mOnRatingAppListener: onRatingAppListener) :
    Dialog(mContext, R.style.AlertDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        AppUtils.logEventFirebase("showPopupRating")
        Logger.showToast(context, "showPopupRating")
        // The theme-aware getColor overload exists only from API 23, so older devices use the
        // deprecated one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(android.R.color.transparent, mContext.theme)))
        } else {
            window?.setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(android.R.color.transparent)))
        }

        val dialogBinding = DialogRatingAppBinding.inflate(LayoutInflater.from(mContext))
        setContentView(dialogBinding.root)

        // Runs on every rating change, so tapping a high star closes the dialog at once without
        // the submit button.
        dialogBinding.rateBarApp.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            updateViewRating(dialogBinding, rating)
        }

        dialogBinding.btnRateApp.setOnClickListener { v ->
            MultiClickPreventer.preventMultiClick(v)
            // The text is trimmed, so whitespace-only feedback counts as empty and shows the error
            // view instead of sending.
            if (getTextFeedback(dialogBinding).isNotEmpty()) {
                dialogBinding.vlRateError.gone()
                sendFeedbackRating(getTextFeedback(dialogBinding))
                SharePreferenceUtils(mContext).setValueInteger("KEY_SHOW_RATE_US", 15)
                mOnRatingAppListener.onRatingListener(true)
                dismiss()
            } else {
                dialogBinding.vlRateError.visible()
            }
        }

        // This button is hidden while the feedback box is shown, so it is reachable only when the
        // rating is zero.
        dialogBinding.btnMoreReview.setOnClickListener { v ->
            AppUtils.logEventFirebase("prating_ratelater")
            Logger.showToast(context, "prating_ratelater")
            MultiClickPreventer.preventMultiClick(v)
            dismiss()
        }

        dialogBinding.imvCloseRate.setOnClickListener { v ->
            MultiClickPreventer.preventMultiClick(v)
            dismiss()
        }
    }

    /**
     * A null editor text yields an empty string, so callers need no null check.
     */
    private fun getTextFeedback(dialogBinding: DialogRatingAppBinding): String {
        return dialogBinding.edtRateFeedback.text?.toString()?.trim() ?: ""
    }

    private fun updateViewRating(dialogBinding: DialogRatingAppBinding, rating: Float) {
        // Truncates the float for the event name, e.g. 3.5 logs "prating_rate3".
        val stars = rating.toInt()
        AppUtils.logEventFirebase("prating_rate$stars")
        Logger.showToast(context, "prating_rate$stars")
        dialogBinding.vlRateError.gone()
        // A 4.0 or 4.5 rating takes this branch, 3.5 falls to the feedback branch, and 0 falls to
        // the last branch.
        if (rating >= 4) {
            gotoRatingApp()
            mOnRatingAppListener.onRatingListener(true)
            dismiss()
        } else if (rating < 4 && rating > 0) {
            dialogBinding.groupRateFeedback.visible()
            dialogBinding.btnMoreReview.gone()
        } else {
            dialogBinding.groupRateFeedback.gone()
            dialogBinding.btnMoreReview.visible()
        }
    }

    /**
     * Sets the same preference value as a feedback submit.
     */
    private fun gotoRatingApp() {
        SharePreferenceUtils(mContext).setValueInteger("KEY_SHOW_RATE_US", 15)
        val appPackageName: String =
            mContext.packageName ?: "pdf.reader.pdf.vewer.all.document.reader.office.viewer"
        try {
            mContext.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
            )
        } catch (ignored: Exception) {
            // If the https link cannot be opened, this retries with the market scheme. An
            // exception here is not caught and propagates out of the rating listener.
            val uri: Uri = Uri.parse("market://details?id=$appPackageName")
            Logger.showLog("Devlog------gotoPlayStore: ${uri.getPath()}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            mContext.startActivity(goToMarket)
        }
    }

    private fun sendFeedbackRating(strFeedback: String) {
        try {
            // push() creates a child with a generated key, so each submission is stored
            // separately. Failures are only printed.
            val feedbackRef = FirebaseDatabase.getInstance().getReference("Feedback_Rating")
            feedbackRef.push().setValue(strFeedback)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both completion paths pass true, and no path in this dialog passes false.
     */
    interface onRatingAppListener {
        fun onRatingListener(isRating: Boolean)
    }
}
