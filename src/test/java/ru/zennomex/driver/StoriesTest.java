package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.orders.screen.OrdersFragment;
import app.stories.StoriesFragment;
import di.ApplicationComponentImpl;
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
}
