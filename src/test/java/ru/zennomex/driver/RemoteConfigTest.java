package ru.zennomex.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.App;
import app.background.RemoteConfig;
import app.inject2.ActionLogger;
import configstore.ConfigValueStore;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

  /**
   * The app's config reads the remote config first: its activated Logs_Level (2, verbose) turns verbose logging on;
   * with nothing activated the default (support) level stays.
   */
  @Test
  public void logLevelFollowsTheRemoteConfig() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    RemoteConfig remote = ((ApplicationInfrastructureInitializerImpl) app.getInfrastructureInitializer()).remoteConfig;
    assertFalse(ActionLogger.isVerboseEnabled());
    remote.valueStore.activatedCache.container = new ConfigValueStore.Container(new JSONObject().put("Logs_Level", "2"));
    assertTrue(ActionLogger.isVerboseEnabled());
  }
}
