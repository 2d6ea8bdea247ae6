package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import di.ApplicationComponentImpl;
import io.reactivex.disposables.Disposable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {

  /**
   * A rider's chat message push reads the unread counters from the server again, so the rider chat's count that the
   * active order's chat button observes becomes the server's new one.
   */
  @Test
  public void riderChatPushReloadsTheRiderChatsUnreadCount() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/notifications/counters", counters(0));
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      List<Integer> counts = new CopyOnWriteArrayList<>();
      Disposable observing = graph.getCarRepository().getUnreadMessagesCount().subscribe(counts::add);
      waitFor(() -> counts.contains(0));

      server.answer("/3.0/notifications/counters", counters(3));
      Robolectric.buildService(CMFirebaseMessagingService.class).create().get().onMessageReceived(
          new RemoteMessage.Builder("driver@fcm.googleapis.com").setMessageId("m2").addData("is_zennomex", "true")
              .addData("type", "rider_chat_message").addData("order_id", "42").addData("title", "Rider")
              .addData("body", "I am at the door").build());
      waitFor(() -> counts.contains(3));
      observing.dispose();

      assertEquals(List.of(0, 3), counts);
    }
  }

  private static String counters(int riderChatUnread) {
    return "{\"client_chat\":{\"unread_count\":" + riderChatUnread + "},\"support\":{\"unread_count\":1}}";
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }
}
