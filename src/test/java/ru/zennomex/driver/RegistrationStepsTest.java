package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import address.edit.EditAddressBottomSheet;
import app.chat.story.TorsaNoViewModel;
import app.citylist.CityListFragment;
import app.citylist.RegistrationCityListFragment;
import app.confirmcity.ConfirmCityFragment;
import app.renvotor.RegistrationCarWorkTypeFragment;
import calrotix.CalroTixFragment;
import app.model4.RegionDetails;
import app.registration.chat2.TorsaNoAdapter;
import app.codeinput.ReferralCodeFragment;
import ru.zennomex.driver.feature.camera.ui.CameraActivity;
import ixtavex.IxtaVexFragment;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import registration.chat.TorsaNoFragment;
import org.robolectric.shadows.ShadowToast;
import app.camera4.CameraPreviewFragment;
import registration.chat.TorsaNoFragment2;
import registration.countries.CountriesDialog;
import registration.countries.CountriesSheet;
import app.features.Feature;
import app.features4.FeatureFlags;
import di.ApplicationComponentImpl;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import registration.extras.DocumentInputType;
import registration.extras.DocumentOwner;
import registration.extras.EmptyExtraModel;
import registration.extras.RegistrationAction2;
import registration.extras.RegistrationActionGroupForReplyModel;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationActionType;
import registration.extras.RegistrationDocument;

/** The registration chat's steps: each opens its screen over the chat, which sends the step's answer to the V3 server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStepsTest {

  /** A step's message, once the chat has listed it, is followed by the step's buttons (its action group). */
  @Test
  public void stepMessageShowsItsButtons() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", messages("CHOOSE_COUNTRY", "CHOOSE_COUNTRY"))
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}");
      FragmentActivity auth = openChat();
      TorsaNoAdapter chat = (TorsaNoAdapter) findChat(auth).getRecyclerView().getAdapter();
      waitFor(() -> chat.getCurrentList().size() == 2);
      RegistrationActionGroupForReplyModel buttons = (RegistrationActionGroupForReplyModel) chat.getCurrentList().get(1);
      assertEquals("m1", buttons.getMessageId());
      assertEquals(RegistrationAction2.CHOOSE_COUNTRY, buttons.getActionGroup().getActions().get(0).getType());
    }
  }

  /**
   * The country step: the driver's answer to a server message whose action group is the country choice (its actions
   * without camera data or requisites) opens the countries list, which loads the V3 server's registration countries;
   * the tapped country goes back to the server as the step's answer.
   */
  @Test
  public void countryStepSendsTheChosenCountry() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", messages("CHOOSE_COUNTRY", "CHOOSE_COUNTRY"))
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/countries", "{\"countries\":[{\"id\":7,\"name\":\"Kazakhstan\",\"flag\":\"\"}]}")
          .answer("/3.0/registration/handle-action", "{}");
      FragmentActivity auth = openChat();
      send(auth, RegistrationAction2.CHOOSE_COUNTRY, null);
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("TAG_LIST_COUNTRIES_BOTTOM_SHEET") != null);
      CountriesDialog sheet = (CountriesDialog) auth.getSupportFragmentManager().findFragmentByTag("TAG_LIST_COUNTRIES_BOTTOM_SHEET");
      waitFor(() -> sheet.getRecyclerView().getAdapter() != null && sheet.getRecyclerView().getAdapter().getItemCount() == 1);
      clickRow(sheet.getRecyclerView(), 0, 0);
      waitFor(() -> !server.requestsTo("registration/handle-action").isEmpty());
      String sent = server.requestsTo("registration/handle-action").get(0);
      assertTrue(sent, sent.contains("CHOOSE_COUNTRY") && sent.contains("\"7\"") && sent.contains("m1"));
    }
  }

  /** A countries load that the V3 server fails once is tried again, and the list shows the second answer. */
  @Test
  public void countriesLoadThatFailsOnceShowsTheRetriedList() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", messages("CHOOSE_COUNTRY", "CHOOSE_COUNTRY"))
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/countries", 500, "{}");
      FragmentActivity auth = openChat();
      send(auth, RegistrationAction2.CHOOSE_COUNTRY, null);
      waitFor(() -> !server.requestsTo("registration/countries").isEmpty());
      server.answer("/3.0/registration/countries", 200, "{\"countries\":[{\"id\":7,\"name\":\"Kazakhstan\",\"flag\":\"\"}]}");

      CountriesDialog sheet = (CountriesDialog) auth.getSupportFragmentManager().findFragmentByTag("TAG_LIST_COUNTRIES_BOTTOM_SHEET");
      waitFor(() -> sheet.getRecyclerView().getAdapter() != null && sheet.getRecyclerView().getAdapter().getItemCount() == 1);
    }
  }

  /**
   * With the new registration sheets (registrationNewBottomSheet on), the city list, partner parks, car work type, city
   * confirmation and countries open as the chat's sheets.
   */
  @Test
  public void newSheetStepsOpenOverTheChat() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", messages("PARTNER_SELECT", "PARTNER"))
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/cities", "{\"city_groups\":[]}")
          .answer("/3.0/registration/countries", "{\"countries\":[]}");
      FragmentActivity auth = openChat();
      useNewSheets();
      TorsaNoViewModel chat = new ViewModelProvider(findChat(auth), findChat(auth).getViewModelFactory()).get(TorsaNoViewModel.class);
      send(auth, RegistrationAction2.CHOOSE_ANOTHER_CITY, action("a1", RegistrationAction2.CHOOSE_ANOTHER_CITY));
      waitFor(() -> resumed(auth, "TAG_CITY_LIST_FRAGMENT") instanceof RegistrationCityListFragment);
      send(auth, RegistrationAction2.PARTNER, null);
      waitFor(() -> resumed(auth, "TAG_LIST_PARTNERS_BOTTOM_SHEET") instanceof CalroTixFragment);
      chat.handleAction(new TorsaNoViewModel.Action.ChangeStep(new RegistrationActionGroupModel(RegistrationActionType.EDIT_CHOOSE_CAR_TYPE,
          null, java.util.Arrays.asList(action("a1", RegistrationAction2.HAVE_CAR), action("a2", RegistrationAction2.NEED_CAR)), null), "m1"));
      waitFor(() -> resumed(auth, "TAG_CAR_WORK_TYPE_FRAGMENT") instanceof RegistrationCarWorkTypeFragment);
      chat.handleAction(new TorsaNoViewModel.Action.ChangeStep(new RegistrationActionGroupModel(RegistrationActionType.EDIT_CONFIRM_CITY,
          new RegionDetails("c7", "Tver", "Tver oblast", null), java.util.Arrays.asList(action("a1",
              RegistrationAction2.CONFIRM_CITY_YES), action("a2", RegistrationAction2.CHOOSE_ANOTHER_CITY)), null), "m1"));
      waitFor(() -> resumed(auth, "TAG_CONFIRM_CITY_FRAGMENT") instanceof ConfirmCityFragment);
      send(auth, RegistrationAction2.CHOOSE_COUNTRY, null);
      waitFor(() -> resumed(auth, "TAG_LIST_COUNTRIES_BOTTOM_SHEET") instanceof CountriesSheet);
    }
  }

  private static Fragment resumed(FragmentActivity activity, String tag) {
    Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
    return f != null && f.isResumed() ? f : null;
  }

  /** Turns the registrationNewBottomSheet flag on, as the server's feature settings would. */
  private static void useNewSheets() {
    FeatureFlags flags = ((ApplicationComponentImpl) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication())
        .getApplicationDependency()).parentComponent.getFeatureFlags();
    Feature<?> sheets = flags.getRegistrationNewBottomSheet();
    flags.getFeatures().put(sheets.getName(), new Feature<>(sheets.getName(), sheets.getDescription(), true, sheets.getOwner(),
        true, sheets.isOldToggle()));
    flags.setEnabled(true);
  }

  /**
   * The partner park step: the driver's answer to the partner choice opens the parks of the message's action group;
   * the tapped park goes back to the V3 server as the step's answer.
   */
  @Test
  public void partnerStepSendsTheChosenPark() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", messages("PARTNER_SELECT", "PARTNER"))
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/handle-action", "{}");
      FragmentActivity auth = openChat();
      send(auth, RegistrationAction2.PARTNER, null);
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("TAG_LIST_PARTNERS_BOTTOM_SHEET") != null
          && auth.getSupportFragmentManager().findFragmentByTag("TAG_LIST_PARTNERS_BOTTOM_SHEET").getView() != null);
      RecyclerView parks = auth.getSupportFragmentManager().findFragmentByTag("TAG_LIST_PARTNERS_BOTTOM_SHEET").getView()
          .findViewById(R.id.partnersList);
      clickRow(parks, 0, R.id.partnerSelector);
      waitFor(() -> !server.requestsTo("registration/handle-action").isEmpty());
      String sent = server.requestsTo("registration/handle-action").get(0);
      assertTrue(sent, sent.contains("PARTNER_SELECT") && sent.contains("a1") && sent.contains("m1"));
    }
  }

  /**
   * The city step: choosing another city opens the city list, which loads the V3 server's registration cities near the
   * device; the tapped city goes back to the server as the driver's city.
   */
  @Test
  public void cityStepSendsTheChosenCity() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", messages("CHOOSE_CITY", "CHOOSE_ANOTHER_CITY"))
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/cities", "{\"city_groups\":[{\"position\":1,\"title\":\"Near\",\"cities\":["
              + "{\"public_id\":\"c7\",\"name\":\"Tver\",\"region\":\"Tver oblast\"}]}]}")
          .answer("/3.0/registration/city", "{}");
      FragmentActivity auth = openChat();
      send(auth, RegistrationAction2.CHOOSE_ANOTHER_CITY, new RegistrationActionModel("a1", RegistrationAction2.CHOOSE_ANOTHER_CITY,
          "Another city", null, null, Collections.emptyList(), null, null, null));
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("TAG_CITY_LIST_FRAGMENT") != null);
      CityListFragment sheet = (CityListFragment) auth.getSupportFragmentManager().findFragmentByTag("TAG_CITY_LIST_FRAGMENT");
      waitFor(() -> sheet.getRecyclerView() != null && sheet.getRecyclerView().getAdapter().getItemCount() == 2);
      clickRow(sheet.getRecyclerView(), 1, 0);
      waitFor(() -> server.requestsTo("/3.0/registration/city").stream().anyMatch(r -> r.startsWith("POST")));
      String sent = server.requestsTo("/3.0/registration/city").get(0);
      assertTrue(sent, sent.contains("\"city_public_id\":\"c7\"") && sent.contains("\"message_public_id\":\"m1\""));
    }
  }

  /**
   * The city confirmation: editing the city answer opens the matched city's confirmation; the confirmed city goes back
   * to the V3 server as the driver's city.
   */
  @Test
  public void confirmCityStepSendsTheConfirmedCity() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", TEXT_MESSAGE)
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/city", "{}");
      FragmentActivity auth = openChat();
      TorsaNoFragment2 chat = findChat(auth);
      new ViewModelProvider(chat, chat.getViewModelFactory()).get(TorsaNoViewModel.class).handleAction(
          new TorsaNoViewModel.Action.ChangeStep(new RegistrationActionGroupModel(RegistrationActionType.EDIT_CONFIRM_CITY,
              new RegionDetails("c7", "Tver", "Tver oblast", null), java.util.Arrays.asList(action("a1",
                  RegistrationAction2.CONFIRM_CITY_YES), action("a2", RegistrationAction2.CHOOSE_ANOTHER_CITY)), null), "m1"));
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRM_CITY_FRAGMENT") != null
          && auth.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRM_CITY_FRAGMENT").getView() != null);
      auth.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRM_CITY_FRAGMENT").getView().findViewById(R.id.topButton)
          .performClick();
      waitFor(() -> server.requestsTo("/3.0/registration/city").stream().anyMatch(r -> r.startsWith("POST")));
      String sent = server.requestsTo("/3.0/registration/city").get(0);
      assertTrue(sent, sent.contains("\"city_public_id\":\"c7\"") && sent.contains("\"message_public_id\":\"m1\""));
    }
  }

  /**
   * The car step: editing the car answer opens the rent/own choice; the chosen rent goes back to the V3 server as the
   * driver's car work type.
   */
  @Test
  public void carStepSendsTheChosenWorkType() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", TEXT_MESSAGE)
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/rent/type", "{}");
      FragmentActivity auth = openChat();
      TorsaNoFragment2 chat = findChat(auth);
      new ViewModelProvider(chat, chat.getViewModelFactory()).get(TorsaNoViewModel.class).handleAction(
          new TorsaNoViewModel.Action.ChangeStep(new RegistrationActionGroupModel(RegistrationActionType.EDIT_CHOOSE_CAR_TYPE, null,
              java.util.Arrays.asList(action("a1", RegistrationAction2.HAVE_CAR), action("a2", RegistrationAction2.NEED_CAR)), null), "m1"));
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("TAG_CAR_WORK_TYPE_FRAGMENT") != null
          && auth.getSupportFragmentManager().findFragmentByTag("TAG_CAR_WORK_TYPE_FRAGMENT").getView() != null);
      ViewGroup buttons = auth.getSupportFragmentManager().findFragmentByTag("TAG_CAR_WORK_TYPE_FRAGMENT").getView()
          .findViewById(R.id.container);
      buttons.getChildAt(1).performClick();
      waitFor(() -> !server.requestsTo("/3.0/registration/rent/type").isEmpty());
      String sent = server.requestsTo("/3.0/registration/rent/type").get(0);
      assertTrue(sent, sent.contains("RENT") && sent.contains("m1"));
    }
  }

  /**
   * The referral code step: the driver's answer to the referral offer opens the code input; the typed code goes to the
   * V3 server as the answer to the offer.
   */
  @Test
  public void referralStepSendsTheTypedCode() throws Exception {
    try (LocalServer server = new LocalServer()) {
      // The group's two actions (a group of fewer does not show: GroupActionViewHolder).
      server.answer("/3.0/registration/messages", messages("OFFER_INPUT_REFERRAL_CODE", "INPUT_REFERRAL_CODE")
              .replace("}]}}]}", "},{\"action_id\":\"a2\",\"action_type\":\"NOT_HAVE_REFERRAL_CODE\",\"title\":\"No\"}]}}]}"))
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/handle-action", "{}");
      FragmentActivity auth = openChat();
      send(auth, RegistrationAction2.INPUT_REFERRAL_CODE, null);
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT") != null
          && auth.getSupportFragmentManager().findFragmentByTag("TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT").isResumed());
      ReferralCodeFragment sheet = (ReferralCodeFragment) auth.getSupportFragmentManager()
          .findFragmentByTag("TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT");
      sheet.codeEditText.setText("AB12");
      ShadowLooper.idleMainLooper();
      sheet.inputCode.findViewById(R.id.confirmButton).performClick();
      waitFor(() -> !server.requestsTo("registration/handle-action").isEmpty());
      String sent = server.requestsTo("registration/handle-action").get(0);
      assertTrue(sent, sent.contains("OFFER_INPUT_REFERRAL_CODE") && sent.contains("AB12") && sent.contains("m1"));
    }
  }

  /**
   * The self-employed step: editing the answer to the chat's mode question opens the choice between the self-employed
   * mode and work with a partner (for the message whose action group it is); the chosen mode goes back to the V3
   * server as the answer to the question.
   */
  @Test
  public void selfEmployedStepSendsTheChosenMode() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", "{\"check_sum\":\"c1\",\"list\":[{\"public_id\":\"m1\",\"position\":1,"
          + "\"message_type\":\"TEXT\",\"owner\":\"SERVER\",\"text\":\"How will you work?\",\"action_group\":{"
          + "\"action_group_type\":\"CHOOSE_SELF_EMPLOYED_MODE\",\"actions\":[{\"action_id\":\"a1\",\"action_type\":"
          + "\"SELF_EMPLOYED_MODE\",\"title\":\"a1\"},{\"action_id\":\"a2\",\"action_type\":\"WITH_PARTNER_MODE\",\"title\":\"a2\"}]}}]}")
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/handle-action", "{}");
      FragmentActivity auth = openChat();
      TorsaNoFragment2 chat = findChat(auth);
      // The step as the chat's message holds it.
      RegistrationActionGroupModel step = new RegistrationActionGroupModel(RegistrationActionType.CHOOSE_SELF_EMPLOYED_MODE, null,
          java.util.Arrays.asList(action("a1", RegistrationAction2.SELF_EMPLOYED_MODE), action("a2", RegistrationAction2.WITH_PARTNER_MODE)),
          null);
      new ViewModelProvider(chat, chat.getViewModelFactory()).get(TorsaNoViewModel.class)
          .handleAction(new TorsaNoViewModel.Action.ChangeStep(step, "m1"));
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("SelfEmployedModeBottomSheetTag") != null
          && auth.getSupportFragmentManager().findFragmentByTag("SelfEmployedModeBottomSheetTag").isResumed());
      auth.getSupportFragmentManager().findFragmentByTag("SelfEmployedModeBottomSheetTag").getView()
          .findViewById(R.id.selfEmployedModeSelectorButton).performClick();
      waitFor(() -> !server.requestsTo("registration/handle-action").isEmpty());
      String sent = server.requestsTo("registration/handle-action").get(0);
      assertTrue(sent, sent.contains("CHOOSE_SELF_EMPLOYED_MODE") && sent.contains("\"SELF_EMPLOYED_MODE\"") && sent.contains("m1"));
    }
  }

  /**
   * The camera step: the chat's camera button opens the registration camera, which starts the in-app camera for the
   * photo's file (its preview, where CameraX finds no camera on this host); the taken photo comes back to the chat,
   * which adds its document and marks the photo uploading at the V3 server (the upload itself: RegistrationChatTest).
   */
  @Test
  public void cameraStepHandsTheTakenPhotoToTheChat() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", TEXT_MESSAGE)
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/documents", "{}");
      FragmentActivity auth = openChat();
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
      int before = findChat(auth).getRecyclerView().getAdapter().getItemCount();
      RegistrationActionModel photo = new RegistrationActionModel("a1", RegistrationAction2.OPEN_CAMERA, "Licence", null, "img1",
          Collections.singletonList(new RegistrationDocument("d1", 2, DocumentInputType.TEXT, DocumentOwner.DRIVER, null,
              "Driver licence", null, null, false, null)), EmptyExtraModel.INSTANCE, null, null);
      send(auth, RegistrationAction2.OPEN_CAMERA, photo);

      waitFor(() -> shadowOf(auth).peekNextStartedActivityForResult() != null);
      Intent camera = shadowOf(auth).getNextStartedActivityForResult().intent;
      assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
      // The camera opens on its preview, and CameraX (its Camera2 implementation) starts and finds no camera here.
      CameraActivity shown = org.robolectric.Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
      waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
      assertTrue(shown.getSupportFragmentManager().findFragmentByTag("CameraPreviewFragment") instanceof CameraPreviewFragment);
      assertEquals(shown.getString(R.string.camera_error_toast_message), ShadowToast.getTextOfLatestToast());
      shadowOf(auth).receiveResult(camera, Activity.RESULT_OK, new Intent());
      waitFor(() -> findChat(auth).getRecyclerView().getAdapter().getItemCount() > before);
      waitFor(() -> !server.requestsTo("/3.0/registration/documents/status").isEmpty());
      String sent = server.requestsTo("/3.0/registration/documents/status").get(0);
      assertTrue(sent, sent.contains("\"id\":\"img1\"") && sent.contains("uploading"));
    }
  }

  /**
   * The address step: confirming the registration address opens the address form, filled with the address the V3
   * server holds; its full address is corrected in the edit sheet, and the saved address goes back to the server as the
   * step's answer.
   */
  @Test
  public void addressStepSendsTheSavedAddress() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/messages", messages("INPUT_ADDRESS_REGISTRATION", "CONFIRM_REGISTRATION_ADDRESS"))
          .answer("/3.0/registration/messages/checksum", "{\"valid\":false}")
          .answer("/3.0/registration/address", "{\"region_city\":\"Tver\",\"street\":\"Lenina\",\"house_number\":\"12\"}")
          .answer("/3.0/registration/handle-action-input", "{}");
      FragmentActivity auth = openChat();
      send(auth, RegistrationAction2.CONFIRM_REGISTRATION_ADDRESS, null);
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("InputAddressBottomSheet") != null
          && auth.getSupportFragmentManager().findFragmentByTag("InputAddressBottomSheet").getView() != null
          && auth.getSupportFragmentManager().findFragmentByTag("InputAddressBottomSheet").getView()
              .findViewById(R.id.buttonSaveAddress).isEnabled());
      View form = auth.getSupportFragmentManager().findFragmentByTag("InputAddressBottomSheet").getView();
      // The full address is corrected in the edit sheet.
      form.findViewById(R.id.editAddressIcon).performClick();
      waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("EditAddressBottomSheet") != null
          && auth.getSupportFragmentManager().findFragmentByTag("EditAddressBottomSheet").isResumed());
      EditAddressBottomSheet edit = (EditAddressBottomSheet) auth.getSupportFragmentManager().findFragmentByTag("EditAddressBottomSheet");
      edit.addressField.setText("Tver, Lenina 12");
      edit.getView().findViewById(R.id.buttonSaveAddress).performClick();
      ShadowLooper.idleMainLooper();
      form.findViewById(R.id.buttonSaveAddress).performClick();
      waitFor(() -> !server.requestsTo("registration/handle-action-input").isEmpty());
      String sent = server.requestsTo("registration/handle-action-input").get(0);
      assertTrue(sent, sent.contains("Tver, Lenina 12") && sent.contains("Lenina") && sent.contains("\"message_public_id\":\"m1\""));
    }
  }

  private static RegistrationActionModel action(String id, RegistrationAction2 type) {
    return new RegistrationActionModel(id, type, id, null, null, Collections.emptyList(), EmptyExtraModel.INSTANCE, null, null);
  }

  private static final String TEXT_MESSAGE = "{\"check_sum\":\"c1\",\"list\":[{\"public_id\":\"m1\",\"position\":1,"
      + "\"message_type\":\"TEXT\",\"owner\":\"SERVER\",\"text\":\"Your car\"}]}";

  /** A server message m1 whose action group is the given step, with one action of the given type. */
  static String messages(String group, String action) {
    return "{\"check_sum\":\"c1\",\"list\":[{\"public_id\":\"m1\",\"position\":1,\"message_type\":\"TEXT\",\"owner\":\"SERVER\","
        + "\"text\":\"Step\",\"action_group\":{\"action_group_type\":\"" + group + "\",\"actions\":[{\"action_id\":\"a1\","
        + "\"action_type\":\"" + action + "\",\"title\":\"Go\",\"stub_messages\":[{\"public_id\":\"s1\",\"position\":2,"
        + "\"message_type\":\"TEXT\",\"owner\":\"DRIVER\",\"text\":\"%s\"}]}]}}]}";
  }

  /** Taps the list's row (or the row's view with the given id) as the driver does, the list laid out as on the screen. */
  private static void clickRow(RecyclerView list, int position, int viewId) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    View row = list.findViewHolderForAdapterPosition(position).itemView;
    (viewId == 0 ? row : row.findViewById(viewId)).performClick();
  }

  private static void send(FragmentActivity auth, RegistrationAction2 type, Object payload) {
    TorsaNoFragment2 chat = findChat(auth);
    new ViewModelProvider(chat, chat.getViewModelFactory()).get(TorsaNoViewModel.class)
        .handleAction(new TorsaNoViewModel.Action.SendMessage(type, Collections.emptyList(), payload, "m1"));
  }

  /** The welcome screen's registration request with a location fix; the chat, once it has loaded its messages. */
  private static FragmentActivity openChat() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(55.75);
    here.setLongitude(37.61);
    here.setTime(System.currentTimeMillis());
    org.robolectric.shadows.ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    FragmentActivity auth = (FragmentActivity) AppStart.launch();
    for (Fragment f : auth.getSupportFragmentManager().getFragments()) {
      if (f instanceof IxtaVexFragment) ((IxtaVexFragment) f).getAuthViewModel().getNeedToShowRegistrationLiveData().k(Unit.INSTANCE);
    }
    waitFor(() -> findChat(auth) != null && findChat(auth).getRecyclerView() != null
        && findChat(auth).getRecyclerView().getAdapter().getItemCount() > 0);
    return auth;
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
