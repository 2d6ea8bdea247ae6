/*
 * Queries purchase history for one product type each time the task runs. If the billing client
 * reports ready, the query goes straight to it with the listener as its callback. Otherwise a
 * second task goes to the context's executor, and that task gives the same listener to the
 * context's purchase-history updater.
 */
package app.billing;

import si.BaseTask;

public final class PurchaseHistoryTask extends BaseTask {
    public final BillingContext billingContext;
    public final BillingWrapper listener;
    public final String productType;

    /**
     * The arguments come in the order type, listener, context, which differs from the order of the
     * fields.
     */
    public PurchaseHistoryTask(String str, BillingWrapper billingWrapper, BillingContext billingContext2) {
        this.productType = str;
        this.listener = billingWrapper;
        this.billingContext = billingContext2;
    }

    @Override
    public void runTask() {
        if (this.billingContext.billingClient.isReady()) {
            this.billingContext.billingClient.queryPurchaseHistoryAsync(this.productType, this.listener);
        } else {
            this.billingContext.provider.get().execute(new BaseTask() {
                @Override
                public void runTask() {
                    PurchaseHistoryTask purchaseHistoryTask = PurchaseHistoryTask.this;
                    purchaseHistoryTask.billingContext.purchaseHistoryUpdater.update(purchaseHistoryTask.listener);
                }
            });
        }
    }
}
