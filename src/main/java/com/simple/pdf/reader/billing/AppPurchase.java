package com.simple.pdf.reader.billing;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.simple.pdf.reader.common.EventsBus;
import com.simple.pdf.reader.common.RxBus;

import java.util.Collections;
import java.util.List;

/**
 * The app's one-time ad-removal purchase, over the store's billing client. The purchase state is
 * read from the store each time it is asked for, and every finished purchase flow (bought or not)
 * is announced with RELOAD_PURCHASE, whose listeners then read the state again.
 */
public class AppPurchase {
    /** The ad-removal product that IAPActivity buys. */
    private static final String PRODUCT_REMOVE_ADS = "com.premium";
    private static final List<String> PRODUCT_IDS = Collections.singletonList(PRODUCT_REMOVE_ADS);

    /** Set by the Application when it starts. */
    public static Application mApplication;

    private static AppPurchase instance;

    private final BillingClient billingClient;

    private AppPurchase() {
        billingClient = new BillingClient((responseCode, purchasedProductIds) ->
                RxBus.INSTANCE.publish(EventsBus.RELOAD_PURCHASE));
    }

    public static synchronized AppPurchase getInstance() {
        if (instance == null) instance = new AppPurchase();
        return instance;
    }

    /** Whether the store says the user owns the ad-removal product. */
    public boolean isPurchased() {
        return !billingClient.queryPurchases(PRODUCT_IDS).isEmpty();
    }

    /** Starts the store's purchase flow for the product; the end is announced on RxBus. */
    public void purchase(Activity activity, String productId) {
        billingClient.launchBillingFlow(activity, productId);
    }

    /**
     * The product's price as the store formats it; an empty id means the ad-removal product. Empty
     * while the store lists no price for it.
     */
    public String getPrice(String productId) {
        String id = productId == null || productId.isEmpty() ? PRODUCT_REMOVE_ADS : productId;
        String price = billingClient.getFormattedPrice(id);
        return price != null ? price : "";
    }
}
