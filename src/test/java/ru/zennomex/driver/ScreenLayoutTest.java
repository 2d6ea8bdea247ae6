package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.di.serialization.WilhelmNavigator;
import app.settings.model.SettingsSpeedExcessModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens drawn with real text measurement at a phone's size: each sheet's own views show, one apart from
 * another and inside the window, and the main screen's bars and dialogs keep to their places.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenLayoutTest {

  /**
   * The phone and SMS code sheet shows the phone field, its button and the licence, then the code's digits and the
   * resend timer.
   */
  @Test
  public void sheetsShowTheirOwnViewsApart() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/auth/code/send", "{\"nextCodeTime\":" + (System.currentTimeMillis() + 60_000) + "}");
      Activity auth = AppStart.launch();
      auth.findViewById(R.id.buttonSign).performClick();
      settle();
      assertApart(auth, R.id.phoneInputEditText, R.id.continueButton, R.id.licenceText);
      ((EditText) auth.findViewById(R.id.phoneInputEditText)).setText("9123456789");
      auth.findViewById(R.id.continueButton).performClick();
      for (int i = 0; i < 100 && auth.findViewById(R.id.num1) == null; i++) settle();
      settle();
      assertApart(auth, R.id.num1, R.id.num6, R.id.resendSmsText);
    }
  }

  /**
   * The main screen's status bar background is as high as the top inset (its top padding) and leaves the map and pages
   * uncovered; the dialogs' container lies over the bottom navigation, so the sheets opened in it are not hidden; the
   * pre-orders sheet's order row shows its tariff, pickup and destination texts apart.
   */
  @Test
  public void mainScreenKeepsItsBarsAndDialogsInPlaceAndThePreOrdersRowsApart() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity main = OrdersListTest.mainScreen(server);
      settle();
      View statusBar = main.findViewById(R.id.statusBarBackgroundView);
      assertEquals(statusBar.getPaddingTop(), statusBar.getHeight());
      ViewGroup root = main.findViewById(R.id.wilhelmRoot);
      assertTrue(root.indexOfChild(main.findViewById(R.id.dialogContainer))
          > root.indexOfChild(main.findViewById(R.id.bottomNavigationContainer)));

      new WilhelmNavigator().openSettings(main, null);
      Activity screen = AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
      OrdersListTest.awaitText(screen, "Lenina 5");
      settle();
      assertApart(screen, R.id.tariff, R.id.collectionPlace, R.id.timeToDestination);
    }
  }

  /**
   * The speed excess tuner that the settings' speed row opens shows each road type's badge one under another, and in
   * the city's badge the limit, the allowed excess over it and the zone's name beside one another.
   */
  @Test
  public void speedExcessTunerShowsItsBadgesApart() throws Exception {
    try (LocalServer server = new LocalServer()) {
      SettingsTest.switchOn("isCityNavigatorGlobalEnabled", "gisMapEnabled", "isSpeedLimitSettingEnabled");
      Fragment sheet = SettingsTest.openSettingsSheet(server);
      Fragment tuner = SettingsTest.pressRow(sheet, SettingsTest.settingsViewModel(sheet), SettingsSpeedExcessModel.class,
          "c90b9ee8-a1de-4621-ad61-dd2e6c3b92bc");
      settle();
      Activity screen = tuner.requireActivity();
      assertApart(screen, R.id.cityRestriction, R.id.outsideCityRestriction, R.id.highwayRestriction);
      assertApart(screen, R.id.speedRestrictionTextView, R.id.speedAboveRestrictionTextView, R.id.zoneDescriptionTextView);
    }
  }

  /**
   * The tariffs screen (job 13, the /tariffs/ link's main screen) shows each tariff's card with its title and check box
   * apart (they lay on each other at the card's corner), under the sheet's header (it lay under the list).
   */
  @Test
  public void tariffsCardsShowTheirTitleAndCheckBoxApart() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/tariffs", "{\"tariffs\":[{\"id\":\"t1\",\"title\":\"Economy\",\"is_checked\":true}]}");
      FragmentActivity main = OrdersListTest.mainScreen(server);
      settle();
      new WilhelmNavigator().openSplash(main, null);
      Activity screen = AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
      OrdersListTest.awaitText(screen, "Economy");
      settle();
      assertApart(screen.findViewById(R.id.tariffView), R.id.titleTextView, R.id.enableCheckBox);
      View list = (View) screen.findViewById(R.id.tariffView).getParent().getParent();
      View header = ((View) list.getParent()).findViewById(R.id.screenHeaderView);
      assertTrue("the header lies above the list", header.getBottom() <= list.getTop());
    }
  }

  private static void settle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
  }

  private static void assertApart(Activity screen, int... ids) {
    assertApart(screen.getWindow().getDecorView(), ids);
  }

  /** Each view under the root shows with a size, inside the window, and no two of them overlap. */
  private static void assertApart(View root, int... ids) {
    View window = root.getRootView();
    Rect bounds = new Rect(0, 0, window.getWidth(), window.getHeight());
    Rect[] rects = new Rect[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = root.findViewById(ids[i]);
      String name = root.getResources().getResourceEntryName(ids[i]);
      assertTrue(name + " shows", view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
      int[] at = new int[2];
      view.getLocationOnScreen(at);
      rects[i] = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
      assertTrue(name + " at " + rects[i] + " is inside the window", bounds.contains(rects[i]));
      for (int j = 0; j < i; j++) {
        assertFalse(name + " overlaps " + root.getResources().getResourceEntryName(ids[j]),
            Rect.intersects(rects[i], rects[j]));
      }
    }
  }
}
