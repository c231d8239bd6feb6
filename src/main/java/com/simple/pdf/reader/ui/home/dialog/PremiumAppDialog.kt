package com.simple.pdf.reader.ui.home.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.simple.pdf.reader.R
import com.simple.pdf.reader.databinding.DialogPremiumAppBinding

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog with a fixed layout that is shown briefly through showHandle2s.
 */
class PremiumAppDialog(
    private val mContext: Context
) : Dialog(mContext, R.style.AlertDialogStyle) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.setBackgroundDrawable(
                ColorDrawable(
                    mContext.resources.getColor(
                        android.R.color.transparent,
                        mContext.theme
                    )
                )
            )
        } else {
            @Suppress("DEPRECATION")
            window?.setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(android.R.color.transparent)))
        }

        val binding = DialogPremiumAppBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    /**
     * MainScope runs on the main thread, so show and dismiss touch the UI safely there. callBack
     * runs after 2000 ms while the dialog is still visible, and dismiss follows it. When the host
     * screen is destroyed first, the scope is cancelled and neither runs.
     */
    fun showHandle2s(callBack: () -> Unit) {
        val scope = MainScope()
        (mContext as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
        scope.launch {
            show()
            delay(2000)
            callBack()
            dismiss()
        }
    }
}
