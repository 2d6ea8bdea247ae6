package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import app.requisites.RequisitesInputFragment;
import app.stories.StoriesFragment;
import di.ApplicationComponentImpl;
import requisites.DriverInfoData;
import requisites2.RequisitesFragment;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import story.TriggerType;
import android.location.LocationManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.chat.story.TorsaNoViewModel;
import app.registration.chat2.TorsaNoAdapter;
import ixtavex.IxtaVexFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import registration.chat.TorsaNoFragment;
import registration.chat.TorsaNoFragment2;
import registration.extras.DocumentInputType;
import registration.extras.DocumentOwner;
import registration.extras.DocumentType;
import registration.extras.ProcessStatus;
import registration.extras.RegistrationAction2;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationDocument;
import registration.extras.RegistrationImageModel;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;

@RunWith(RobolectricTestRunner.class)
public class RegistrationChatTest {

  /**
   * A driver in the questionnaire state (ANKETA) who signed in before: from the launcher, the splash loads the account
   * and the start sends the driver to the auth screen, whose welcome screen opens the registration chat (the dialog,
   * TorsaNoFragment, with the new bottom sheets off), which the application's graph builds (its registration
   * component); once the device has a location fix, the chat checks its messages' checksum, loads its messages from
   * the V3 server and lists them.
   */
  @Test
  public void registrationRequestOpensTheChatThatLoadsItsMessages() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(55.75);
    here.setLongitude(37.61);
    here.setTime(System.currentTimeMillis());
    org.robolectric.shadows.ShadowLocationManager locations =
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"ANKETA\",\"driver_info\":{}}")
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/messages", "{\"check_sum\":\"c1\",\"list\":[{\"public_id\":\"m1\",\"position\":1,"
              + "\"message_type\":\"TEXT\",\"owner\":\"SERVER\",\"text\":\"Choose your city\"}]}");
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      Activity auth = AppStart.launch();
      assertEquals(AuthActivity.class, auth.getClass());

      waitFor(() -> findChat((FragmentActivity) auth) != null && findChat((FragmentActivity) auth).isResumed());
      waitFor(() -> !server.requestsTo("registration/messages/checksum").isEmpty());
      waitFor(() -> server.requestsTo("registration/messages").stream()
          .anyMatch(r -> r.startsWith("GET /3.0/registration/messages?")));
      TorsaNoFragment2 chat = findChat((FragmentActivity) auth);
      waitFor(() -> chat.getRecyclerView().getAdapter().getItemCount() == 1);
      assertTrue(((TorsaNoAdapter) chat.getRecyclerView().getAdapter()).getCurrentList().get(0).toString()
          .contains("Choose your city"));
      assertTrue(((TorsaNoFragment) chat.getParentFragment()).requireDialog().isShowing());
    }
  }

  /**
   * The registration chat's log-out signs the driver out at the V2 driver server and goes back to the auth screen; the
   * welcome screen's auth view model hears the logout and clears the stored sign-in, so the next start goes to sign in.
   */
  @Test
  public void chatLogoutLeavesNoTokenSoTheStartGoesToSignIn() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", "{\"check_sum\":\"c1\",\"list\":[]}")
          .answer("/taxiserv/api/driver/v2/changeDriver", "{\"success\":1}");
      Activity auth = AppStart.launch();
      IxtaVexFragment welcome = null;
      for (Fragment f : ((FragmentActivity) auth).getSupportFragmentManager().getFragments()) {
        if (f instanceof IxtaVexFragment) welcome = (IxtaVexFragment) f;
      }
      // The driver has signed in with the SMS code; the server has the questionnaire to fill in.
      SharedPreferences preferences = app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
      preferences.edit().putString("auth_token", "token").commit();
      welcome.getAuthViewModel().getNeedToShowRegistrationLiveData().k(Unit.INSTANCE);
      waitFor(() -> findChat((FragmentActivity) auth) != null && findChat((FragmentActivity) auth).isResumed());
      TorsaNoFragment2 chat = findChat((FragmentActivity) auth);

      new ViewModelProvider(chat, chat.getViewModelFactory()).get(TorsaNoViewModel.class)
          .handleAction(new TorsaNoViewModel.Action.SendMessage(RegistrationAction2.LOG_OUT, java.util.Collections.emptyList(), null, ""));
      waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

      assertEquals(1, server.requestsTo("changeDriver").size());
      assertEquals("", preferences.getString("auth_token", ""));
      assertEquals(AuthActivity.class, AppStart.follow(shadowOf(app).getNextStartedActivity()).getClass());
      assertEquals(AuthActivity.class, AppStart.launch().getClass());
    }
  }

  /**
   * A photo taken in the registration chat starts its upload; on the upload's subscription the chat adds the photo's
   * driver document as a stub message to its list (DispatchingConsumer kind 26, handed RxJava's own Disposable). The
   * document's photos are then queued and the app starts the upload service with them (the image repository's
   * saveImages, ActionRunnable kind 29), which sends the photo to the V3 server's document upload.
   */
  @Test
  public void takenPhotoAddsItsDocumentToTheChatWhileItUploads() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", "{\"check_sum\":\"c1\",\"list\":[]}")
          .answer("/3.0/registration/documents", "{}");
      try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "registration_img1.jpg"))) {
        out.write(new byte[] {1, 2, 3});
      }
      Activity auth = AppStart.launch();
      IxtaVexFragment welcome = null;
      for (Fragment f : ((FragmentActivity) auth).getSupportFragmentManager().getFragments()) {
        if (f instanceof IxtaVexFragment) welcome = (IxtaVexFragment) f;
      }
      welcome.getAuthViewModel().getNeedToShowRegistrationLiveData().k(Unit.INSTANCE);
      waitFor(() -> findChat((FragmentActivity) auth) != null && findChat((FragmentActivity) auth).isResumed());
      TorsaNoFragment2 chat = findChat((FragmentActivity) auth);
      int before = chat.getRecyclerView().getAdapter().getItemCount();

      RegistrationDocument document = new RegistrationDocument("d1", 1, DocumentInputType.TEXT, DocumentOwner.DRIVER,
          null, "Driver licence", java.util.Collections.singletonList(new RegistrationImageModel("img1",
              DocumentType.DRIVER_LICENSE_FRONT, ProcessStatus.IN_PROGRESS, "Driver licence", null, null, null, null)),
          null, false, null);
      new ViewModelProvider(chat, chat.getViewModelFactory()).get(TorsaNoViewModel.class)
          .handleAction(new TorsaNoViewModel.Action.TakePhoto(new RegistrationActionModel("a1", RegistrationAction2.OPEN_CAMERA,
              null, null, "img1", java.util.Collections.singletonList(document), null, null, null)));
      waitFor(() -> chat.getRecyclerView().getAdapter().getItemCount() > before);

      // The app's own start of the upload service (other services, e.g. the time sync, may start meanwhile).
      Intent[] started = new Intent[1];
      waitFor(() -> {
        for (Intent next; started[0] == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
          if (UploadImageService.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
        }
        return started[0] != null;
      });
      Robolectric.buildService(UploadImageService.class, started[0]).create().startCommand(0, 1);
      waitFor(() -> server.requestsTo("/3.0/registration/documents").stream().anyMatch(r -> !r.contains("/status")));
    }
  }

  /**
   * A story the app is told to show (here the order screen's trigger story, which the graph keeps in its story store
   * once its first page's image is loaded) opens in the stories screen over the registration chat.
   */
  @Test
  public void storyToShowOpensOverTheChat() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", "{\"check_sum\":\"c1\",\"list\":[]}")
          .answer("/3.0/stories/trigger/what_is_the_code", STORY.replace("ID", "7"));
      FragmentActivity auth = openChat();
      ApplicationComponentImpl graph = (ApplicationComponentImpl)
          ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();

      List<StoriesFragment> shown = storiesScreens(auth);

      // As the order screen's story view model runs it: on the io scheduler.
      graph.triggerShowStoryUseCase().showStory(TriggerType.WHAT_IS_THE_CODE).subscribeOn(Schedulers.io()).subscribe();
      waitFor(() -> !shown.isEmpty());
      assertEquals(7L, shown.get(0).viewModel.getStories().get(0).getId());
    }
  }

  /** The chat's bind instruction (CONFIRM_BIND_INSTRUCTION) shows the driver's stories over the chat. */
  @Test
  public void bindInstructionShowsTheDriversStories() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", "{\"check_sum\":\"c1\",\"list\":[]}")
          .answer("/3.0/stories", "{\"stories\":[" + STORY.replace("ID", "9") + "]}");
      FragmentActivity auth = openChat();
      TorsaNoFragment2 chat = findChat(auth);
      List<StoriesFragment> shown = storiesScreens(auth);

      new ViewModelProvider(chat, chat.getViewModelFactory()).get(TorsaNoViewModel.class).handleAction(
          new TorsaNoViewModel.Action.SendMessage(RegistrationAction2.CONFIRM_BIND_INSTRUCTION,
              java.util.Collections.emptyList(), null, "m1"));
      waitFor(() -> !shown.isEmpty());
      assertEquals(9L, shown.get(0).viewModel.getStories().get(0).getId());
    }
  }

  /**
   * The requisites step (its sheet, opened as the chat's router opens it, with the driver's name) opens the requisites
   * form; the requisites typed and saved there (through the graph's requisites store) are sent by the chat to the V3
   * server as the step's answer; the sheet closes.
   */
  @Test
  public void requisitesStepSendsTheRequisitesSavedInTheForm() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", "{\"check_sum\":\"c1\",\"list\":[]}")
          .answer("/3.0/registration/handle-action-input", "");
      FragmentActivity auth = openChat();
      RequisitesInputFragment step = new RequisitesInputFragment();
      Bundle arguments = new Bundle();
      arguments.putParcelable("REQUISITES_ACTION", new RegistrationActionModel("a1", RegistrationAction2.FILL_NOW,
          null, null, null, null, null, null, null));
      arguments.putString("MESSAGE_ID_FOR_REPLY", "m1");
      arguments.putBoolean("OPEN_FOR_EDIT", false);
      arguments.putParcelable("ARG_DRIVER_INFO", new DriverInfoData("Ivan", "Petrov", "Sergeevich"));
      step.setArguments(arguments);
      auth.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, step, "InputRequisitesBottomSheet")
          .commitNow();
      RequisitesFragment form = (RequisitesFragment) step.getChildFragmentManager().findFragmentById(R.id.container);
      assertTrue(AppStart.texts(auth).toString(), AppStart.texts(auth).contains("Petrov Ivan Sergeevich"));

      form.editTextRs.setText("40817810099910004312");
      form.editTextBIK.setText("044525225");
      form.buttonSaveRequisites.performClick();
      waitFor(() -> !server.requestsTo("registration/handle-action-input").isEmpty());
      String sent = server.requestsTo("registration/handle-action-input").get(0);
      assertTrue(sent, sent.contains("\"bik\":\"044525225\"") && sent.contains("40817810099910004312")
          && sent.contains("\"message_public_id\":\"m1\""));
      waitFor(() -> !step.isAdded());
      assertFalse(step.isAdded());
    }
  }

  private static final String STORY = "{\"story_id\":ID,\"story_show_type\":\"optional\",\"pages\":[{\"page_id\":1,"
      + "\"type\":\"image_background\",\"image_url\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAf"
      + "FcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\",\"background_color\":\"#FFFFFF\",\"duration\":5,"
      + "\"title\":\"How to bind\"}]}";

  /** The stories screens added over the activity (each closes itself once its story has played). */
  private static List<StoriesFragment> storiesScreens(FragmentActivity activity) {
    List<StoriesFragment> added = new ArrayList<>();
    activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
        if ("stories_screen".equals(f.getTag())) added.add((StoriesFragment) f);
      }
    }, false);
    return added;
  }

  /** The welcome screen's registration request; the chat, once resumed. */
  private static FragmentActivity openChat() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    FragmentActivity auth = (FragmentActivity) AppStart.launch();
    for (Fragment f : auth.getSupportFragmentManager().getFragments()) {
      if (f instanceof IxtaVexFragment) ((IxtaVexFragment) f).getAuthViewModel().getNeedToShowRegistrationLiveData().k(Unit.INSTANCE);
    }
    waitFor(() -> findChat(auth) != null && findChat(auth).isResumed());
    return auth;
  }

  /**
   * The upload service started with a taken registration photo sends it to the V3 server's document upload and keeps
   * its notification (the photo's title) up to date, ending at 100% (UploadResultCallback's subscribe hook, handed the
   * shortened Completable's doOnSubscribe value).
   */
  @Test
  public void uploadServiceSendsThePhotoAndShowsItsProgress() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/documents", "{}");
      try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "registration_img1.jpg"))) {
        out.write(new byte[] {1, 2, 3});
      }
      Intent intent = new Intent(app, UploadImageService.class).putParcelableArrayListExtra(UploadImageService.IMAGE_MODEL_LIST,
          new ArrayList<>(java.util.Collections.singletonList(new RegistrationImageModel("img1",
              DocumentType.DRIVER_LICENSE_FRONT, ProcessStatus.IN_PROGRESS, "Driver licence", null, null, null, null))));
      Robolectric.buildService(UploadImageService.class, intent).create().startCommand(0, 1);

      waitFor(() -> !server.requestsTo("/3.0/registration/documents").isEmpty());
      NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      waitFor(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
          "Driver licence".equals(n.extras.getString(Notification.EXTRA_TITLE))
              && "100%".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
    }
  }

  /** The chat: the sheet itself with the new bottom sheets on, else the child of the dialog (TorsaNoFragment). */
  private static TorsaNoFragment2 findChat(FragmentActivity activity) {
    Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(TorsaNoFragment.TAG);
    FragmentManager manager = dialog != null ? dialog.getChildFragmentManager() : activity.getSupportFragmentManager();
    for (Fragment each : manager.getFragments()) {
      if (each instanceof TorsaNoFragment2) return (TorsaNoFragment2) each;
    }
    return null;
  }

  /** Runs the main looper until the condition holds (the requests run on other threads), for ten seconds at most. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
    assertTrue(condition.getAsBoolean());
  }
}
