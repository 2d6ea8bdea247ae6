package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dalvelix.UsefulInformationAdapter;
import app.player.cache.CacheDependencies;
import app.statusinfo.StatusInfoFragment;
import app.statusinfo.StatusInfoNavigator;
import app.statusinfo2.StatusInfoTopErrorFragment;
import app.dalvelix.UsefulInformationModel;
import app.dalvelix.UsefulInformationNavigator;
import app.features.Feature;
import app.features4.FeatureFlags;
import di.ApplicationComponentImpl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class UsefulInformationTest {

  /**
   * The useful information sheet, opened on the main screen the way its dialogs open it (UsefulInformationNavigator),
   * lists the documents: the freight contract when the order allows it, the self-employed page only for a
   * self-employed driver.
   */
  @Test
  public void usefulInformationSheetListsTheDocuments() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      // The remote toggles have the freight contract's new entry points on.
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> freightFlag = flags.getFreightContractEntryPointsV2Enabled();
      flags.getFeatures().put(freightFlag.getName(), new Feature<>(freightFlag.getName(), freightFlag.getDescription(), false,
          freightFlag.getOwner(), true, freightFlag.isOldToggle()));
      // The driver has granted the location that the main screen's map asks for.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      FragmentActivity screen = (FragmentActivity) AppStart.launch();

      new UsefulInformationNavigator().showDialog(screen, screen.getSupportFragmentManager(), android.R.id.content, true);
      ShadowLooper.idleMainLooper();

      assertTrue(AppStart.texts(screen).contains("Useful information"));
      RecyclerView list = screen.findViewById(R.id.usefulInformationList);
      List<String> rows = new ArrayList<>();
      for (UsefulInformationModel row : ((UsefulInformationAdapter) list.getAdapter()).getItems()) {
        rows.add(row.getTitle());
      }
      assertEquals(Arrays.asList("Training", "Offer agreement", "Freight contract", "Privacy", "Penalties", "Offices"), rows);
    }
  }

  /**
   * The status info screens open on the main screen: its status info router shows the top error panel
   * (StatusInfoTopErrorFragment), and the status list (StatusInfoFragment, through StatusInfoNavigator) shows the soft
   * update once the stories' update event has announced one for the installed version, and none before.
   */
  @Test
  public void statusInfoShowsTheAnnouncedSoftUpdate() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = AppStart.signedInMainScreen(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      ApplicationComponentImpl graph = AppStart.graph();

      graph.getStatusInfoRouter().show(screen, screen.getSupportFragmentManager(), R.id.dialogContainer);
      ShadowLooper.idleMainLooper();
      assertTrue(screen.getSupportFragmentManager().findFragmentByTag(StatusInfoTopErrorFragment.Companion.getTAG()).isResumed());

      new StatusInfoNavigator().show(screen, R.id.dialogContainer);
      ShadowLooper.idleMainLooper();
      assertTrue(screen.getSupportFragmentManager().findFragmentByTag(StatusInfoFragment.Companion.getTAG()).isResumed());
      String softUpdate = screen.getString(R.string.status_info_message_soft_update);
      assertFalse(AppStart.texts(screen).contains(softUpdate));
      ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getComponentRegistry().get(CacheDependencies.class, () -> {
        throw new AssertionError("the graph registers the stories' dependencies");
      }).getPreloadManager().onUpdateEvent(527);
      ShadowLooper.idleMainLooper();
      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains(softUpdate));
    }
  }

  /** A blocking by motivation that ends at half past midnight shows in the status list with its end as 00:30. */
  @Test
  public void motivationBlockingShowsItsEndAfterMidnightAs00() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = AppStart.signedInMainScreen(server, "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      new StatusInfoNavigator().show(screen, R.id.dialogContainer);
      ShadowLooper.idleMainLooper();
      Calendar end = Calendar.getInstance();
      end.add(Calendar.DAY_OF_MONTH, 1);
      end.set(Calendar.HOUR_OF_DAY, 0);
      end.set(Calendar.MINUTE, 30);

      AppStart.graph().getBlockingTimer().setBlockedUntil(end.getTimeInMillis());
      String message = screen.getString(R.string.status_info_message_blocking_by_motivation, "00:30");
      for (int i = 0; i < 100 && !AppStart.texts(screen).contains(message); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }

      assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains(message));
    }
  }
}
