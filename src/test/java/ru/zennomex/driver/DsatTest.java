package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import dsat.DsatLauncher;
import dsat.ui.DsatFragment;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DsatTest {

  /**
   * The driver survey, opened as its launcher opens it: the grade the driver picks goes to the V2 server's rating
   * once, and closing the sheet after sending reports no SKIP.
   */
  @Test
  public void theChosenGradeIsSentOnce() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/rating", "{}");
      View sheet = openSurvey().requireView();

      sheet.findViewById(R.id.good).performClick();
      sheet.findViewById(R.id.buttonScore).performClick();

      assertEquals(Collections.singletonList("POST /taxiserv/api/driver/v2/rating {\"grade\":2,\"comment\":\"\"}"),
          awaitRatings(server));
    }
  }

  /** Closing the survey without a grade reports SKIP (-1) with an empty comment. */
  @Test
  public void closingWithoutAGradeReportsSkip() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/rating", "{}");
      DsatFragment survey = openSurvey();

      survey.requireView().findViewById(R.id.bad).performClick();
      survey.dismiss();

      assertEquals(Collections.singletonList("POST /taxiserv/api/driver/v2/rating {\"grade\":-1,\"comment\":\"\"}"),
          awaitRatings(server));
    }
  }

  private static DsatFragment openSurvey() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    new DsatLauncher().show(activity);
    ShadowLooper.idleMainLooper();
    return (DsatFragment) activity.getSupportFragmentManager().findFragmentByTag("DsatFragment");
  }

  private static List<String> awaitRatings(LocalServer server) throws InterruptedException {
    for (int i = 0; i < 100 && server.requestsTo("rating").isEmpty(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    Thread.sleep(200);
    ShadowLooper.idleMainLooper();
    return server.requestsTo("rating");
  }
}
