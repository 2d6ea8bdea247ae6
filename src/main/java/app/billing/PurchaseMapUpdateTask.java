/*
 * A zero-argument Kotlin function that captures a wrapper and two maps. When invoked, it passes
 * the purchase map, the SKU details map, the wrapper's product type, a freshly fetched billing
 * info manager, null and 16 to the static g_2.a, then returns Unit.
 */
package app.billing;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PurchaseMapUpdateTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Map purchaseMap;
    public final Map skuDetailsMap;
    public final BillingWrapper billingWrapper;

    public PurchaseMapUpdateTask(BillingWrapper billingWrapper, Map map, Map map2) {
        // Declares arity zero, which matches the Function0 contract this class implements.
        super(0);
        this.billingWrapper = billingWrapper;
        this.purchaseMap = map;
        this.skuDetailsMap = map2;
    }

    @Override
    public Object invoke() {
        com.yandex.metrica.impl.ob.g_2 instance = com.yandex.metrica.impl.ob.g_2.a;
        Map purchaseHistory = this.purchaseMap;
        Map purchaseDetails = this.skuDetailsMap;
        String type = this.billingWrapper.productType;
        // The manager is fetched when the function is invoked, not when it is constructed.
        com.yandex.metrica.impl.ob.l_2 billingInfoManager = this.billingWrapper.utilsProvider.billingInfoManager();
        com.yandex.metrica.impl.ob.g_2.a(instance, purchaseHistory, purchaseDetails, type, billingInfoManager, null, 16);
        return Unit.INSTANCE;
    }
}
