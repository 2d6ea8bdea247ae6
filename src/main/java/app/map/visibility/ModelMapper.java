/*
 * Holds one reusable function object for many unrelated conversions: each public constant fixes a
 * case index, and apply switches on it. Each case casts the untyped input to the type it expects
 * and then reads a field, maps an enum, builds a view-state or domain object, or converts a list.
 * Most cases pass the input to j_2.e with a label before use. An input of the wrong type fails
 * with ClassCastException. Instances share no mutable state, so one constant can be used from many
 * call sites.
 */
package app.map.visibility;

import android.location.Location;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import lj.o_2;

import mk.q_2;

import oj.i_2;

import qj.a_2;

import wk.j_2;

import xj.d0_2;
import xj.t_2;

import yj.l_2;

import app.common.Optional;
import app.driver.profile2.DriverInitialData;
import app.logging.Logger;
import app.order.model.ActiveOrderLoadingState;
import app.order3.OrderStatus2;
import app.order3.Phone;
import app.order3.PointsState;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.jalbevan.NeedFenteNorData;
import result.SearchMapping;
import app.station.StationStatus;
import app.station.WashStation;
import blocking.BlockingData;
import driver.session.ResponseHandler;
import location.model.Location2;
import registration.extras.RegistrationDocument;
import ride.order.state.ChangeOrderStatusButtonModel;
import ride.order.state.ErrorState;
import ride.order.state.ViewState;
import robot.state.HomeAddress;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import tordanor.model.RequestedTordaNorModel;
import ru.zennomex.api.v2.model.NotificationCountersItem;
import ru.zennomex.api.v3.model.Countries;
import ru.zennomex.api.v3.model.RegistrationMessagesChecksumResponse;
import ru.zennomex.api.v3.model.RobotHome;
import ru.zennomex.api.v3.model.RobotHomeAddress;
import ru.zennomex.api.v3.model.RobotResponse;
import ru.zennomex.driver.core.network.exceptions.AppNeedsUpdateException;
import ru.zennomex.driver.data.viewedorders.entity.UrgentOrder;
import ru.zennomex.driver.domain.DiagnosticIssue;
import ru.zennomex.driver.domain.geo.impl.entity.SearchResponse;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel;
import ru.zennomex.driver.type.RobotType;
import ru.zennomex.fuelsdk.stations.data.LocationResponse;
import ru.zennomex.fuelsdk.stations.data.WashStationResponse;

// Shared mapping functions; caseIndex selects which mapping an instance applies.
public final class ModelMapper
  implements i_2
{
  /**
   * The number given to each constant is the case it runs; a new mapping needs both a new constant
   * and a matching case.
   */
  public static final ModelMapper IS_MOCK_LOCATION = new ModelMapper(0);
  public static final ModelMapper ROBOT_AUTO_GET_VALUE = new ModelMapper(1);
  public static final ModelMapper RINGER_SILENT_ISSUE = new ModelMapper(2);
  public static final ModelMapper AUTO_TIME_ZONE_ISSUE = new ModelMapper(3);
  public static final ModelMapper NETWORK_ERROR_ISSUE = new ModelMapper(4);
  public static final ModelMapper WRAP_LIST = new ModelMapper(5);
  public static final ModelMapper UNREAD_COUNT = new ModelMapper(6);
  public static final ModelMapper URGENT_ORDER_ID = new ModelMapper(7);
  public static final ModelMapper SEARCH_RESULT = new ModelMapper(8);
  public static final ModelMapper IS_ROBOT_ON = new ModelMapper(9);
  public static final ModelMapper HOME_ADDRESS = new ModelMapper(10);
  public static final ModelMapper PHONE_INFO = new ModelMapper(11);
  public static final ModelMapper ACTIVE_ORDER_STATUS = new ModelMapper(12);
  public static final ModelMapper POINTS_STATE = new ModelMapper(13);
  public static final ModelMapper CHANGE_STATUS_BUTTON = new ModelMapper(14);
  public static final ModelMapper LOADING_VIEW_STATE = new ModelMapper(15);
  public static final ModelMapper ERROR_STATE = new ModelMapper(16);
  public static final ModelMapper ADVERTISING_ID = new ModelMapper(17);
  public static final ModelMapper IS_BLOCKED = new ModelMapper(18);
  public static final ModelMapper WITH_TIMEOUT = new ModelMapper(19);
  public static final ModelMapper ALLOW_NEXT_CODE_AFTER = new ModelMapper(20);
  public static final ModelMapper COUNTRIES = new ModelMapper(21);
  public static final ModelMapper IS_CHECKSUM_VALID = new ModelMapper(22);
  public static final ModelMapper MESSAGE_IMAGES = new ModelMapper(23);
  public static final ModelMapper ROBOT_TYPE = new ModelMapper(24);
  public static final ModelMapper DRIVER_INITIAL_DATA = new ModelMapper(25);
  public static final ModelMapper PHOTO_CONTROL_DATA = new ModelMapper(26);
  public static final ModelMapper IS_ROBOT_ONLINE = new ModelMapper(27);
  public static final ModelMapper WASH_STATIONS = new ModelMapper(28);
  /**
   * Fixed at construction; index 28 and any value outside 0 to 27 run the station-list mapping in
   * the default branch.
   */
  public final int caseIndex;

  public ModelMapper(int caseIndex)
  {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object apply(Object input)
  {
    switch (this.caseIndex)
    {
      case 0:
      {
        Location location = (Location) input;
        j_2.e(location, "it");
        // Returns the boxed result of Location.isFromMockProvider.
        return location.isFromMockProvider();
      }
      case 1:
      {
        RobotType type = (RobotType) input;
        j_2.e(type, "it");
        return type.autogetValue;
      }
      case 2:
        // Cases 2 and 3 ignore the Boolean's value after the check; each returns the same issue
        // constant for true and for false.
        j_2.e((Boolean) input, "it");
        return DiagnosticIssue.RINGER_SILENT_MODE_ENABLED;
      case 3:
        j_2.e((Boolean) input, "it");
        return DiagnosticIssue.AUTO_TIME_ZONE_NOT_ENABLED;
      case 4:
      {
        Boolean empty = (Boolean) input;
        // The unboxing below throws NullPointerException if the input is null.
        j_2.e(empty, "empty");
        // The result depends only on this flag.
        return empty.booleanValue() ? o_2.Q(DiagnosticIssue.NETWORK_ERROR) : t_2.a;
      }
      case 5:
      {
        List list = (List) input;
        j_2.e(list, "it");
        // Wraps the incoming list in a d0_2.
        return new d0_2<>(list);
      }
      case 6:
      {
        NotificationCountersItem response = (NotificationCountersItem) input;
        j_2.e(response, "it");
        return response.getUnreadCount();
      }
      case 7:
      {
        UrgentOrder order = (UrgentOrder) input;
        j_2.e(order, "it");
        return order.orderId;
      }
      case 8:
      {
        SearchResponse response = (SearchResponse) input;
        j_2.e(response, "it");
        // Wraps the geo search response in a SearchMapping.SearchItem.
        return new SearchMapping.SearchItem<>(response);
      }
      case 9:
      {
        SourcedRobot robot = (SourcedRobot) input;
        j_2.e(robot, "it");
        RobotType2 robotType = robot.robotType;
        j_2.e(robotType, "robotType");
        RobotType type;
        // Translates the source enum into RobotType one value at a time; most names only gain a
        // ROBOT_ prefix, but PORT_QUEUE maps to ROBOT_QUEUE. A RobotType2 constant with no branch
        // here throws NoWhenBranchMatchedException, so new values must be added before this case
        // sees them.
        switch (robotType)
        {
          case REQUIRED:
            type = RobotType.ROBOT_REQUIRED;
            break;
          case OFF:
            type = RobotType.ROBOT_OFF;
            break;
          case OFFLINE:
            type = RobotType.ROBOT_OFFLINE;
            break;
          case PORT_QUEUE:
            type = RobotType.ROBOT_QUEUE;
            break;
          case HOME:
            type = RobotType.ROBOT_HOME;
            break;
          case ALMOST_FINISHING:
            type = RobotType.ROBOT_ALMOST_FINISHING;
            break;
          case DESTINATION:
            type = RobotType.ROBOT_DESTINATION;
            break;
          case HOT_ORDERS:
            type = RobotType.ROBOT_HOT_ORDERS;
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        // The answer comes from RobotType.isOn of the translated type, unlike case 27, which
        // compares the raw enum.
        return type.isOn();
      }
      case 10:
      {
        RobotResponse response = (RobotResponse) input;
        j_2.e(response, "response");
        RobotHome home = response.getHome();
        HomeAddress homeAddress;
        // A missing home and a home without an address both give Unavailable; only a home with an
        // address gives Available.
        if (home == null)
        {
          homeAddress = HomeAddress.Unavailable.INSTANCE;
        }
        else
        {
          RobotHomeAddress address = home.getAddress();
          if (address == null)
          {
            homeAddress = HomeAddress.Unavailable.INSTANCE;
          }
          else
          {
            String text = address.getText();
            j_2.d(text, "address.text");
            // Coordinates go through float before widening to double, so a latitude of 55.7558
            // reaches Location2 as 55.75579833984375.
            double latitude = address.getLatitude().floatValue();
            double longitude = address.getLongitude().floatValue();
            Location2 point = new Location2(latitude, longitude, false);
            homeAddress = new HomeAddress.Available(text, point);
          }
        }
        return homeAddress;
      }
      case 11:
      {
        String phone = (String) input;
        // Unlike most cases, the string is not passed to j_2.e before being wrapped in Phone.
        return new Phone(phone);
      }
      case 12:
      {
        Optional activeOrderOptional = (Optional) input;
        j_2.e(activeOrderOptional, "activeOrderOptional");
        // Stays null if the optional is empty, the active order has no order, or the order is
        // null; each of these gives an Optional holding null.
        OrderStatus2 status = null;
        ActiveOrder activeOrder = (ActiveOrder) activeOrderOptional.value;
        if (activeOrder != null)
        {
          Order order = activeOrder.getOrder();
          if (order != null)
          {
            status = order.getStatus();
          }
        }
        return new Optional<>(status);
      }
      case 13:
      {
        Optional optional = (Optional) input;
        j_2.e(optional, "it");
        Object value = optional.value;
        // Unlike cases 14 and 16, which return optional.value even when it is null, this case
        // passes the value to j_2.c before the cast.
        j_2.c(value);
        return (PointsState) value;
      }
      case 14:
      {
        Optional optional = (Optional) input;
        j_2.e(optional, "it");
        return (ChangeOrderStatusButtonModel) optional.value;
      }
      case 15:
      {
        ActiveOrderLoadingState state = (ActiveOrderLoadingState) input;
        // The loading state is wrapped in ViewState.Loading without a prior j_2.e call.
        return new ViewState.Loading(state);
      }
      case 16:
      {
        Optional optional = (Optional) input;
        j_2.e(optional, "it");
        return (ErrorState) optional.value;
      }
      case 17:
      {
        AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) input;
        j_2.e(info, "it");
        // Returns the advertising ID string from the Play services info object.
        return info.getId();
      }
      case 18:
      {
        BlockingData data = (BlockingData) input;
        j_2.e(data, "it");
        return data.isBlocked();
      }
      case 19:
      {
        o_2 observable = (o_2) input;
        j_2.e(observable, "it");
        // The 60-second argument is fixed here; changing it affects every caller of WITH_TIMEOUT.
        return observable.q(60L, TimeUnit.SECONDS);
      }
      case 20:
      {
        RequestedTordaNorModel model = (RequestedTordaNorModel) input;
        j_2.e(model, "it");
        // Returns the model's allowNextCodeAfter field unchanged.
        return model.allowNextCodeAfter;
      }
      case 21:
      {
        Countries countries = (Countries) input;
        j_2.e(countries, "it");
        return countries.getCountries();
      }
      case 22:
      {
        RegistrationMessagesChecksumResponse response = (RegistrationMessagesChecksumResponse) input;
        j_2.e(response, "it");
        // Returns the response's isValid result.
        return response.isValid();
      }
      case 23:
      {
        RegistrationDocument message = (RegistrationDocument) input;
        j_2.e(message, "message");
        return message.getImages();
      }
      case 24:
      {
        SourcedRobot robot = (SourcedRobot) input;
        j_2.e(robot, "it");
        // Returns the raw RobotType2 without translating it.
        return robot.robotType;
      }
      case 25:
      {
        DriverInitialData response = (DriverInitialData) input;
        j_2.e(response, "response");
        l_2 result;
        // A response that ResponseHandler treats as a dialog error becomes an l_2 around an
        // a_2.l_2 holding AppNeedsUpdateException. Any other response is wrapped in l_2 directly,
        // so both paths return the same outer type.
        if (ResponseHandler.isDialogError(response))
        {
          AppNeedsUpdateException exception = new AppNeedsUpdateException();
          a_2.l_2 errorSupplier = new a_2.l_2<>(exception);
          result = new l_2<>(errorSupplier);
        }
        else
        {
          result = new l_2<>(response);
        }
        return result;
      }
      case 26:
      {
        Optional itemOptional = (Optional) input;
        j_2.e(itemOptional, "$dstr$item");
        PhotoCheckActionModel item = (PhotoCheckActionModel) itemOptional.value;
        Optional result;
        // A present model is copied into NeedFenteNorData with its title, alert message and
        // timestamp; an empty optional gives an Optional holding null.
        if (item != null)
        {
          String title = item.getTitle();
          String alertMessage = item.getAlertMessage();
          long timestamp = item.getTimestamp();
          NeedFenteNorData data = new NeedFenteNorData(title, alertMessage, timestamp);
          result = new Optional<>(data);
        }
        else
        {
          result = new Optional<>(null);
        }
        return result;
      }
      case 27:
      {
        SourcedRobot robot = (SourcedRobot) input;
        j_2.e(robot, "it");
        RobotType2 robotType = robot.robotType;
        // A null robot type throws NullPointerException. Only OFFLINE yields false, so OFF, HOME
        // and every other value yield true here.
        Objects.requireNonNull(robotType);
        return robotType != RobotType2.OFFLINE;
      }
      default:
      {
        // Handles case 28 and any unlisted index; the input must be a List of WashStationResponse.
        Iterable stations = (List) input;
        j_2.e(stations, "stations");
        // q_2.b0 is given the stations and 10, and its result sizes the output list.
        int capacity = q_2.b0(stations, 10);
        ArrayList<WashStation> list = new ArrayList<>(capacity);
        for (WashStationResponse response : (Iterable<WashStationResponse>) stations)
        {
          String id = response.getId();
          String name = response.getName();
          String address = response.getAddress();
          String status = response.getStatus();
          Locale locale = Locale.ROOT;
          j_2.d(locale, "ROOT");
          // Lower-casing with Locale.ROOT keeps the comparison independent of the device locale.
          // For example, "AVAILABLE" and "Available" both map to AVAILABLE, while "busy" maps to
          // UNAVAILABLE. A null status throws NullPointerException.
          String lowerStatus = status.toLowerCase(locale);
          j_2.d(lowerStatus, "this as java.lang.String).toLowerCase(locale)");
          StationStatus stationStatus = j_2.a(lowerStatus, "available") ? StationStatus.AVAILABLE : StationStatus.UNAVAILABLE;
          LocationResponse locationResponse = response.getLocation();
          // A station without a location throws NullPointerException, which aborts mapping of the
          // whole list.
          Objects.requireNonNull(locationResponse);
          // A new platform Location is created and only its latitude and longitude are set.
          Location location = new Location("");
          location.setLatitude(locationResponse.latitude);
          location.setLongitude(locationResponse.longitude);
          Float minZoom = response.getMinZoom();
          list.add(new WashStation(id, name, address, stationStatus, location, minZoom));
        }
        return list;
      }
    }
  }
}
