package ru.zennomex.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.App;
import app.di11.DriverAppComponent;
import app.order.view.OrderBriefViewModel;
import app.orders3.OrdersListViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.api.v1.entity.offer.PaymentMethod;

@RunWith(RobolectricTestRunner.class)
public class OrderListViewedTest {

  /**
   * The order list's view model, made as OrdersFragment makes it (the graph's view model factory), marks an urgent order
   * viewed when the driver opens it; the list then reads that order as viewed (its "new" mark goes, also when the list
   * reloads it), while an order nobody opened stays new.
   */
  @Test
  public void anOrderOpenedFromTheListStaysViewed() throws InterruptedException {
    App app = (App) RuntimeEnvironment.getApplication();
    DriverAppComponent component = app.getAppComponent();
    OrdersListViewModel list = component.viewModelStoreProvider.get().create(OrdersListViewModel.class);

    list.markOrderViewed(new OrderBriefViewModel(urgentOrder("opened-1"), null, false, false, list.features));

    Order reloaded = urgentOrder("opened-1");
    for (int i = 0; i < 200 && !list.viewedOrdersHelper.isOrderViewed(reloaded); i++) {
      Thread.sleep(10); // the save runs on the work scheduler
    }
    assertTrue(list.viewedOrdersHelper.isOrderViewed(reloaded));
    assertFalse(list.viewedOrdersHelper.isOrderViewed(urgentOrder("other-2")));
  }

  private static Order urgentOrder(String idHash) {
    Order order = new Order();
    order.setIdHash(idHash);
    order.setHurry("Y");
    order.setTariffName("Economy");
    order.setShortName("E");
    order.setPaymentMethod(PaymentMethod.CASH);
    order.setCollMetroName("Central");
    return order;
  }
}
