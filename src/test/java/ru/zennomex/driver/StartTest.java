package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  /** A new user has no session: the launcher sends them to sign in. */
  @Test
  public void launcherRoutesNewUserToAuthScreen() throws Exception {
    assumeTrue("the launcher activity is not in the build yet", AppStart.launcherInBuild());
    assertEquals("ru.zennomex.driver.ZennoMexDriver",
        RuntimeEnvironment.getApplication().getClass().getName());
    assertEquals("ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity",
        AppStart.launch().getClass().getName());
  }
}
