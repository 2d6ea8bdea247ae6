package ru.zennomex.driver.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.zennomex.driver.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  /** The session check can't reach the server: the splash says so and offers a retry. */
  @Test
  public void unreachableServerShowsInternetProblemAndRetry() throws Exception {
    System.setProperty("server.url", "http://127.0.0.1:9");
    SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    TextView message = activity.findViewById(R.id.message);
    String expected = activity.getString(R.string.internet_problem);
    for (int i = 0; i < 100 && !expected.contentEquals(message.getText()); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }
    assertEquals(expected, message.getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.retryButton).getVisibility());
  }
}
