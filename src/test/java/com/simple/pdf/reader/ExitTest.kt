/*
 * Robolectric test of back on the home screen: each back press must show a confirm dialog whose
 * cancel button only closes it, while its ok button also finishes the activity. Screens.dialog
 * gives the latest dialog, so each press is checked on its own dialog.
 */
package com.simple.pdf.reader

import com.simple.pdf.reader.Screens.dialog
import com.simple.pdf.reader.Screens.id
import com.simple.pdf.reader.Screens.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExitTest {
    @Test
    fun backOnHomeAsksThenStaysOrExits() {
        val main = home(granted = true)
        @Suppress("DEPRECATION") main.onBackPressed()
        val stay = dialog()!!
        tap(stay.findViewById(id("btn_dialog_cancel")))
        assertFalse(stay.isShowing)
        assertFalse(main.isFinishing)

        @Suppress("DEPRECATION") main.onBackPressed()
        val exit = dialog()!!
        tap(exit.findViewById(id("btn_dialog_ok")))
        assertFalse(exit.isShowing)
        assertTrue(main.isFinishing)
    }
}
