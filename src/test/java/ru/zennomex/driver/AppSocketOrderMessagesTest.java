package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.session.data.LogoutUseCase;
import di.ApplicationComponentImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.stories.StoriesFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import photocheck.repository.PhotoCheckActionRepository;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.screen.driverProfile.DriverProfilesActivity;
import ru.zennomex.driver.screen.order.accepted.client_tracking_coordinates.DriveUpToClientActivity;

/**
 * The active order's messages on the app socket (jobs 8, 17): the location service's socket router hands the client's
 * came-out, the client's tracking, a photo check and a photo check's result to their handlers; and its stories' two
 * (jobs 16, 29).
 */
@RunWith(RobolectricTestRunner.class)
public class AppSocketOrderMessagesTest {
  private ServiceController<GpsPackService> service;

  /** The client came out (cameOut): the came-out notice is posted for an order that is not open. */
  @Test
  public void cameOutPostsTheCameOutNotice() throws Exception {
    String cameOut = frame("cameOut", "{\"idhash\":\"ord7\"}");
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? cameOut : "{}")) {
      Application app = startService();
      NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      await(() -> titles(notifications).contains("Client came out"), socket);
    }
  }

  /**
   * The client shares their location (trackingClient): the drive-up screen opens for a message with both flags on, not
   * for one older than the last of the same order (sent once the first has opened the screen, before another order's).
   */
  @Test
  public void trackingClientOpensTheDriveUpScreenUnlessTheMessageIsOlder() throws Exception {
    CountDownLatch firstOpened = new CountDownLatch(1);
    UnaryOperator<String> answer = text -> {
      if (text.contains("\"offerOrder\"")) return tracking("ordA", 200);
      if (!text.contains("\"notifyOrderChangeV2\"") && !text.contains("\"sendAppTrace\"")) return "{}";
      try {
        firstOpened.await(10, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      return text.contains("\"sendAppTrace\"") ? tracking("ordB", 300) : tracking("ordA", 100);
    };
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, answer)) {
      Application app = startService();
      List<String> opened = new ArrayList<>();
      await(() -> {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
          if (DriveUpToClientActivity.class.getName().equals(next.getComponent().getClassName())) {
            opened.add(next.getStringExtra("order_id"));
            firstOpened.countDown();
          }
        }
        return opened.contains("ordB");
      }, socket);
      assertEquals(List.of("ordA", "ordB"), opened);
    }
  }

  /** A photo check's result (photoCheckResult) is confirmed at the server with the check's id. */
  @Test
  public void photoCheckResultIsConfirmedAtTheServer() throws Exception {
    String result = frame("photoCheckResult",
        "{\"id\":\"chk3\",\"status\":\"success\",\"message\":\"Photos accepted\",\"url\":\"\"}");
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? result : "{}")) {
      startService();
      await(() -> !server.requestsTo("socket_message/confirm").isEmpty(), socket);
      String confirm = server.requestsTo("socket_message/confirm").get(0);
      assertTrue(confirm, confirm.contains("\"photoCheckResult\"") && confirm.contains("\"chk3\""));
    }
  }

  /** A dropped app socket connects again with the driver's token stored since (a new sign-in), not the one it first had. */
  @Test
  public void aDroppedSocketReconnectsWithTheTokenStoredSince() throws Exception {
    AtomicBoolean dropped = new AtomicBoolean();
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> {
          if (text.contains("\"offerOrder\"") && dropped.compareAndSet(false, true)) throw new IllegalStateException("dropped");
          return "{}";
        })) {
      Application app = startService();
      await(dropped::get, socket);
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token-2").commit();
      BooleanSupplier reconnected = () -> new ArrayList<>(socket.heads).stream()
          .anyMatch(head -> head.contains("type=driver") && head.contains("CM-Auth-Token: token-2\r\n"));
      for (int i = 0; i < 400 && !reconnected.getAsBoolean(); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
      }
      assertTrue(String.valueOf(socket.heads), reconnected.getAsBoolean());
    }
  }

  /**
   * A photo check (urgentPhotoCheck, with the photo moderation status info on) becomes the main screen's current photo
   * check action until its deadline, when it is dropped.
   */
  @Test
  public void photoCheckIsTheCurrentActionUntilItsDeadline() throws Exception {
    long deadline = System.currentTimeMillis() / 1000 + 5;
    String check = frame("urgentPhotoCheck", "{\"id\":\"pc1\",\"title\":\"Photo check\",\"description\":\"d\","
        + "\"alert_title\":\"a\",\"alert_description\":\"b\",\"type\":\"urgent\",\"timestamp\":" + deadline + "}");
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? check : "{}")) {
      ApplicationComponentImpl graph = (ApplicationComponentImpl)
          ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> statusInfo = flags.getPhotomoderationStatusInfoEnabled();
      flags.getFeatures().put(statusInfo.getName(), new Feature<>(statusInfo.getName(), statusInfo.getDescription(), false,
          statusInfo.getOwner(), true, statusInfo.isOldToggle()));
      flags.setEnabled(true);
      PhotoCheckActionRepository actions = ((LogoutUseCase) graph.getLocation()).getPhotoCheckActionRepository();
      startService();
      await(() -> actions.clickEvents().blockingFirst().value != null, socket);
      assertEquals("pc1", ((PhotoCheckActionModel) actions.clickEvents().blockingFirst().value).getId());
      await(() -> actions.clickEvents().blockingFirst().value == null, socket);
    }
  }

  /** The driver has stories to see (needShowStories): the main screen is opened on its stories' route. */
  @Test
  public void needShowStoriesOpensTheMainScreenOnTheStories() throws Exception {
    String need = frame("needShowStories", "{}");
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? need : "{}")) {
      Application app = startService();
      List<Intent> opened = new ArrayList<>();
      await(() -> {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(next);
        return !opened.isEmpty();
      }, socket);
      assertEquals(WilhelmActivity.class.getName(), opened.get(0).getComponent().getClassName());
      assertTrue(opened.get(0).getBooleanExtra("open_stories", false));
    }
  }

  /** A story to show (triggerStoryShow) opens in the stories screen over the screen in front (the profiles screen). */
  @Test
  public void triggerStoryShowShowsTheStoryOverTheScreenInFront() throws Exception {
    String show = frame("triggerStoryShow", "{\"story_id\":12,\"story_show_type\":\"optional\",\"pages\":[{\"page_id\":1,"
        + "\"type\":\"image_background\",\"image_url\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAf"
        + "FcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\",\"background_color\":\"#FFFFFF\",\"duration\":5,"
        + "\"title\":\"Airport rules\"}]}");
    String api = "/taxiserv/api/driver/v2/";
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}")
            .answer(api + "getDriverProfiles", "{\"profiles\":[{\"id\":\"1\",\"full_name\":\"Ivan Petrov\",\"cars\":[]},"
                + "{\"id\":\"2\",\"full_name\":\"Ivan Sidorov\",\"cars\":[]}]}")
            .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? show : "{}")) {
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph = (ApplicationComponentImpl)
          ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      FragmentActivity screen = (FragmentActivity) AppStart.launch();
      assertEquals(DriverProfilesActivity.class, screen.getClass());
      // The stories screen closes itself once its story has played: keep it as it is added.
      List<Fragment> added = new ArrayList<>();
      screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, android.view.View v, android.os.Bundle state) {
          if ("stories_screen".equals(f.getTag())) added.add(f);
        }
      }, false);
      startService();
      await(() -> !added.isEmpty(), socket);
      assertEquals(12L, ((StoriesFragment) added.get(0)).viewModel.getStories().get(0).getId());
    }
  }

  @After
  public void stopTheLocationService() {
    if (service != null) service.destroy();
  }

  /** Starts the location service, whose socket router subscribes on the app socket, with a stored token. */
  private Application startService() {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    ValueAnimator.setDurationScale(0f);
    service = Robolectric.buildService(GpsPackService.class).create();
    return app;
  }

  private static void await(BooleanSupplier done, GeoSocket socket) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      ShadowLooper.idleMainLooper();
      if (done.getAsBoolean()) return;
      Thread.sleep(50);
    }
    throw new AssertionError("not seen; the socket had " + socket.messages);
  }

  private static List<String> titles(NotificationManager notifications) {
    List<String> titles = new ArrayList<>();
    for (Notification notification : shadowOf(notifications).getAllNotifications()) {
      titles.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }
    return titles;
  }

  private static String tracking(String order, long time) {
    return frame("trackingClient", "{\"id_order\":\"" + order + "\",\"latitude\":55.7,\"longitude\":37.6,"
        + "\"is_enabled\":true,\"is_geo_streaming_enabled\":true,\"time\":" + time + "}");
  }

  private static String frame(String action, String data) {
    return "{\"message_type\":\"notification\",\"request\":\"r1\",\"action\":\"" + action + "\",\"message\":{\"data\":"
        + data + "}}";
  }
}
