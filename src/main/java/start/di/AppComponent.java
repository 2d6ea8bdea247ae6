package start.di;

import analytics4.Tracker;

import app.broadcast.IntentReceiver;
import app.features4.FeatureFlags;
import app.intent.IntentLauncher;
import app.navigation.callbacks.ScreenNavigator;
import app.navigation.contract.NavigatorLauncher;

import navigation.ProfileRouter;

/**
 * What the application component gives ActivityInjectorImpl for StartActivity.
 */
public interface AppComponent {
  IntentReceiver getIntentReceiver();

  NavigatorLauncher getNavigatorLauncher();

  ProfileRouter getDriverProfilesRouter();

  ScreenNavigator getScreenNavigator();

  IntentLauncher getIntentLauncher();

  Tracker getTracker();

  FeatureFlags getFeatureFlags();
}
