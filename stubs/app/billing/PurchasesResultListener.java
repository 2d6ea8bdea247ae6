// Stand-in for the analytics SDK's billing monitor (not served): the current purchases listener. The app store
// here answers as for an unpaid user, with no purchases, so there is no billing info to record.
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchasesResultListener implements PurchasesResponseListener {
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
    }
}
