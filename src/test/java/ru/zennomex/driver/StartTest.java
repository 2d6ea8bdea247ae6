package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.MainApplication;
import android.content.Context;
import org.junit.Test;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;
import ru.zennomex.driver.splash.SplashActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  /** The manifest's application starts and builds its graph in the main process. */
  @Test
  public void applicationFromManifestBuildsItsGraph() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    assertEquals(ZennoMexDriver.class, app.getClass());
    assertTrue(app.isReady());
    assertSame(app, MainApplication.getInstance());
    assertSame(app, MainApplication.getLegacyComponent().context.getApplicationContext());
  }

  /** A new user has no session: the launcher sends them to sign in. */
  @Test
  public void launcherRoutesNewUserToAuthScreen() throws Exception {
    assertEquals(AuthActivity.class, AppStart.launch().getClass());
  }

  /** A driver who signed in before: the launcher hands over to the splash, which stays while the server is out of reach. */
  @Test
  public void launcherSendsStoredAccountToSplash() throws Exception {
    System.setProperty("server.url", "http://127.0.0.1:9");
    RuntimeEnvironment.getApplication().getSharedPreferences("common_preferences", Context.MODE_PRIVATE)
        .edit().putString("auth_token", "token").commit();
    assertEquals(SplashActivity.class, AppStart.launch().getClass());
  }
}
