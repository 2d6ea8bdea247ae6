package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import app.driver.profile2.ApiData;
import com.google.gson.Gson;
import org.junit.Test;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;
import ru.zennomex.driver.splash.SplashActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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

  /** A server answer whose code tells of an expired token (300) opens the start screen with the server's message. */
  @Test
  public void expiredTokenAnswerOpensTheStartWithTheServersMessage() {
    System.setProperty("server.url", "http://127.0.0.1:9");
    ApiData body = new Gson().fromJson("{\"code\":\"300\",\"text\":\"Session expired\"}", ApiData.class);
    AppStart.graph().getResponseManager().handleExpiredToken(body);
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("Session expired", next.getBundleExtra("EXTRA_DESTINATION_ARGS").getString("CM_EXTRA_ERROR_MSG"));
  }
}
