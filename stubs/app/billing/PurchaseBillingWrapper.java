// Stand-in for the analytics SDK's billing monitor (not served): the SKU details listener of one product type.
// The app store here answers as for an unpaid user, with no details, so there are no purchases to look up next.
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class PurchaseBillingWrapper implements SkuDetailsResponseListener {
    public final BillingClient billingClient;
    public final String productType;
    public final UtilsProvider executorProvider;
    public final BillingUpdater purchasesUpdater;

    public PurchaseBillingWrapper(BillingClient billingClient, String productType, UtilsProvider executorProvider,
            BillingUpdater purchasesUpdater) {
        this.billingClient = billingClient;
        this.productType = productType;
        this.executorProvider = executorProvider;
        this.purchasesUpdater = purchasesUpdater;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
    }
}
