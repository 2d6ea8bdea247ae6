// Stand-in for the analytics SDK's billing info updater (its billing module is not served), under its shortened
// name, as app.billing.PurchaseMapUpdateTask calls it (the instance, then a default-argument call). The app store
// here answers as for an unpaid user, so no purchase reaches it and there is nothing to record.
package com.yandex.metrica.impl.ob;

import java.util.Map;

public final class g_2 {
    public static final g_2 a = new g_2();

    public static void a(g_2 updater, Map purchaseHistory, Map purchaseDetails, String type, l_2 billingInfoManager,
            Object unused, int defaults) {
    }
}
