package ru.zennomex.driver;

import android.Manifest;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import addressselector.search.SearchResultAdapter;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.address.search.AddressItem;
import app.dialogs2.DialogsNavigator;
import app.features.Feature;
import app.features4.FeatureFlags;
import app.map.model.MapCameraState;
import di.ApplicationComponentImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import robots.selector.RobotsSelectorFragment;
import robots.selector.RobotsSelectorState;
import robots.selector.ViewEvent;
import ru.zennomex.driver.api.data.GeoPoint;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;
import ru.zennomex.driver.wilhelm.design.system.component.SearchView;
import ru.zennomex.robotsselector.RobotState;

@RunWith(RobolectricTestRunner.class)
public class AddressSelectorTest {

  /**
   * Job 12's address selector (opened as openSelector says) decodes the map's point on the geo service
   * (v2/reversegeocode) and, saved, the address goes to the robot (PUT robot/home).
   */
  @Test
  public void homeAddressChosenOnTheMapGoesToTheRobot() throws Exception {
    try (LocalServer server = new LocalServer()) {
      FragmentActivity screen = openSelector(server);
      graph().getMapCameraStates().publish(new MapCameraState(new GeoPoint(55.75, 37.61), 16f, 0f,
          MapCameraState.CameraMovement.Idle, new app.map.model.MapBounds(0.0, 0.0, 0.0, 0.0)));
      waitFor(() -> "Lenina 5".equals(address(screen)));

      assertEquals(server.requests.toString(), 1, server.requestsTo("/v2/reversegeocode").stream()
          .filter(r -> r.startsWith("GET /v2/reversegeocode?latitude=55.75&longitude=37.61&")).count());
      assertEquals("Lenina 5", address(screen));
      card(screen).requireView().findViewById(R.id.saveButton).performClick();
      waitFor(() -> !server.requestsTo("/3.0/robot/home").isEmpty());

      List<String> saved = server.requestsTo("/3.0/robot/home");
      assertEquals(server.requests.toString(), 1, saved.size());
      assertTrue(saved.get(0), saved.get(0).startsWith("PUT /3.0/robot/home ")
          && saved.get(0).contains("Lenina 5") && saved.get(0).contains("55.75") && saved.get(0).contains("37.61"));
    }
  }

  /**
   * Job 12's typed search (searchAddressEnabled on): text typed in the selector's search field goes to the geo
   * service's search socket (wsGeoService/search) as a search request from where the driver is, and the socket's answer
   * to that request shows as the search's list.
   */
  @Test
  public void typedTextIsSearchedOnTheGeoSocketAndItsAnswerShows() throws Exception {
    try (LocalServer server = new LocalServer(); GeoSocket geo = new GeoSocket(server, request -> "{\"request_id\":\""
        + request.replaceAll(".*\"request_id\":\"([^\"]+)\".*", "$1") + "\",\"data\":[{\"title\":\"Lenina 5\","
        + "\"locality\":\"Moscow\",\"subtitle\":\"\",\"formatted_address\":\"Lenina st. 5\",\"source_name\":\"geo\","
        + "\"latitude\":55.76,\"longitude\":37.62,\"distance_to_point\":300}]}")) {
      FragmentActivity screen = openSelector(server, "searchAddressEnabled");
      Location here = new Location("test");
      here.setLatitude(55.75);
      here.setLongitude(37.61);
      graph().getDeviceLocationStore().updateLocation(here);
      SearchView input = ((ScreenHeaderView) card(screen).requireView().findViewById(R.id.screenHeaderView)).getInputView();
      // The field's focus shows the search (its placeholder layout gives it no height here, so it takes no focus).
      input.getFocusListener().invoke(true);
      input.getSearchInput().setText("Lenina");
      RecyclerView results = card(screen).requireView().findViewById(R.id.searchResultRecyclerView);
      waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() > 0);

      assertEquals(1, geo.messages.size());
      assertTrue(geo.messages.get(0), geo.messages.get(0).contains("\"query\":\"Lenina\"")
          && geo.messages.get(0).contains("\"pickup_lat\":55.75") && geo.messages.get(0).contains("\"method\":\"geocode\""));
      assertEquals(View.VISIBLE, results.getVisibility());
      List<SearchResultAdapter.Item> shown = ((SearchResultAdapter) results.getAdapter()).getCurrentList();
      assertEquals(1, shown.size());
      AddressItem.Address found = ((SearchResultAdapter.Item.Search.Address) shown.get(0)).getValue();
      assertEquals("Lenina 5", found.getTitle());
      assertEquals("Lenina st. 5", found.getFormattedAddress());
      assertEquals(55.76, found.getLocation().latitude, 0.0);
    }
  }

  private static ApplicationComponentImpl graph() {
    return (ApplicationComponentImpl) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
  }

  /**
   * Opens the address selector as the program does, with the given features on besides homeAddressNativeSelecting: the
   * robots selector, as the main screen opens it, asks for the driver's home address (Home chosen with no home address
   * saved), and the selector opens in the main screen's dialogs menu (the graph's navigator, which the menu calls with
   * the selector's launch arguments).
   */
  private static FragmentActivity openSelector(LocalServer server, String... features) throws Exception {
    String api = "/taxiserv/api/driver/v2/";
    server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
        .answer(api + "getdriverinitialdata", "{\"success\":1,\"status\":\"DRIVER\",\"driver_info\":{\"policy_accepted\":1}}")
        .answer("/3.0/robot", "{\"mode\":\"working\"}")
        .answer("/v2/reversegeocode", "{\"current\":{\"title\":\"Lenina 5\",\"locality\":\"Moscow\",\"subtitle\":\"\"}}")
        .answer("/v2/getuserhistory", "{\"addresses\":[]}");
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
    ApplicationComponentImpl graph = graph();
    FeatureFlags flags = graph.parentComponent.getFeatureFlags();
    List<Feature<?>> on = new ArrayList<>(List.of(flags.getHomeAddressNativeSelecting()));
    for (String name : features) on.add(flags.getFeatures().get(name));
    for (Feature<?> feature : on) {
      flags.getFeatures().put(feature.getName(), new Feature<>(feature.getName(), feature.getDescription(), true,
          feature.getOwner(), true, feature.isOldToggle()));
    }
    // The driver has granted the location that the main screen's map asks for.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    FragmentActivity screen = (FragmentActivity) AppStart.launch();
    graph.getPreferenceApi().handle(new SourcedRobot(RobotType2.REQUIRED, RobotChangeSource.MENU));
    ShadowLooper.idleMainLooper();
    RobotsSelectorFragment selector =
        (RobotsSelectorFragment) screen.getSupportFragmentManager().findFragmentByTag("RobotsSelectorNavigator");
    waitFor(() -> selector.getViewModel().getState().getValue() != null
        && new RobotsSelectorState.SelectedState(RobotState.Green).equals(
            selector.getViewModel().getState().getValue().getActiveRobotState()));
    selector.getViewModel().handleEvent(new ViewEvent.SourceSelectedEvent(RobotState.Home, RobotChangeSource.MENU));
    waitFor(() -> card(screen) != null && card(screen).getView() != null);
    return screen;
  }

  /** The selector's card (address.selector.AddressSelectorFragment) in its host, in the main screen's dialogs menu. */
  private static Fragment card(FragmentActivity screen) {
    Fragment dialogs = screen.getSupportFragmentManager().findFragmentByTag(DialogsNavigator.Companion.getTAG());
    Fragment host = dialogs.getChildFragmentManager().findFragmentByTag("AddressSelectorFragment2");
    return host == null ? null : host.getChildFragmentManager().findFragmentByTag("AddressSelectorFragment");
  }

  private static String address(FragmentActivity screen) {
    Fragment card = card(screen);
    return card == null || card.getView() == null ? null
        : ((TextView) card.getView().findViewById(R.id.addressTextView)).getText().toString();
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }
}
