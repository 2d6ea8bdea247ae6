package ru.zennomex.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.dashboard.menu.DashboardMenuFragment;
import dashboard2.DashboardFragment;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class DashboardMenuTest {

  /**
   * The dashboard's launcher, as the graph hands it to the dialogs screen (its dashboard route), opens the dashboard
   * sheet, which hosts the menu, which shows the dashboard, injected from the graph.
   */
  @Test
  public void dashboardLauncherOpensTheMenuWithTheDashboard() {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    container.setId(R.id.dialogsContainer);
    activity.setContentView(container);

    graph.dialogLauncher().showDialog(activity, activity.getSupportFragmentManager(), R.id.dialogsContainer);
    ShadowLooper.idleMainLooper();

    Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("8d24e2c0-1ccc-4584-bea4-b754d02b1a22");
    Fragment menu = sheet.getChildFragmentManager().findFragmentByTag(DashboardMenuFragment.class.getSimpleName());
    assertTrue(menu instanceof DashboardMenuFragment);
    DashboardFragment dashboard =
        (DashboardFragment) menu.getChildFragmentManager().findFragmentById(R.id.dashboardFragmentContainer);
    // Injected by the dashboard's component over the graph's dependencies, with the menu as its host.
    assertSame(menu, dashboard.getCallbacks());
    assertSame(graph.parentComponent.getFeatureFlags(), dashboard.features);
    assertNotNull(dashboard.viewModelFactory);
  }
}
