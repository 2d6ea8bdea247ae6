/*
 * Type 0 ignores its input and passes TRUE to getSubmitEnabled()'s k. Any other type passes Unit
 * to the make-refund event when the status of the ActiveOrder is MAKE_REFUND.
 */
package activeorder.ui;

import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class RefundEventConsumer implements Consumer {
  public final int type;
  public final DeliveryCodeViewModel viewModel;
  
  @Override
  public final void accept(Object obj) {
    switch (type) {
    case 0:
      viewModel.getSubmitEnabled().k(Boolean.TRUE);
      break;
    default: {
      ActiveOrder activeOrder = (ActiveOrder) obj;
      // getOrder() must return non-null here, or this throws NullPointerException.
      if (activeOrder.getOrder().getStatus() == OrderStatus2.MAKE_REFUND) {
        viewModel.getMakeRefundEvent().k(Unit.INSTANCE);
      }
      break;
    }
    }
  }
  
  public RefundEventConsumer(DeliveryCodeViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }
}
