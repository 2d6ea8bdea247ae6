/*
 * Filters emissions for an OrderCancelViewModel, with variant choosing the test.
 */
package activeorder.presentation;

import io.reactivex.functions.Predicate;

public final class WaitingPredicate implements Predicate {
    // Selects which of the merged predicates this instance runs
    public final int variant;
    public final OrderCancelViewModel viewModel;

    public WaitingPredicate(OrderCancelViewModel orderCancelViewModel, int i) {
        this.variant = i;
        this.viewModel = orderCancelViewModel;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            // Variant 0 ignores the Long and passes while communicationTitle.hasValue() is true.
            case 0:
                OrderCancelViewModel orderCancelViewModel = this.viewModel;
                Long l = (Long) obj;
                wk.j_2.e(orderCancelViewModel, "this$0");
                wk.j_2.e(l, "it");
                return orderCancelViewModel.communicationTitle.hasValue();
            // Any other variant returns wk.j_2.a applied to the String and to orderIdLiveData's
            // current value. The result therefore depends on that value at the moment of the test.
            default:
                OrderCancelViewModel orderCancelViewModel2 = this.viewModel;
                String str = (String) obj;
                wk.j_2.e(orderCancelViewModel2, "this$0");
                wk.j_2.e(str, "it");
                return wk.j_2.a(str, orderCancelViewModel2.orderIdLiveData.getValue());
        }
    }
}
