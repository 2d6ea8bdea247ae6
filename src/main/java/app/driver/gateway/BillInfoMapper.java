/*
 * Turns the GetBillInfoRequest it receives into a bill-info call. It sets the idHash, bill,
 * returnOld and waitTime captured at construction on that same request object, sets notComplete to
 * 1 on every call, and returns whatever the holder's BillApi.getBillInfo returns.
 */
package app.driver.gateway;

import java.util.Objects;

import io.reactivex.functions.Function;

import ru.zennomex.driver.api.request.GetBillInfoRequest;

public final class BillInfoMapper implements Function {
    public final int bill;
    public final String idHash;
    public final int returnOld;
    public final BillApiHolder service;
    public final Integer waitTime;

    public BillInfoMapper(BillApiHolder billApiHolder, String str, int i, int i2, Integer num) {
        this.service = billApiHolder;
        this.idHash = str;
        this.bill = i;
        this.returnOld = i2;
        this.waitTime = num;
    }

    @Override
    public final Object apply(Object obj) {
        GetBillInfoRequest getBillInfoRequest = (GetBillInfoRequest) obj;
        // A null holder fails here, before the request is changed.
        Objects.requireNonNull(this.service);
        getBillInfoRequest.setIdHash(this.idHash);
        getBillInfoRequest.setBill(this.bill);
        getBillInfoRequest.setReturnOld(this.returnOld);
        getBillInfoRequest.setNotComplete(1);
        getBillInfoRequest.setWaitTime(this.waitTime);
        return this.service.api.getBillInfo(getBillInfoRequest);
    }
}
