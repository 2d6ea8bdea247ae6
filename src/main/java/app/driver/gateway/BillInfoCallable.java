/*
 * Produces a value in call() from the kind fixed at construction. Kind 0 returns a new
 * GetBillInfoRequest on every call, and any other kind returns OrderFilterHelper.isEmulator(). The
 * two constants cover kinds 0 and 1.
 */
package app.driver.gateway;

import java.util.concurrent.Callable;

import orderfilter.OrderFilterHelper;

import ru.zennomex.driver.api.request.GetBillInfoRequest;

public final class BillInfoCallable implements Callable {
    public static final BillInfoCallable BILL_INFO_REQUEST = new BillInfoCallable(0);
    public static final BillInfoCallable DEFAULT_INSTANCE = new BillInfoCallable(1);
    public final int kind;

    public BillInfoCallable(int i) {
        this.kind = i;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new GetBillInfoRequest();
            default:
                return OrderFilterHelper.isEmulator();
        }
    }
}
