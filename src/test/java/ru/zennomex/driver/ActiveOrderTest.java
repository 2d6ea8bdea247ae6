package ru.zennomex.driver;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.order.active.ActiveOrderContainerFragment;
import app.order.active.ActiveOrderRedesignFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

@RunWith(RobolectricTestRunner.class)
public class ActiveOrderTest {
  private static final String API = "/taxiserv/api/driver/v2/";
  private static final String ORDER = "{\"idhash\":\"ord1\",\"status\":\"A\",\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\","
      + "\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}";

  /**
   * An accepted order opens as the active order on the main screen: the order's container loads it from the driver
   * server and its router opens the order's status screen.
   */
  @Test
  public void acceptedOrderOpensItsScreenOnTheMainScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "getOrder", ORDER);
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      FragmentActivity screen = Robolectric.buildActivity(WilhelmActivity.class,
          WilhelmActivity.Companion.activeOrderIntent(app, "ord1", null)).setup().get();
      ShadowLooper.idleMainLooper();
      Fragment container = screen.getSupportFragmentManager().findFragmentById(R.id.activeOrderContainer);
      assertTrue(String.valueOf(container), container instanceof ActiveOrderContainerFragment);
      Fragment order = null;
      for (int i = 0; i < 100 && order == null; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        List<Fragment> children = container.getChildFragmentManager().getFragments();
        order = children.isEmpty() ? null : children.get(0);
      }
      assertTrue("the server had " + server.requests, order instanceof ActiveOrderRedesignFragment);
    }
  }
}
