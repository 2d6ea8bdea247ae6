package ru.zennomex.driver.service.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

  /** The app's own push for a signed-in driver, as FCM hands it to the service, shows the notification it carries. */
  @Test
  public void appPushShowsItsNotification() {
    System.setProperty("server.url", "http://127.0.0.1:9");
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    CMFirebaseMessagingService service = Robolectric.buildService(CMFirebaseMessagingService.class).create().get();

    service.onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com").setMessageId("m1")
        .addData("is_zennomex", "true").addData("type", "balance")
        .addData("title", "Balance topped up").addData("message", "500 added").build());

    List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("Balance topped up", shadowOf(shown.get(0)).getContentTitle().toString());
    assertEquals("500 added", shadowOf(shown.get(0)).getContentText().toString());
  }

  /** A personal goal's push (the bonus received) marks the goal's header shown in the personal goals' read map. */
  @Test
  public void personalGoalPushMarksItsHeaderShown() throws Exception {
    System.setProperty("server.url", "http://127.0.0.1:9");
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
    prefs.edit().putString("auth_token", "token").commit();
    CMFirebaseMessagingService service = Robolectric.buildService(CMFirebaseMessagingService.class).create().get();

    service.onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com").setMessageId("m2")
        .addData("is_zennomex", "true").addData("type", "personal_goal").addData("driver_uuid", "d1")
        .addData("payload", "{\"personal_goal_uuid\":\"goal-7\"}").addData("title", "Bonus").addData("message", "Goal reached")
        .build());

    for (int i = 0; i < 100 && !prefs.getString("PERSONAL_GOALS_READ_MAP", "").contains("goal-7"); i++) {
      Thread.sleep(50);
    }
    assertTrue(String.valueOf(prefs.getAll()), prefs.getString("PERSONAL_GOALS_READ_MAP", "").contains("goal-7"));
  }
}
