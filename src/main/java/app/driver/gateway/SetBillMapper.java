/*
 * Fills the SetBillRequest it receives with the idHash, bill, returnOld, payment method and debt
 * flag captured at construction. It changes that same object and returns what the holder's
 * BillApi.setBill returns. apply() translates the app's PaymentMethod2 into the API's
 * PaymentMethod.
 */
package app.driver.gateway;

import java.util.Objects;

import app.order4.PaymentMethod2;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.Function;

import ru.zennomex.driver.api.request.SetBillRequest;
import ru.zennomex.driver.api.v1.entity.offer.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class SetBillMapper implements Function {
    public final int bill;
    public final String idHash;
    public final PaymentMethod2 method;
    public final int returnOld;
    public final BillApiHolder service;
    public final boolean withDebt;

    public SetBillMapper(BillApiHolder billApiHolder, String str, int i, int i2, PaymentMethod2 paymentMethod2, boolean z) {
        this.service = billApiHolder;
        this.idHash = str;
        this.bill = i;
        this.returnOld = i2;
        this.method = paymentMethod2;
        this.withDebt = z;
    }

    @Override
    public final Object apply(Object obj) {
        PaymentMethod paymentMethod;
        SetBillRequest setBillRequest = (SetBillRequest) obj;
        // A null holder fails here, before the request is changed.
        Objects.requireNonNull(this.service);
        setBillRequest.setIdHash(this.idHash);
        setBillRequest.setBill(this.bill);
        setBillRequest.setReturnOld(this.returnOld);
        PaymentMethod2 paymentMethod2 = this.method;
        Intrinsics.checkNotNullParameter(paymentMethod2, "<this>");
        // Each of the four constants maps to the API constant of the same name; for example,
        // PaymentMethod2.CARD becomes PaymentMethod.CARD.
        if (paymentMethod2 == PaymentMethod2.CASH) {
            paymentMethod = PaymentMethod.CASH;
        } else if (paymentMethod2 == PaymentMethod2.CARD) {
            paymentMethod = PaymentMethod.CARD;
        } else if (paymentMethod2 == PaymentMethod2.CORPORATE) {
            paymentMethod = PaymentMethod.CORPORATE;
        } else if (paymentMethod2 == PaymentMethod2.BONUS) {
            paymentMethod = PaymentMethod.BONUS;
        } else {
            // Any other PaymentMethod2 value throws here, after idHash, bill and returnOld have
            // already been set on the request. A new constant needs a branch of its own.
            throw new NoWhenBranchMatchedException();
        }
        setBillRequest.setPaymentMethod(paymentMethod);
        setBillRequest.setWithDebt(this.withDebt);
        return this.service.api.setBill(setBillRequest);
    }
}
