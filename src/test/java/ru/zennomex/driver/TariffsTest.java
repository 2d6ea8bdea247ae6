package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.evlavo.TariffList;
import app.model2.ServiceModel;
import app.model2.TariffItem;
import app.model2.TariffModel;
import android.Manifest;
import android.app.Activity;
import app.tariff2.TariffsDependencies;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

@RunWith(RobolectricTestRunner.class)
public class TariffsTest {

  /**
   * The tariffs screen's list (the graph's, as TariffsComponent reads it) is the V3 server's tariffs, then its services;
   * two checked tariffs count as several.
   */
  @Test
  public void tariffsListIsTheServersTariffsAndServices() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/tariffs", "{\"tariffs\":[{\"id\":\"t1\",\"title\":\"Economy\",\"is_checked\":true},"
          + "{\"id\":\"t2\",\"title\":\"Comfort\",\"is_checked\":true}],\"service\":[{\"id\":\"s1\",\"title\":\"Child seat\"}]}");
      TariffList list = ((TariffsDependencies) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
          .getApplicationDependency()).tariffList();

      List<TariffItem> items = list.load().blockingFirst();
      assertEquals(3, items.size());
      assertEquals("Comfort", ((TariffModel) items.get(1)).getName());
      assertEquals("Child seat", ((ServiceModel) items.get(2)).getTitle());
      assertTrue(list.hasMultipleTariffs());
    }
  }

  /** A driver with no tariffs but a service: the tariffs screen (opened by the /tariffs/ link) lays the service out. */
  @Test
  public void serviceWithoutTariffsIsLaidOut() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/tariffs", "{\"tariffs\":[],\"service\":[{\"id\":\"s1\",\"title\":\"Child seat\"}]}");
      AppStart.signIn(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      Activity screen = AppStart.follow(
          WilhelmActivity.Companion.createIntent(RuntimeEnvironment.getApplication()).putExtra("open_tariffs", true));
      List<String> texts = AppStart.texts(screen);
      for (int i = 0; i < 100 && !texts.contains("Child seat"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        texts = AppStart.texts(screen);
      }

      assertTrue(texts.toString(), texts.contains("Child seat"));
    }
  }
}
