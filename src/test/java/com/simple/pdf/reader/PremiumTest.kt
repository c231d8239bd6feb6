/*
 * Covers buying the ad-free purchase from the drawer and closing the store screen.
 * BillingClient.setPaidForTest decides whether the store reports the purchase as paid. The @After
 * method resets it to unpaid, so no test leaves a paid state for the next.
 */
package com.simple.pdf.reader

import android.view.View
import com.android.billingclient.api.BillingClient
import com.simple.pdf.reader.Screens.dialog
import com.simple.pdf.reader.Screens.id
import com.simple.pdf.reader.Screens.idle
import com.simple.pdf.reader.Screens.next
import com.simple.pdf.reader.Screens.start
import com.simple.pdf.reader.Screens.tap
import com.simple.pdf.reader.billing.IAPActivity
import com.simple.pdf.reader.ui.home.dialog.PremiumAppDialog
import com.simple.pdf.reader.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @After
    fun unpaid() = BillingClient.setPaidForTest(false)

    @Test
    fun buyingFromTheDrawerStaysUnpaidUntilTheStoreSaysPaid() {
        val main = home(granted = true)
        tap(main, "ll_go_to_premium")
        val toStore = next(main)!!
        assertEquals(IAPActivity::class.java.name, toStore.component!!.className)
        // Defaulting to true means isForceIAP must be present and false when the drawer opens the
        // store.
        assertFalse(toStore.getBooleanExtra("isForceIAP", true))

        val store = start(toStore)
        tap(store, "ll_confirm_ads")
        // A failed buy logs the failure, shows no PremiumAppDialog and keeps the store open.
        assertTrue(logged().lastIs("removeadpage_buy_failed"))
        assertFalse(dialog() is PremiumAppDialog)
        assertFalse(store.isFinishing)
        // Nothing is paid, so the home keeps its premium entry visible.
        assertFalse(AppUtils.checkPurchase(main))
        assertEquals(View.VISIBLE, main.findViewById<View>(id("ll_go_to_premium")).visibility)

        BillingClient.setPaidForTest(true)
        tap(store, "ll_confirm_ads")
        assertTrue(logged().lastIs("removeadpage_buy_success"))
        assertTrue(dialog() is PremiumAppDialog)
        // The store finishes, and the home hides its entry, within the 2.5 seconds after the
        // success dialog.
        idle(2500)
        assertTrue(store.isFinishing)
        assertEquals(View.GONE, main.findViewById<View>(id("ll_go_to_premium")).visibility)
    }

    @Test
    fun closingTheStoreScreenBuysNothing() {
        val store = start(IAPActivity::class.java)
        tap(store, "imv_close_ads")
        assertTrue(store.isFinishing)
        // Closing leaves the payment check on the store screen false.
        assertFalse(AppUtils.checkPurchasePayment(store))
    }
}
