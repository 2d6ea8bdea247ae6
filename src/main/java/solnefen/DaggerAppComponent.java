package solnefen;

import analytics.SplashScreenAnalyticsEventsInteractor;
import androidx.lifecycle.ViewModel;
import app.account.AccountComponent;
import app.di26.ComponentDependencies;
import app.viewmodel2.MapViewModelFactory;
import application.ApplicationDependencies;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;
import ru.zennomex.driver.splash.SplashActivity;
import splash.SplashViewModel;

/**
 * The splash's component, written as Dagger would generate it: the view model from the splash
 * dependencies, the application's and the account's, and SplashActivity's fields.
 */
public final class DaggerAppComponent implements SplashActivityInjector, ComponentDependencies {
  private final SplashDependencies splashDependencies;

  private final ApplicationDependencies applicationDependencies;

  private final AccountComponent accountComponent;

  public DaggerAppComponent(SplashDependencies splashDependencies,
      ApplicationDependencies applicationDependencies, AccountComponent accountComponent) {
    this.splashDependencies = splashDependencies;
    this.applicationDependencies = applicationDependencies;
    this.accountComponent = accountComponent;
  }

  private SplashViewModel splashViewModel() {
    return new SplashViewModel(
        Objects.requireNonNull(splashDependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method"),
        new SplashScreenAnalyticsEventsInteractor(applicationDependencies.getTracker()),
        accountComponent.getDependencies(),
        Objects.requireNonNull(splashDependencies.getSplashFeature(), "Cannot return null from a non-@Nullable component method"),
        applicationDependencies.getSupportLog(),
        Objects.requireNonNull(splashDependencies.getLocation(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SplashActivity target) {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels =
        Collections.singletonMap(SplashViewModel.class, this::splashViewModel);
    target.viewModelFactory = new MapViewModelFactory(viewModels);
    target.toAuthRouter = Objects.requireNonNull(splashDependencies.getTimer(),
        "Cannot return null from a non-@Nullable component method");
  }
}
