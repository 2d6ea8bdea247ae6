// Stand-in for the analytics SDK's billing monitor (not served): the step that waits for a billing client that
// is not ready. There is no app store here, so it answers each waiting listener at once, as an unpaid user:
// billing unavailable, no purchases.
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;

public final class BillingUpdater {
    private static BillingResult unavailable() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("No app store here").build();
    }

    public void update(PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(unavailable(), Collections.emptyList());
    }

    public void update(SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(unavailable(), Collections.emptyList());
    }

    public void update(PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(unavailable(), Collections.emptyList());
    }
}
