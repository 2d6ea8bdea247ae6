/*
 * Queries current purchases for the wrapper's product type each time the task runs. If the billing
 * client reports ready, it calls queryPurchasesAsync with the listener as its callback. Otherwise
 * it hands a second task to the wrapper's executor, and that task passes the same listener to the
 * wrapper's purchases updater.
 */
package app.billing;

import si.BaseTask;

public final class PurchasesQueryTask extends BaseTask {
    public final PurchaseBillingWrapper billingWrapper;
    public final PurchasesResultListener listener;

    public PurchasesQueryTask(PurchaseBillingWrapper purchaseBillingWrapper, PurchasesResultListener purchasesResultListener) {
        this.billingWrapper = purchaseBillingWrapper;
        this.listener = purchasesResultListener;
    }

    @Override
    public void runTask() {
        if (this.billingWrapper.billingClient.isReady()) {
            // The alias makes the client and the product type come from the same wrapper in one
            // call.
            PurchaseBillingWrapper billingWrapper = this.billingWrapper;
            billingWrapper.billingClient.queryPurchasesAsync(billingWrapper.productType, this.listener);
        } else {
            this.billingWrapper.executorProvider.get().execute(new BaseTask() {
                @Override
                public void runTask() {
                    PurchasesQueryTask purchasesQueryTask = PurchasesQueryTask.this;
                    purchasesQueryTask.billingWrapper.purchasesUpdater.update(purchasesQueryTask.listener);
                }
            });
        }
    }
}
