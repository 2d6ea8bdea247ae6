package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.settings.model.SettingsNavigatorModel;
import di.ApplicationComponentImpl;
import driver.session.BannerHost;
import java.util.Collections;
import kotlin.Unit;
import navigation.YandexNavigationAppsManagerProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ui.binding.SettingsNavigatorItemBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsNavigatorRowTest {

  /**
   * The settings' navigator row (settings_item_navigator, bound by the settings module's binder) counts the Yandex
   * routes left today: one route stored an hour ago, as YandexRedirectTracker stores them, leaves 4 of 5.
   */
  @Test
  public void navigatorRowCountsTheYandexRoutesLeft() {
    Context context = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph = (ApplicationComponentImpl)
        ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
    BannerHost navigatorApps = graph.createLocationSync();
    navigatorApps.getRedirectStorage().getPreferences().putObject("yandex_navigator_redirect_timestamp_list",
        Collections.singletonList(System.currentTimeMillis() - 3_600_000L), true);

    LifecycleOwner owner = new LifecycleOwner() {
      final LifecycleRegistry registry = new LifecycleRegistry(this);
      @Override public Lifecycle getLifecycle() { return registry; }
    };
    ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
    SettingsNavigatorItemBinding row = DataBindingUtil.bind(LayoutInflater.from(context)
        .inflate(R.layout.settings_item_navigator, new FrameLayout(context), false));
    row.setLifecycleOwner(owner);
    row.setSettingsItem(new SettingsNavigatorModel(graph.createOrderStorage(), packageName -> false,
        item -> Unit.INSTANCE, new YandexNavigationAppsManagerProxy(context)));
    row.executePendingBindings();
    ShadowLooper.idleMainLooper();
    row.executePendingBindings();

    assertEquals(context.getResources().getQuantityString(R.plurals.settings_navigator_counter_hint, 4, 4, 5),
        row.analytics.getText().toString());
  }
}
