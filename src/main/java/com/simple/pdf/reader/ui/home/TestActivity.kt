package com.simple.pdf.reader.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.simple.pdf.reader.ui.main.SplashScreenActivity

/**
 * Opened from the home screen's open icon: the user picks a document with the system picker, and
 * it opens as a file from another app does, through the splash screen's ACTION_VIEW path. Closing
 * the picker without a choice returns to home.
 */
class TestActivity : AppCompatActivity() {
    private val pickDocument =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                startActivity(
                    Intent(Intent.ACTION_VIEW, uri, this, SplashScreenActivity::class.java)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            }
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) pickDocument.launch(arrayOf("*/*"))
    }
}
