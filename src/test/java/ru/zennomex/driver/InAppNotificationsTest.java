package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog2.CloseAction;
import app.dialogs2.DialogsNavigator;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.toast.ToastView;
import di.ApplicationComponentImpl;
import di.providers.EventFactory;
import di.providers.MessageType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import notify.NotifyBootstrap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import ru.pelraro.libnotify.ui.activities.NewImageAndTextActivity;
import ru.pelraro.notify.core.utils.VerificationJobService;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.gps.pack.GpsPackService;

@RunWith(RobolectricTestRunner.class)
public class InAppNotificationsTest {
  private ServiceController<GpsPackService> service;

  /**
   * Jobs 17, 18, 29: on the main screen, with the in-app notifications on, a photo check's result from the app socket
   * and a document signed in the documents sheet each show their notification over the screen, with the text the app
   * makes of them; the signed document's goes after its five seconds, the photo check's stays until the driver swipes
   * or taps it.
   */
  @Test
  public void photoCheckResultAndSignedDocumentShowTheirNotifications() throws Exception {
    String result = "{\"message_type\":\"notification\",\"request\":\"r1\",\"action\":\"photoCheckResult\",\"message\":"
        + "{\"data\":{\"id\":\"chk3\",\"status\":\"success\",\"message\":\"Photos accepted\",\"url\":\"\"}}}";
    try (LocalServer server = new LocalServer().answer("/", "{\"result\":1}");
        GeoSocket socket = new GeoSocket(server, text -> text.contains("\"offerOrder\"") ? result : "{}")) {
      String api = "/taxiserv/api/driver/v2/";
      String documents = "/3.0/self-employed/documents";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}")
          .answer(documents, "{\"documents\":[{\"uuid\":\"d1\",\"title\":\"Agreement\",\"signed\":false,"
              + "\"period\":1700000000,\"document_type\":\"offer\"}]}")
          .answer(documents + "/d1", "{\"uuid\":\"d1\",\"title\":\"Agreement\",\"signed\":false,\"url\":\""
              + server.url() + "/page/d1\"}")
          .answer(documents + "/confirmation-code", "{\"status\":\"success\",\"documents_hash\":\"h1\","
              + "\"allow_next_code_after\":60}")
          .answer(documents + "/sign", "{\"status\":\"success\"}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      FeatureFlags flags = graph.parentComponent.getFeatureFlags();
      Feature<?> notifications = flags.getInAppNotifications();
      flags.getFeatures().put(notifications.getName(), new Feature<>(notifications.getName(),
          notifications.getDescription(), false, notifications.getOwner(), true, notifications.isOldToggle()));
      flags.setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      service = Robolectric.buildService(GpsPackService.class).create();
      FragmentActivity screen = Robolectric.buildActivity(WilhelmActivity.class).setup().get();
      await(() -> AppStart.texts(screen).contains("Photos accepted"));
      // The toasts that leave the window, with how long each showed (the screen's frames run as the clock moves on).
      View photoToast = toastView(screen.getWindow().getDecorView());
      Map<View, Long> shown = new HashMap<>();
      Map<String, Long> gone = new HashMap<>();
      ((ViewGroup) photoToast.getParent()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
        @Override public void onChildViewAdded(View parent, View child) {
          shown.put(child, SystemClock.uptimeMillis());
        }
        @Override public void onChildViewRemoved(View parent, View child) {
          gone.put(AppStart.texts(child).toString(), SystemClock.uptimeMillis() - shown.getOrDefault(child, 0L));
        }
      });

      // The documents sheet, as the dashboard's documents row opens it: the document is signed with the SMS code.
      graph.featureMediator().onResult(CloseAction.Empty.INSTANCE);
      FragmentManager dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG())
          .getChildFragmentManager();
      await(() -> dialogs.findFragmentByTag("DocumentsHostFragmentTag") != null);
      Fragment host = dialogs.findFragmentByTag("DocumentsHostFragmentTag");
      FragmentManager sheet = host.getChildFragmentManager();
      RecyclerView list = host.requireView().findViewById(R.id.recyclerView);
      await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
      list.layout(0, 0, 1080, list.getMeasuredHeight());
      list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
      await(() -> sheet.findFragmentByTag("DocViewerFragmentTag") != null
          && sheet.findFragmentByTag("DocViewerFragmentTag").getView() != null);
      sheet.findFragmentByTag("DocViewerFragmentTag").requireView().findViewById(R.id.signButton).performClick();
      await(() -> sheet.findFragmentByTag("SmsCodeSingDocumentsFragment") != null
          && sheet.findFragmentByTag("SmsCodeSingDocumentsFragment").getView() != null);
      ((EditText) sheet.findFragmentByTag("SmsCodeSingDocumentsFragment").requireView()
          .findViewById(R.id.fakeCodeEditText)).setText("123456");
      String signed = "[" + screen.getString(R.string.documents_signing_one_document) + "]";
      await(() -> gone.containsKey(signed));
      // The signed document's went after its five seconds; the photo check's stays until a tap hides it.
      assertTrue(gone.toString(), gone.get(signed) > 5000 && gone.get(signed) < 6000);
      assertTrue(AppStart.texts(screen).contains("Photos accepted"));
      long now = SystemClock.uptimeMillis();
      photoToast.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
      photoToast.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      assertFalse(AppStart.texts(screen).contains("Photos accepted"));
    }
  }

  /**
   * Job 29: libnotify's landing of a notification, started as its ActivityNotifyState starts it (the message's id, the
   * landing's alias and the message), shows the landing's title, text and its one button with the button's word.
   */
  @Test
  public void notificationLandingShowsItsTitleTextAndButton() {
    String message = "{\"type\":\"notification\",\"notification\":{\"toast\":{\"landing\":\"bonus\"},\"landing\":{"
        + "\"bonus\":{\"type\":\"activity\",\"activity\":{\"template\":{\"title\":\"Bonus week\","
        + "\"content\":\"Twenty orders bring a bonus\"},\"buttons\":[{\"text\":\"Details\"}]}}}}}";
    Intent landing = new Intent(RuntimeEnvironment.getApplication(), NewImageAndTextActivity.class)
        .putExtra("notification_id", "n1").putExtra("activity_id", "bonus").putExtra("message_json", message);
    NewImageAndTextActivity screen = Robolectric.buildActivity(NewImageAndTextActivity.class, landing).setup().get();
    assertFalse(screen.isFinishing());
    assertEquals(List.of("Bonus week", "Twenty orders bring a bonus", "Details"), AppStart.texts(screen));
  }

  /**
   * Job 29: a landing that closes without back (its activity destroyed) tells the SDK's bus it closed, with its
   * notification's id, as the push and in-app managers hear it.
   */
  @Test
  public void notificationLandingDestroyedReportsItClosed() throws Exception {
    List<String> closed = new CopyOnWriteArrayList<>();
    NotifyBootstrap.getInjector(RuntimeEnvironment.getApplication()).getSessionReporter().subscribe(
        List.of(MessageType.NOTIFY_MANAGER_LANDING_CLOSED),
        posted -> closed.add(((Bundle) EventFactory.getData(posted)).getString("notification_id")));
    String message = "{\"type\":\"notification\",\"notification\":{\"landing\":{\"bonus\":{\"type\":\"activity\","
        + "\"activity\":{\"template\":{\"title\":\"Bonus week\"}}}}}}";
    Intent landing = new Intent(RuntimeEnvironment.getApplication(), NewImageAndTextActivity.class)
        .putExtra("notification_id", "n2").putExtra("activity_id", "bonus").putExtra("message_json", message);
    Robolectric.buildActivity(NewImageAndTextActivity.class, landing).setup().destroy();
    await(() -> closed.contains("n2"));
  }

  /**
   * Job 29: libnotify's verification job, started by the scheduler with no verification left to wait for (as after the
   * app's process restarted), tells the scheduler it is finished.
   */
  @Test
  public void verificationJobWithNothingToWaitForFinishes() throws Exception {
    VerificationJobService job = Robolectric.buildService(VerificationJobService.class).create().get();
    assertTrue(job.onStartJob(new JobParameters(null, null, 1001, null, null, null, 0, false, false, false, null, null, null)));
    await(() -> shadowOf(job).getIsJobFinished());
  }

  /** The in-app notification's toast in the window, if one shows. */
  private static View toastView(View view) {
    if (view instanceof ToastView) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = toastView(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  @After
  public void stopTheLocationService() {
    if (service != null) service.destroy();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(done.getAsBoolean());
  }
}
