package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.player.cache.CacheDependencies;
import java.net.InetAddress;
import java.net.ServerSocket;
import ru.zennomex.driver.feature.stories.presentation.ui.FullscreenVideoActivity;
import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.di.serialization.WilhelmNavigator;
import androidx.fragment.app.FragmentManager;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.orders.screen.OrdersFragment;
import app.stories.StoriesFragment;
import di.ApplicationComponentImpl;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason;
import story.StoryModel;
import story.TriggerType;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

  /**
   * With pre-orders dispatch on, the pre-orders route (as the graph hands it to the dialogs screen) opens the stories
   * screen on the preorders_dispatch trigger: it loads that trigger's story from the V3 server, plays its pages and
   * closes after the last.
   */
  @Test
  public void preOrdersRouteOpensTheTriggersStory() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/stories/trigger/preorders_dispatch", "{\"story_id\":7,\"story_show_type\":\"optional\","
          + "\"pages\":[{\"page_id\":1,\"type\":\"image_background\",\"image_url\":\"" + server.url() + "/p.png\","
          + "\"background_color\":\"#FFFFFF\",\"duration\":5,\"title\":\"How pre-orders are dispatched\"},"
          + "{\"page_id\":2,\"type\":\"image_background\",\"image_url\":\"" + server.url() + "/q.png\","
          + "\"background_color\":\"#FFFFFF\",\"duration\":5,\"title\":\"Who gets them\"}]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> dispatch = flags.getPreordersDispatchEnabled();
      flags.getFeatures().put(dispatch.getName(), new Feature<>(dispatch.getName(), dispatch.getDescription(), false,
          dispatch.getOwner(), true, dispatch.isOldToggle()));
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      FrameLayout container = new FrameLayout(activity);
      container.setId(R.id.dialogsContainer);
      activity.setContentView(container);

      // The screen closes itself once its story has played: keep it as it is added.
      List<Fragment> added = new ArrayList<>();
      List<String> tags = new ArrayList<>();
      activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
          added.add(f);
          tags.add(f.getTag());
        }
      }, false);

      graph.authRouter().showSmsScreen(activity, activity.getSupportFragmentManager(), R.id.dialogsContainer);
      ShadowLooper.idleMainLooper();

      assertEquals(1, added.size());
      Fragment sheet = added.get(0);
      assertEquals(OrdersFragment.Companion.getTAG(), tags.get(0));
      StoriesFragment stories = (StoriesFragment) sheet;
      // The story plays through its pages' timers and the screen closes after its last page.
      for (int i = 0; i < 100 && sheet.isAdded(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(1, server.requestsTo("stories/trigger/preorders_dispatch").size());
      List<StoryModel> loaded = stories.viewModel.getStories();
      assertEquals("the server had " + server.requests, 1, loaded.size());
      assertEquals(7L, loaded.get(0).getId());
      assertEquals(2, loaded.get(0).getPages().size());
      assertEquals(loaded.get(0), stories.viewModel.getCurrentStory());
      assertEquals(StoryCloseReason.TIMER, stories.viewModel.getStoriesAnalyticsHelper().getCloseReason());
      assertFalse(sheet.isAdded());
    }
  }

  /**
   * A story trigger (the graph's use case, as the active order's story view model is handed it) loads the trigger's
   * story from the V3 server and, once its first page's image is loaded, keeps it as the story to show (CapturedArgMapper
   * 7 gets the image loader's pair).
   */
  @Test
  public void storyTriggerLoadsItsStoryOnceTheImageIsLoaded() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/stories/trigger/what_is_the_code", "{\"story_id\":5,\"story_show_type\":\"optional\","
          + "\"pages\":[{\"page_id\":1,\"type\":\"image_background\",\"image_url\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAf"
          + "FcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\",\"background_color\":\"#FFFFFF\",\"duration\":5,"
          + "\"title\":\"Where the code is\"}]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      TestObserver<Void> shown = graph.triggerShowStoryUseCase().showStory(TriggerType.WHAT_IS_THE_CODE).test();
      for (int i = 0; i < 100 && shown.completions() == 0 && shown.errorCount() == 0; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      shown.assertNoErrors().assertComplete();
      assertEquals(1, server.requestsTo("stories/trigger/what_is_the_code").size());
    }
  }

  /**
   * The main screen's stories link (its open_stories extra, as WilhelmNavigator.openOnboarding sends it) has the
   * screen's presenter load the driver's stories from the V3 server (once the first page's image is loaded) and show
   * them in the stories screen over the main screen, the page's icon row with its description.
   */
  @Test
  public void mainScreenStoriesLinkShowsTheDriversStories() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
          .answer("/3.0/feature/settings", "[]")
          .answer("/3.0/stories", "{\"stories\":[{\"story_id\":9,\"story_show_type\":\"optional\",\"pages\":[{\"page_id\":1,"
              + "\"type\":\"image_background\",\"image_url\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAf"
              + "FcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\",\"background_color\":\"#FFFFFF\",\"duration\":5,"
              + "\"title\":\"New tariffs\",\"content_list\":{\"type\":\"icon\",\"items\":[{\"title\":\"Night rate\","
              + "\"subtitle\":\"From midnight to six\",\"icon\":{"
              + "\"background_color\":\"#1E88E5\",\"url\":\"\"}}]}}]}]}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token")
          .putString("device_id", "5f3a9c").commit();
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity main = (FragmentActivity) AppStart.launch();

      // The stories screen may come as the new screen starts, and closes itself once its story has played: keep it and
      // its view as they are added.
      List<Fragment> added = new ArrayList<>();
      List<View> storiesViews = new ArrayList<>();
      FragmentManager.FragmentLifecycleCallbacks storiesScreen = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
          if ("stories_screen".equals(f.getTag())) added.add(f);
        }
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
          if ("stories_screen".equals(f.getTag())) storiesViews.add(v);
        }
      };
      app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle state) {
          ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(storiesScreen, false);
        }
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
      });
      new WilhelmNavigator().openOnboarding(main, null);
      AppStart.follow(shadowOf(app).getNextStartedActivity());
      for (int i = 0; i < 400 && added.isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }

      assertEquals(1, added.size());
      Fragment stories = added.get(0);
      assertTrue(stories instanceof StoriesFragment);
      List<StoryModel> shown = ((StoriesFragment) stories).viewModel.getStories();
      assertEquals(1, shown.size());
      assertEquals(9L, shown.get(0).getId());
      assertEquals("GET /3.0/stories ", server.requestsTo("/3.0/stories").get(0));
      // Its page shows its icon row with the row's description.
      assertTrue(AppStart.texts(storiesViews.get(0)).containsAll(List.of("Night rate", "From midnight to six")));
    }
  }

  /**
   * A story's video opened full screen (the intent its page's fullscreen button starts) plays in FullscreenVideoActivity
   * through the stories' video cache (the graph's CacheDependencies, read from its registry as the stories screen
   * reads them); the video here never answers, so the screen shows its progress.
   */
  @Test
  public void storyVideoOpensFullScreen() throws Exception {
    try (LocalServer server = new LocalServer(); ServerSocket video = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      Intent fullScreen = new Intent(app, FullscreenVideoActivity.class)
          .putExtra("EXTRA_VIDEO_PATH", "http://127.0.0.1:" + video.getLocalPort() + "/v.mp4")
          .putExtra("EXTRA_VIDEO_IS_PAUSE", false).putExtra("EXTRA_VIDEO_SEEK_POSITION", 0);

      FullscreenVideoActivity screen = Robolectric.buildActivity(FullscreenVideoActivity.class, fullScreen).setup().get();
      ShadowLooper.idleMainLooper();

      CacheDependencies stories = ((HasComponentDependencies<?>) app).getComponentRegistry()
          .get(CacheDependencies.class, () -> { throw new AssertionError("the graph registers the stories' dependencies"); });
      assertSame(stories.getCache(), screen.videoWithControlView.getCache());
      assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
      assertFalse(screen.isFinishing());
    }
  }
}
