// Stand-in for the analytics SDK's billing monitor (not served): what a purchase history query runs with.
package app.billing;

import com.android.billingclient.api.BillingClient;

public final class BillingContext {
    public final BillingClient billingClient;
    public final UtilsProvider provider;
    public final BillingUpdater purchaseHistoryUpdater;

    public BillingContext(BillingClient billingClient, UtilsProvider provider, BillingUpdater purchaseHistoryUpdater) {
        this.billingClient = billingClient;
        this.provider = provider;
        this.purchaseHistoryUpdater = purchaseHistoryUpdater;
    }
}
