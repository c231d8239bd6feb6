// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient): no store can be
// had here, so it answers unpaid: the user owns nothing and every purchase flow ends cancelled by
// the user. Only a test's own call to setPaidForTest(true) makes it answer paid; nothing in the app
// calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The store: who owns what, its product prices, and the purchase flow. */
public final class BillingClient {
    /** Response codes. */
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** Told how a purchase flow ended, with the product ids it bought (none unless OK). */
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<String> purchasedProductIds);
    }

    private static volatile boolean paid;
    private static final Map<String, String> prices = new ConcurrentHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: from now on the store answers paid (true) or unpaid (false, as it starts). */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** Test hook: lists a product in the store's catalogue at the given formatted price. */
    public static void setPriceForTest(String productId, String formattedPrice) {
        prices.put(productId, formattedPrice);
    }

    /** Which of the given products the user owns: all of them when paid, else none. */
    public List<String> queryPurchases(List<String> productIds) {
        return paid ? new ArrayList<>(productIds) : Collections.emptyList();
    }

    /** The product's formatted price from the store's catalogue, or null if it isn't listed. */
    public String getFormattedPrice(String productId) {
        return prices.get(productId);
    }

    /**
     * Runs the purchase flow for the product; the result comes on the main thread: bought when the
     * store answers paid, else cancelled by the user.
     */
    public void launchBillingFlow(Activity activity, String productId) {
        final boolean bought = paid;
        main.post(() -> listener.onPurchasesUpdated(bought ? OK : USER_CANCELED,
                bought ? Collections.singletonList(productId) : Collections.<String>emptyList()));
    }
}
