/*
 * Maps server responses inside a PreorderInfoPresenter chain, with the handler chosen by kind.
 * Kind 0 passes an ETA response through the presenter's response manager check. Any other kind
 * checks an assign response the same way, unless the response carries reclassification data or the
 * assign error code. In that case the response is wrapped in yj.l_2 and returned as is.
 */
package app.order2;

import api2.ErrorCode;

import app.lifecycle2.BaseViewModel;

import ru.zennomex.driver.api.data.order.AssignOrderData;
import ru.zennomex.driver.api.data.order.GetEtaToOrderData;

/**
 * Each instance is bound to one presenter and one kind; the value it is given must match that
 * kind's response type, or the cast fails.
 */
public final class OrderResponseMapper implements oj.i_2 {
    public final int kind;
    public final PreorderInfoPresenter owner;

    public OrderResponseMapper(PreorderInfoPresenter preorderInfoPresenter, int i) {
        this.kind = i;
        this.owner = preorderInfoPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return applyEta((GetEtaToOrderData) obj);
            default:
                return applyAssign((AssignOrderData) obj);
        }
    }

    private Object applyEta(GetEtaToOrderData getEtaToOrderData) {
        BaseViewModel presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        wk.j_2.e(getEtaToOrderData, "response");
        // The message is handed to requireValid and names the failed step for this response type.
        return presenter.getResponseManager().requireValid(getEtaToOrderData, "Eta to order fetch was not successful");
    }

    // A reclassification or the assign error code is passed on as a result, not as a failure
    private Object applyAssign(AssignOrderData assignOrderData) {
        BaseViewModel presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        wk.j_2.e(assignOrderData, "response");
        // The error code is compared as a string, so a code of 5 matches "5" but not "05". Any
        // response with reclassification data is wrapped, whatever its error code.
        return assignOrderData.getCarReclassificationData() == null
                && !wk.j_2.a(assignOrderData.getErrorCode(), String.valueOf(ErrorCode.ASSIGN_ORDER_ERROR.getCode()))
                ? presenter.getResponseManager().requireValid(assignOrderData, "Order assign was not successful")
                : new yj.l_2<>(assignOrderData);
    }
}
