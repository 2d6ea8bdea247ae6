package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import dsat.ui.DsatFragment;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DsatTest {
  private static final String API = "/taxiserv/api/driver/v2/";
  private static final String INITIAL_DATA = "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}";

  /**
   * From the start, the main screen asks the V2 server's quiz status: when it is due, the driver survey shows over the
   * main screen, and the grade the driver picks goes to the V2 server's rating once.
   */
  @Test
  public void aDueSurveyShowsOverTheMainScreenAndSendsTheChosenGradeOnce() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "app/rating/quiz/status", "{\"status\":true,\"motivation_points\":5}")
          .answer(API + "rating", "{}");
      DsatFragment survey = awaitSurvey(AppStart.signedInMainScreen(server, INITIAL_DATA));
      View sheet = survey.requireView();
      assertTrue(AppStart.texts(sheet).toString(), AppStart.texts(sheet).contains(survey.getString(R.string.dsat_good)));

      sheet.findViewById(R.id.good).performClick();
      sheet.findViewById(R.id.buttonScore).performClick();

      assertEquals(Collections.singletonList("POST " + API + "rating {\"grade\":2,\"comment\":\"\"}"),
          awaitRatings(server));
    }
  }

  /** With a quiz status that is not due, the main screen shows no survey and sends no rating. */
  @Test
  public void aSurveyNotDueIsNotShown() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "app/rating/quiz/status", "{\"status\":false,\"motivation_points\":5}");
      FragmentActivity screen = AppStart.signedInMainScreen(server, INITIAL_DATA);
      for (int i = 0; i < 100 && server.requestsTo("quiz/status").isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      Thread.sleep(300);
      ShadowLooper.idleMainLooper();

      assertEquals(1, server.requestsTo("quiz/status").size());
      assertNull(screen.getSupportFragmentManager().findFragmentByTag("DsatFragment"));
      assertEquals(List.of(), server.requestsTo("v2/rating"));
    }
  }

  /** Closing the survey without a grade reports SKIP (-1) with an empty comment. */
  @Test
  public void closingWithoutAGradeReportsSkip() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer(API + "app/rating/quiz/status", "{\"status\":true,\"motivation_points\":5}")
          .answer(API + "rating", "{}");
      DsatFragment survey = awaitSurvey(AppStart.signedInMainScreen(server, INITIAL_DATA));

      survey.requireView().findViewById(R.id.bad).performClick();
      survey.dismiss();

      assertEquals(Collections.singletonList("POST " + API + "rating {\"grade\":-1,\"comment\":\"\"}"),
          awaitRatings(server));
    }
  }

  private static DsatFragment awaitSurvey(FragmentActivity screen) throws InterruptedException {
    for (int i = 0; i < 100 && screen.getSupportFragmentManager().findFragmentByTag("DsatFragment") == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    ShadowLooper.idleMainLooper();
    DsatFragment survey = (DsatFragment) screen.getSupportFragmentManager().findFragmentByTag("DsatFragment");
    assertNotNull("no survey over the main screen", survey);
    return survey;
  }

  private static List<String> awaitRatings(LocalServer server) throws InterruptedException {
    for (int i = 0; i < 100 && server.requestsTo("v2/rating").isEmpty(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    Thread.sleep(200);
    ShadowLooper.idleMainLooper();
    return server.requestsTo("v2/rating");
  }
}
