/*
 * apply casts its input to the type fixed by kind, passes the mapper with the tag "$tmp0" to
 * j_2.e, invokes the mapper on the cast value and casts the result to that kind's output type.
 * Kinds 0 and 8 return String from Optional and SheetState.SheetOrderIdChanged, kinds 2 and 3
 * return NewPaidWaitTime from two response types, kind 7 returns PickUpTaximeter from Order, and
 * any kind outside 0 to 8 maps ApiOrderChange to String. An input or result of the wrong type
 * throws ClassCastException at the matching cast. Both fields are final, so one instance always
 * maps one pair of types.
 */
package app.analytics;

import api.response.NewPaidWaitTime;
import api.response.OrderWaitResponse;
import api.response.SetOrderStatusResponse;
import app.common.Optional;
import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.order4.PickUpTaximeter;
import logging.Logger2;
import oj.i_2;
import ride.order.state.SheetState;
import ru.zennomex.driver.api.data.ApiOrderChange;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl;
import kotlin.jvm.functions.Function1;
import wk.j_2;

/**
 * Adapts mapper to i_2 with an input cast and a result cast chosen by kind. Kinds 1, 5 and 6
 * behave the same, mapping Order to OrderStatus2. Kind 4 maps ActiveOrder to Order.
 */
public final class MapperFunction implements i_2 {
    public final int kind;
    public final Function1 mapper;

    @Override
    public final Object apply(Object obj) {
        // Example: kind 3 given an OrderWaitResponse returns the mapper's value as
        // NewPaidWaitTime, while the same instance given an Order fails at the input cast before
        // the mapper runs.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.mapper;
                Optional optional = (Optional) obj;
                j_2.e(function1, "$tmp0");
                return (String) function1.invoke(optional);
            case 1:
                Function1 function12 = this.mapper;
                Order order2 = (Order) obj;
                j_2.e(function12, "$tmp0");
                return (OrderStatus2) function12.invoke(order2);
            case 2:
                Function1 function13 = this.mapper;
                SetOrderStatusResponse setOrderStatusResponse = (SetOrderStatusResponse) obj;
                eq.b_2 logger2 = OrderRepositoryImpl.LOGGER;
                j_2.e(function13, "$tmp0");
                return (NewPaidWaitTime) function13.invoke(setOrderStatusResponse);
            case 3:
                Function1 function14 = this.mapper;
                OrderWaitResponse orderWaitResponse = (OrderWaitResponse) obj;
                j_2.e(function14, "$tmp0");
                return (NewPaidWaitTime) function14.invoke(orderWaitResponse);
            case 4:
                Function1 function15 = this.mapper;
                ActiveOrder activeOrder = (ActiveOrder) obj;
                j_2.e(function15, "$tmp0");
                return (Order) function15.invoke(activeOrder);
            case 5:
                Function1 function16 = this.mapper;
                Order order22 = (Order) obj;
                j_2.e(function16, "$tmp0");
                return (OrderStatus2) function16.invoke(order22);
            case 6:
                Function1 function17 = this.mapper;
                Order order23 = (Order) obj;
                j_2.e(function17, "$tmp0");
                return (OrderStatus2) function17.invoke(order23);
            case 7:
                Function1 function18 = this.mapper;
                Order order24 = (Order) obj;
                j_2.e(function18, "$tmp0");
                return (PickUpTaximeter) function18.invoke(order24);
            case 8:
                Function1 function19 = this.mapper;
                SheetState.SheetOrderIdChanged sheetOrderIdChanged = (SheetState.SheetOrderIdChanged) obj;
                j_2.e(function19, "$tmp0");
                return (String) function19.invoke(sheetOrderIdChanged);
            default:
                Function1 function110 = this.mapper;
                ApiOrderChange apiOrderChange = (ApiOrderChange) obj;
                j_2.e(function110, "$tmp0");
                // Kinds above 8 or below 0 all end here.
                return (String) function110.invoke(apiOrderChange);
        }
    }

    /**
     * The switch holds only a default, so each kind stores the mapper the same way, and no range
     * check is made on kind.
     */
    public MapperFunction(Function1 function, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.mapper = function;
        }
    }
}
