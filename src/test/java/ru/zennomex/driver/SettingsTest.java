package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.issues.LogoutDependencies;
import app.settings.AppSettings;
import app.settings.model.SettingsItem;
import app.settings.model.SettingsSwitchModel;
import app.settings.model.SettingsThemeModel;
import app.settings4.ChangeParentModelHandler;
import app.settings4.SettingsViewModel;
import app.settings6.NavigatorEventsInteractor;
import di.ApplicationComponentImpl;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import navigation.YandexNavigationAppsManagerProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import permissions.CheckPermissionUseCase;
import permissions.IsOverlayPermissionGrantedUseCase;
import proxy.AudioManagerProxy;
import proxy.ResponseManagerProxy;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import settings3.ApplicationSettingStore;
import settings3.IntSettingStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  /**
   * The settings list (SettingsViewModel over the app's preferences) has its rows; switching one
   * off through the parent row's handler, as its switch does, stores the new value under the
   * setting's key, sends the settings and rebuilds the row off.
   */
  @Test
  public void switchingASettingStoresItAndSendsTheSettings() throws InterruptedException {
    Context context = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph = (ApplicationComponentImpl)
        ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
    AppSettings preferences = graph.createOrderStorage();
    AtomicInteger sends = new AtomicInteger();
    SettingsViewModel viewModel = new SettingsViewModel(
        new ApplicationSettingStore(preferences), new NavigatorEventsInteractor(), graph.tracker(),
        change -> lj.a_2.of(Completable.complete()), new ResponseManagerProxy(), graph.getSchedulerProvider(),
        () -> lj.o_2.of(Observable.never()), preferences, graph.featureFlags(),
        () -> {
          sends.incrementAndGet();
          return lj.a_2.of(Completable.complete());
        },
        graph.requestPermissionWithFlowUseCase(), graph.getSupportLog(), new YandexNavigationAppsManagerProxy(context),
        packageName -> false, new AudioManagerProxy(context),
        new LogoutDependencies(new app.data.Preferences() {
          @Override public lj.a_2 getSession() { return lj.a_2.of(Completable.complete()); }
          @Override public lj.w_2<Boolean> getFlagFlow() { return lj.w_2.of(io.reactivex.Single.just(false)); }
        }, () -> lj.a_2.of(Completable.complete())),
        new IsOverlayPermissionGrantedUseCase(context), new CheckPermissionUseCase(context), true,
        new IntSettingStore(preferences));
    // The view model subscribes to its changes on the io executor (one thread, in order): wait until it has.
    CountDownLatch subscribed = new CountDownLatch(1);
    graph.getSchedulerProvider().io().scheduleDirect(subscribed::countDown);
    assertTrue(subscribed.await(10, TimeUnit.SECONDS));
    ShadowLooper.idleMainLooper();

    List<ru.zennomex.driver.feature.settings.SettingsItem> switches = new ArrayList<>();
    boolean theme = false;
    for (SettingsItem row : viewModel.getSettingsItems().getValue()) {
      if (row instanceof SettingsSwitchModel) switches.add(((SettingsSwitchModel) row).getSettingsType());
      theme |= row instanceof SettingsThemeModel;
    }
    assertTrue(theme);
    assertTrue(switches.contains(ru.zennomex.driver.feature.settings.SettingsItem.VIBRATION));
    assertTrue(switches.contains(ru.zennomex.driver.feature.settings.SettingsItem.SOUND_NOTIFICATION));
    assertTrue(vibration(viewModel).getChecked().get());

    assertTrue(new ChangeParentModelHandler(viewModel)
        .invoke(false, ru.zennomex.driver.feature.settings.SettingsItem.VIBRATION));
    ShadowLooper.idleMainLooper();

    assertFalse(context.getSharedPreferences("common_preferences", Context.MODE_PRIVATE)
        .getBoolean("app_vibration", true));
    assertEquals(1, sends.get());
    assertFalse(vibration(viewModel).getChecked().get());
    assertEquals(Boolean.FALSE, viewModel.getVibrationState().getValue());
  }

  private static SettingsSwitchModel vibration(SettingsViewModel viewModel) {
    for (SettingsItem row : viewModel.getSettingsItems().getValue()) {
      if (row instanceof SettingsSwitchModel && ((SettingsSwitchModel) row).getSettingsType()
          == ru.zennomex.driver.feature.settings.SettingsItem.VIBRATION) {
        return (SettingsSwitchModel) row;
      }
    }
    throw new AssertionError("no vibration row");
  }
}
