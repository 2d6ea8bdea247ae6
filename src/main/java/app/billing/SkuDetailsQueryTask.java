/*
 * Queries SKU details with the given params each time the task runs. If the client held by the
 * BillingWrapper reports ready, the query goes to it with the PurchaseBillingWrapper as its
 * callback. Otherwise a second task goes to the executor from utilsProvider, and that task gives
 * the same callback to skuDetailsUpdater.
 */
package app.billing;

import com.android.billingclient.api.SkuDetailsParams;

import si.BaseTask;

public final class SkuDetailsQueryTask extends BaseTask {
    public final SkuDetailsParams params;
    public final PurchaseBillingWrapper listener;
    public final BillingWrapper utils;

    /**
     * The wrapper argument is stored as utils and the PurchaseBillingWrapper as listener, so the
     * field names do not follow the parameter types.
     */
    public SkuDetailsQueryTask(BillingWrapper billingWrapper, SkuDetailsParams skuDetailsParams, PurchaseBillingWrapper purchaseBillingWrapper) {
        this.utils = billingWrapper;
        this.params = skuDetailsParams;
        this.listener = purchaseBillingWrapper;
    }

    @Override
    public void runTask() {
        if (this.utils.billingClient.isReady()) {
            this.utils.billingClient.querySkuDetailsAsync(this.params, this.listener);
        } else {
            this.utils.utilsProvider.get().execute(new BaseTask() {
                @Override
                public void runTask() {
                    SkuDetailsQueryTask skuDetailsQueryTask = SkuDetailsQueryTask.this;
                    skuDetailsQueryTask.utils.skuDetailsUpdater.update(skuDetailsQueryTask.listener);
                }
            });
        }
    }
}
