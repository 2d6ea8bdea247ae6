package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import di.ApplicationComponentImpl;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import app.dialogs2.DialogsNavigator;
import app.session.data.LogoutUseCase;
import photocheck.ui.PhotoModerationHostFragment;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.CheckType;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoControlTest {

  /**
   * The photo control (job 17), opened on the main screen the way the dialogs open it (the graph's photo moderation
   * router), loads the driver's check groups from the driver server with the driver's token and shows the photo
   * control's subtitle and its counter of photos taken.
   */
  @Test
  public void photoControlShowsTheServersCheckGroups() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "photo-control/groups", "{\"groups\":[{\"type\":\"REGULAR_CONTROL\",\"check_status\":\"INITIAL\","
              + "\"subtitle\":\"Due by Friday\",\"has_deadline\":false,\"photos\":[{\"type\":\"front\",\"title\":\"Front\"},"
              + "{\"type\":\"back\",\"title\":\"Back\"}]}]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      graph.photoModerationV2Router().openPhotoModeration(android.R.id.content, screen.getSupportFragmentManager());
      ShadowLooper.idleMainLooper();
      List<String> texts = AppStart.texts(screen);
      for (int i = 0; i < 100 && !texts.contains("0/2"); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        texts = AppStart.texts(screen);
      }

      assertTrue(screen.getSupportFragmentManager().findFragmentByTag("PHOTO_CONTROL_BOTTOM_SHEET")
          instanceof PhotoModerationHostFragment);
      List<String> requests = server.requestsTo("photo-control/groups");
      assertEquals(1, requests.size());
      assertTrue(requests.get(0), requests.get(0).startsWith("GET "));
      assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Due by Friday", "0/2")));
    }
  }

  /**
   * The /fentenor/ app link goes through the start's session check to the main screen, whose presenter hands it to the
   * dialogs menu, which opens the photo control with the server's check groups.
   */
  @Test
  public void photoControlLinkOpensThePhotoControlOnTheMainScreen() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "photo-control/groups", "{\"groups\":[{\"type\":\"REGULAR_CONTROL\",\"check_status\":\"INITIAL\","
              + "\"subtitle\":\"Due by Friday\",\"has_deadline\":false,\"photos\":[{\"type\":\"front\",\"title\":\"Front\"}]}]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.follow(
          new Intent(Intent.ACTION_VIEW, Uri.parse("https://taxi-service.example/driver/app/fentenor/")));
      assertEquals(WilhelmActivity.class, screen.getClass());
      assertPhotoControlShown(screen);
    }
  }

  /**
   * A photo check the app socket announced (the graph's photo check actions, where its handler saves one) makes the main
   * screen show the need-photo-control sheet with the check's alert, which loads the driver's photo control from the
   * V3 server as it shows (job 17).
   */
  @Test
  public void photoCheckShowsTheNeedPhotoControlSheetWhichLoadsThePhotoControl() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/photo-control", "{\"photos_uploaded\":false,\"message\":\"Upload the photos\"}");
      FragmentActivity screen = AppStart.signedInMainScreen(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      ApplicationComponentImpl graph = AppStart.graph();

      ((LogoutUseCase) graph.getLocation()).getPhotoCheckActionRepository().save(new PhotoCheckActionModel("pc1",
          "Photo control needed", "Photo control", "Take the photos by Friday", CheckType.URGENT,
          System.currentTimeMillis() / 1000 + 3600));
      Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
      for (int i = 0; i < 100 && server.requestsTo("3.0/photo-control").isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }

      assertTrue(dialogs.getChildFragmentManager().findFragmentByTag("NEED_PHOTO_CONTROL_BOTTOM_SHEET")
          instanceof fentenor.NeedFenteNorFragment);
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Photo control needed"));
      assertEquals(1, server.requestsTo("3.0/photo-control").size());
    }
  }

  /**
   * The main screen's status strip (jobs 17, 23) shows a photo check of the graph's photo check actions by its title; a
   * press on it opens the photo control link, which the main screen routes to the dialogs menu's photo control.
   */
  @Test
  public void photoCheckShowsInTheStatusStripWhosePressOpensThePhotoControl() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/photo-control", "{\"photos_uploaded\":false,\"message\":\"Upload the photos\"}")
          .answer("/taxiserv/api/driver/v2/photo-control/groups", "{\"groups\":[{\"type\":\"REGULAR_CONTROL\","
              + "\"check_status\":\"INITIAL\",\"subtitle\":\"Due by Friday\",\"has_deadline\":false,"
              + "\"photos\":[{\"type\":\"front\",\"title\":\"Front\"}]}]}");
      FragmentActivity screen = AppStart.signedInMainScreen(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      ((LogoutUseCase) AppStart.graph().getLocation()).getPhotoCheckActionRepository().save(new PhotoCheckActionModel("pc1",
          "Photo control needed", "Car photos due at 18:00", "Take the photos by 18:00", CheckType.URGENT,
          System.currentTimeMillis() / 1000 + 3600));
      ViewGroup strip = screen.findViewById(R.id.statusInfoLayout);
      for (int i = 0; i < 100 && (strip == null || !AppStart.texts(strip).contains("Car photos due at 18:00")); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        strip = screen.findViewById(R.id.statusInfoLayout);
      }
      assertTrue(String.valueOf(AppStart.texts(screen)), strip != null
          && AppStart.texts(strip).contains("Car photos due at 18:00"));

      strip.getChildAt(strip.getChildCount() - 1).performClick();
      screen = (FragmentActivity) AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
      assertPhotoControlShown(screen);
    }
  }

  /** The main screen's dialogs menu shows the photo control with the server's one check group, of one photo. */
  private static void assertPhotoControlShown(FragmentActivity screen) throws InterruptedException {
    Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
    List<String> texts = AppStart.texts(screen);
    for (int i = 0; i < 100 && !texts.contains("0/1"); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      texts = AppStart.texts(screen);
    }

    assertTrue(dialogs.getChildFragmentManager().findFragmentByTag("PHOTO_CONTROL_BOTTOM_SHEET")
        instanceof PhotoModerationHostFragment);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Due by Friday", "0/1")));
  }
}
