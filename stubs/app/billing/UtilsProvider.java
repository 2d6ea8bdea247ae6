// Stand-in for the analytics SDK's billing monitor (not served): what its tasks run on (the executor) and the
// store of the billing info it has reported.
package app.billing;

import com.yandex.metrica.impl.ob.l_2;

import java.util.concurrent.Executor;

public final class UtilsProvider {
    private final Executor executor;
    private final l_2 billingInfoManager;

    public UtilsProvider(Executor executor, l_2 billingInfoManager) {
        this.executor = executor;
        this.billingInfoManager = billingInfoManager;
    }

    public Executor get() {
        return executor;
    }

    public l_2 billingInfoManager() {
        return billingInfoManager;
    }
}
