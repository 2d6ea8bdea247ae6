package ru.zennomex.driver;

import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import di.ApplicationComponentImpl;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.gps.pack.GpsPackService;

@RunWith(RobolectricTestRunner.class)
public class SuggestsTest {
  private ServiceController<GpsPackService> service;

  /**
   * A geo zone suggest on the app socket (suggestGeominimalZone, which the location service's socket router subscribes
   * to, as it does the no-licence suggest) is read as the socket's model, with its time to live, goes to the suggests'
   * repository, and the dashboard that is open shows it.
   */
  @Test
  public void socketGeoZoneSuggestShowsOnTheDashboard() throws Exception {
    List<String> texts = dashboardAfterSocketSuggest("suggestGeominimalZone", "High demand", "{\"address_text\":\"Lenina 1\","
        + "\"campaign_id\":3,\"coords\":{\"latitude\":55.7,\"longitude\":37.6},\"text\":\"Go north\","
        + "\"title\":\"High demand\",\"ttl\":600,\"zone_id\":9}");
    assertTrue(texts.toString(), texts.contains("High demand") && texts.contains("Go north"));
  }

  /**
   * Opens the dashboard once the driver's profile shows, then starts the location service, whose socket router's
   * subscription to the action is answered with a suggest of that action: the dashboard's texts once the title shows.
   */
  private List<String> dashboardAfterSocketSuggest(String action, String title, String data) throws Exception {
    String frame = "{\"message_type\":\"notification\",\"request\":\"r1\",\"action\":\"" + action
        + "\",\"message\":{\"data\":" + data + "}}";
    try (LocalServer server = new LocalServer();
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"" + action + "\"") ? frame : "{}")) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "getloyaltyprograms", "{\"loyaltyPrograms\":[]}")
          .answer("/3.0/profile", "{\"name\":\"Ivan Petrov\",\"rating\":4.9,\"motivation\":{\"value\":120,\"url\":\"m\"},"
              + "\"account_money\":{\"value\":1500,\"url\":\"a\"},\"avatar\":{\"photo_url\":\"\",\"profile_url\":\"\"},"
              + "\"status\":{\"value\":\"gold\",\"url\":\"s\"}}");
      Application app = RuntimeEnvironment.getApplication();
      SharedPreferences preferences = app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
      preferences.edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      AppStart.launch();
      for (int i = 0; i < 100 && !preferences.contains("driver_status"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      FrameLayout container = new FrameLayout(activity);
      container.setId(R.id.dialogsContainer);
      activity.setContentView(container);
      graph.dialogLauncher().showDialog(activity, activity.getSupportFragmentManager(), R.id.dialogsContainer);
      List<String> texts = awaitText(activity, "Ivan Petrov");
      assertTrue(texts.toString(), texts.contains("Ivan Petrov"));

      ValueAnimator.setDurationScale(0f);
      service = Robolectric.buildService(GpsPackService.class).create();
      texts = awaitText(activity, title);
      assertTrue("the socket had " + socket.messages, texts.contains(title));
      return texts;
    }
  }

  @After
  public void stopTheLocationService() {
    if (service != null) service.destroy();
    RuntimeEnvironment.getApplication().getSharedPreferences("suggest_prefs", Context.MODE_PRIVATE).edit().clear().commit();
  }

  private static List<String> awaitText(AppCompatActivity activity, String text) throws InterruptedException {
    List<String> texts = AppStart.texts(activity);
    for (int i = 0; i < 200 && !texts.contains(text); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      texts = AppStart.texts(activity);
    }
    return texts;
  }
}
