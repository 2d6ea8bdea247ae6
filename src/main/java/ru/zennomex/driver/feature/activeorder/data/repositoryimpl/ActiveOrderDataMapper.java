/*
 * Adapts a Kotlin property reference into an RxJava Function, so a stream can pull one property
 * out of each item. The constructor stores the reference and a case number. In apply, the case
 * picks only the input cast and the result cast, and every case then calls the same reference on
 * the item. Cases 0, 2, 5 and 6 read an Order from an ActiveOrder, and cases 3 and 4 read an
 * OrderTaximeter from an ActiveOrder. Case 1 reads an OrderStatus2 from an Order, case 7 reads a
 * Long from BlockingData, and any other number reads MapBounds from a MapCameraState.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import kotlin.jvm.functions.Function1;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.order4.OrderTaximeter;
import app.order3.OrderStatus2;
import blocking.BlockingData;
import app.map.model.MapBounds;
import app.map.model.MapCameraState;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty1;

public final class ActiveOrderDataMapper implements Function {
    /**
     * Selects the cast pair in apply. It has to match the property reference it was given, or a
     * cast throws ClassCastException once items arrive.
     */
    public final int caseIndex;
    /**
     * Called as a one-argument function. ImGoingStartFlow passes OrderPropertyAccessor.INSTANCE
     * with case 0.
     */
    public final KProperty1 transform;

    @Override
    public final Object apply(Object obj) {

        switch (caseIndex) {
            case 0: {
                Function1 tmp0 = this.transform;
                ActiveOrder p0 = (ActiveOrder) obj;
                // A null reference fails here, when apply runs, and not in the constructor.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Order)tmp0.invoke(p0);
            }

            case 1: {
                Function1 tmp0 = this.transform;
                Order p0 = (Order) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (OrderStatus2) tmp0.invoke(p0);
            }

            case 2: {
                Function1 tmp0 = this.transform;
                ActiveOrder p0 = (ActiveOrder) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Order) tmp0.invoke(p0);
            }

            case 3: {
                Function1 tmp0 = this.transform;
                ActiveOrder p0 = (ActiveOrder) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (OrderTaximeter) tmp0.invoke(p0);
            }

            case 4: {
                Function1 tmp0 = this.transform;
                ActiveOrder p0 = (ActiveOrder) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (OrderTaximeter) tmp0.invoke(p0);
            }

            case 5: {
                Function1 tmp0 = this.transform;
                ActiveOrder p0 = (ActiveOrder) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Order) tmp0.invoke(p0);
            }

            case 6: {
                Function1 tmp0 = this.transform;
                ActiveOrder p0 = (ActiveOrder) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Order) tmp0.invoke(p0);
            }


            case 7: {
                Function1 tmp0 = this.transform;
                BlockingData p0 = (BlockingData) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Long) tmp0.invoke(p0);
            }


            // Case numbers of 8 and above, and any negative number, also come here.
            default: {
                Function1 tmp0 = this.transform;
                MapCameraState p0 = (MapCameraState) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (MapBounds) tmp0.invoke(p0);
            }
        }
    }
    public ActiveOrderDataMapper(KProperty1 kPropertyDelegate, int caseId) {
        this.caseIndex = caseId;
        // The switch has only a default branch, so the reference is stored whatever the case
        // number is.
        switch (caseIndex) {
            default:
                this.transform = kPropertyDelegate;
        }
    }
}
