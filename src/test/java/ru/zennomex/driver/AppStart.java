package ru.zennomex.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import di.ApplicationComponentImpl;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.gps.online.GpsOnlineService;
import ru.zennomex.driver.splash.SplashActivity;
import ru.zennomex.driver.splash.SplashResult;

/**
 * Starts the program as Android does: Robolectric has created the application named in the
 * manifest; the launcher activity comes from the package manager, and each activity that an
 * activity starts is created in turn, until one stays.
 */
final class AppStart {
  private static final int MAX_HOPS = 8;

  private AppStart() {}

  static Intent launchIntent() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) {
      throw new IllegalStateException("the manifest names no launcher activity");
    }
    return intent;
  }

  /** Runs the launcher, follows the activities it starts, and returns the one the user sees. */
  static Activity launch() throws ClassNotFoundException, InterruptedException {
    return follow(launchIntent());
  }

  /** Starts the activity that the intent names or resolves to, and follows the activities it starts, as launch does. */
  /** The application's graph, as the screens read it. */
  static ApplicationComponentImpl graph() {
    return (ApplicationComponentImpl) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
        .getApplicationDependency();
  }

  /**
   * Starts the app for a signed-in driver: the driver server gives the profiles and the initial data, the token is
   * stored, the feature flags are on, the account is loaded and the location is granted; the launcher leads to the
   * main screen.
   */
  static FragmentActivity signedInMainScreen(LocalServer server, String initialData) throws Exception {
    signIn(server, initialData);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    return (FragmentActivity) launch();
  }

  /**
   * The signed-in session that the app's screens (activity.BaseActivity) ask for, as the splash leaves it: the driver
   * server gives the profiles and the initial data, the token is stored, the feature flags are on and the account loaded.
   */
  static void signIn(LocalServer server, String initialData) {
    String api = "/taxiserv/api/driver/v2/";
    server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
        .answer(api + "getdriverinitialdata", initialData);
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    graph().parentComponent.getFeatureFlags().setEnabled(true);
    graph().getDependencies().loadAccount().blockingGet();
  }

  /**
   * The driver goes on the line (the menu's robot) and the location service runs: GpsOnlineService, as a screen's resume
   * starts it, is created as Android creates it; its filter keeps the device's fix as the tracker's (waited for up to
   * 5 s).
   */
  static ServiceController<GpsOnlineService> onlineWithTheLocationService() throws InterruptedException {
    graph().getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));
    return awaitTheFix(Robolectric.buildService(GpsOnlineService.class).create());
  }

  /**
   * The location service that the main screen's resume started, created at once as Android creates it: it keeps running
   * while the screen shows (else this fails); the driver then goes on the line and its filter keeps the device's fix.
   */
  static ServiceController<GpsOnlineService> mainScreenLocationServiceOnline() throws InterruptedException {
    ServiceController<GpsOnlineService> service =
        Robolectric.buildService(GpsOnlineService.class, startedLocationService()).create();
    ShadowLooper.idleMainLooper();
    if (shadowOf(service.get()).isStoppedBySelf()) throw new AssertionError("the service stopped on the main screen");
    graph().getPreferenceApi().handle(new SourcedRobot(RobotType2.HOME, RobotChangeSource.MENU));
    return awaitTheFix(service);
  }

  private static ServiceController<GpsOnlineService> awaitTheFix(ServiceController<GpsOnlineService> service)
      throws InterruptedException {
    for (int i = 0; i < 100 && graph().locationTracker().lastLocation == null; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    return service;
  }

  /** The intent that a screen's resume has started the location service with (Robolectric records it, creates none). */
  static Intent startedLocationService() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    Intent started = null;
    for (int i = 0; i < 100 && started == null; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
      for (Intent next; started == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
        if (GpsOnlineService.class.getName().equals(next.getComponent().getClassName())) started = next;
      }
    }
    if (started == null) throw new AssertionError("no screen's resume started the location service");
    return started;
  }

  static Activity follow(Intent intent) throws ClassNotFoundException, InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    Activity shown = start(intent);
    for (int hop = 0; hop < MAX_HOPS; hop++) {
      Intent next = shadowOf(app).getNextStartedActivity();
      // The splash checks the session off the main thread: it stays only once the check has failed.
      for (int i = 0; i < 200 && next == null && shown instanceof SplashActivity && !(((SplashActivity) shown)
          .getViewModel().getState().getValue() instanceof SplashResult.SplashError); i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
        next = shadowOf(app).getNextStartedActivity();
      }
      // A screen of another app (the system's settings, say): the app's own screen stays under it.
      if (next == null || next.getComponent() == null
          && next.resolveActivity(app.getPackageManager()) == null) {
        return shown;
      }
      shown = start(next);
    }
    throw new IllegalStateException("activities keep starting one another");
  }

  private static Activity start(Intent intent) throws ClassNotFoundException {
    ComponentName component = intent.getComponent();
    if (component == null) {
      component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
    }
    Class<? extends Activity> activityClass =
        Class.forName(component.getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(activityClass, intent).setup().get();
  }

  /** The texts of the visible text views, top to bottom in view order. */
  static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  /** The texts of the visible text views under the view (a dialog's window, say), top to bottom in view order. */
  static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        texts.add(text.toString());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** Draws the window into a PNG; needs GraphicsMode NATIVE, LEGACY draws a blank image. */
  static void savePng(Activity activity, File file) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = file.getAbsoluteFile().getParentFile();
    if (dir != null) {
      dir.mkdirs();
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
