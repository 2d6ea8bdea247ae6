package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.bottomsheet.ui.AppDialogFragment;
import app.order3.OrderStatus2;
import java.util.List;
import orderchange.ChangeSource;
import orderchange.OrderChange;
import orderchange.OrderChangeItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderChangesTest {

  /**
   * An order the dispatcher changed opens as the notifier starts it: the dialog lists the change, and OK tells the driver
   * server the change was seen and closes the screen.
   */
  @Test
  public void changedOrderIsShownAndMarkedViewed() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/setOrderChangesViewed", "{\"result\":1}");
      OrderChange change = new OrderChange("42", List.of(new OrderChangeItem("Lenina 5", "Mira 1", "address", "Address", "Lenina 5")),
          "3", OrderStatus2.ASSIGNED, ChangeSource.WS_APP);
      Intent intent = OrderChangesActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(),
          OrderChangesActivity.class, change, false, "extra_order_changed");
      OrderChangesActivity activity = Robolectric.buildActivity(OrderChangesActivity.class, intent).setup().get();
      ShadowLooper.idleMainLooper();

      AppDialogFragment dialog = (AppDialogFragment) activity.getSupportFragmentManager()
          .findFragmentByTag("fragment_tag_order_changed_dialog");
      assertEquals("Address: Lenina 5", dialog.messageView.getText().toString());
      dialog.neutralButton.performClick();
      for (int i = 0; i < 100 && server.requestsTo("setOrderChangesViewed").isEmpty(); i++) {
        Thread.sleep(50);
      }
      ShadowLooper.idleMainLooper();
      assertFalse(server.requestsTo("setOrderChangesViewed").isEmpty());
      assertTrue(activity.isFinishing());
    }
  }
}
