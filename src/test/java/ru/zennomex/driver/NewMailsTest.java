package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import app.driver.view.DriverViewModel;
import app.driver.view.RobotStatusPresenter;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

@RunWith(RobolectricTestRunner.class)
public class NewMailsTest {

  /**
   * The driver session's read of the new mails (getnewmail, as a mail push asks for it) reaches the main screen: its
   * robot status presenter's new messages' count is the server's, where it was the count stored before, and the
   * screen's counter shows it.
   */
  @Test
  public void newMailsCountFromTheServerReachesTheMainScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "getnewmail", "{\"count\":1}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
          .putString("device_id", "5f3a9c").putInt("new_email_count", 1).commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
      WilhelmActivity screen = (WilhelmActivity) AppStart.launch();
      RobotStatusPresenter presenter =
          new ViewModelProvider(screen, screen.viewModelFactory).get(DriverViewModel.class).getPresenter();
      assertEquals(1, (int) presenter.newMessagesObserver.getBalanceProblemCount().blockingFirst());

      server.answer(api + "getnewmail", "{\"count\":3}");
      graph.getDriverSessionManager().updateMail();
      for (int i = 0; i < 100 && presenter.newMessagesObserver.getBalanceProblemCount().blockingFirst() != 3; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        // A poll of the start, answered before the count changed, may land after this read: the count is read again.
        if (i % 20 == 19) graph.getDriverSessionManager().updateMail();
      }
      assertEquals(3, (int) presenter.newMessagesObserver.getBalanceProblemCount().blockingFirst());
      // The main screen's counter shows it.
      for (int i = 0; i < 100 && !AppStart.texts(screen).contains("New mail: 3"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("New mail: 3"));
    }
  }
}
