// Stand-in for the analytics SDK's billing monitor (not served): the purchase history listener of one product
// type. The app store here answers as for an unpaid user, with no history, so there is nothing to look up next.
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

public final class BillingWrapper implements PurchaseHistoryResponseListener {
    public final String productType;
    public final UtilsProvider utilsProvider;
    public final BillingClient billingClient;
    public final BillingUpdater skuDetailsUpdater;

    public BillingWrapper(String productType, UtilsProvider utilsProvider, BillingClient billingClient,
            BillingUpdater skuDetailsUpdater) {
        this.productType = productType;
        this.utilsProvider = utilsProvider;
        this.billingClient = billingClient;
        this.skuDetailsUpdater = skuDetailsUpdater;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records) {
    }
}
