package ru.zennomex.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.orders.viewed.ViewedOrdersFacade;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class ViewedOrdersTest {

  /**
   * The order list marks an urgent order viewed through the viewed-orders facade that the graph hands the offer queue
   * (OrdersListViewModel.markOrderViewed's save); from then on the facade answers it viewed, so the list's "new" mark
   * goes, while an order nobody opened stays new.
   */
  @Test
  public void anUrgentOrderMarkedViewedStaysViewed() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    ViewedOrdersFacade viewed = graph.orderOfferManager().resources;

    Order opened = urgentOrder("opened-1");
    viewed.getSaveUrgentOrderViewed().getRepository().observeFlag(opened.getIdHash()).blockingAwait();

    assertTrue(viewed.isOrderViewed(opened));
    assertFalse(viewed.isOrderViewed(urgentOrder("other-2")));
  }

  private static Order urgentOrder(String idHash) {
    Order order = new Order();
    order.setIdHash(idHash);
    order.setHurry("Y");
    return order;
  }
}
