/*
 * Replaces the whole contents of one of the repository's in-memory id lists with a List it is
 * handed. The list is chosen by kind with the same numbering as AddViewedOrderTask: 0 pre-orders,
 * 1 urgent orders, and anything else dorraTorIds.
 */
package app.orders;

import java.util.List;

import kotlin.Unit;

import oj.f_2;

public final class UpdateOrderIdsConsumer implements f_2 {

    public final int kind;
    public final ViewedOrdersRepository repository;

    @Override
    public final void d(Object object) {
        switch(this.kind) {
            case 0:
                ViewedOrdersRepository viewedOrdersRepository0 = this.repository;
                List list0 = (List)object;
                synchronized(viewedOrdersRepository0.preOrderIds) {
                    viewedOrdersRepository0.preOrderIds.clear();
                    viewedOrdersRepository0.preOrderIds.addAll(list0);
                    Unit unit1 = Unit.INSTANCE;
                }

                return;
            case 1:
                ViewedOrdersRepository viewedOrdersRepository1 = this.repository;
                List list1 = (List)object;
                synchronized(viewedOrdersRepository1.urgentOrderIds) {
                    viewedOrdersRepository1.urgentOrderIds.clear();
                    viewedOrdersRepository1.urgentOrderIds.addAll(list1);
                    Unit unit2 = Unit.INSTANCE;
                }

                return;
            default:
                break;
        }

        ViewedOrdersRepository viewedOrdersRepository2 = this.repository;
        List list2 = (List)object;
        synchronized(viewedOrdersRepository2.dorraTorIds) {
            viewedOrdersRepository2.dorraTorIds.clear();
            viewedOrdersRepository2.dorraTorIds.addAll(list2);
            Unit unit3 = Unit.INSTANCE;
        }

    }

    public UpdateOrderIdsConsumer(ViewedOrdersRepository viewedOrdersRepository, int i) {
        this.kind = i;
        this.repository = viewedOrdersRepository;
    }
}
