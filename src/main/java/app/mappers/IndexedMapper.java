/*
 * Supplies thirty shared converters, one per index 0 to 29, that each turn one input object into
 * another. They map robot states to API robot types, settings payloads to domain entities, chat,
 * loyalty and document payloads to lists, and errors to result wrappers. Each instance is built
 * once in the static initializer and holds only its final index. apply switches on that index,
 * casts the untyped input to the type the chosen branch expects and returns the converted object.
 * Handing a converter the wrong input type therefore fails with ClassCastException rather than
 * being converted.
 */
package app.mappers;

import android.location.Location;
import android.util.Log;

import androidx.paging.PagingSource;

import app.analytics.LightIndicationRef;
import app.analytics.NavigatorRef;
import app.analytics.RequestTimeRef;
import app.analytics.SoundNotificationRef;
import app.analytics.ThemeRef;
import app.analytics.VibrationRef;
import localsettings.DriverSettingsEntity;
import app.common.Optional;
import data.delivery.DeliveryPolygonsRepository;
import location.model.Location2;
import lj.g_2;
import lj.o_2;
import kotlin.collections.CollectionsKt;
import app.settings.NotificationMode;
import oj.i_2;
import app.order.model.ActiveOrderData;
import app.order.model.AssignedOrderTimer;
import app.order.model.OrderChangedEvent;
import app.required.AppRequiredData;
import app.required.UnauthorizedLayerAppRequiredData;
import ride.order.state.ErrorState;
import ride.order.state.SheetState;
import ride.order.state.ViewState;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import app.settings.model.SettingsChildModel;
import app.settings.model.SettingsItem;
import user.UserState;
import util.Log2;
import retrofit2.Response;
import wk.j_2;
import xj.d0_2;
import xj.t_2;
import xj.u_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import retrofit2.HttpException;

import ru.zennomex.api.v2.model.ApplicationSettings;
import ru.zennomex.api.v2.model.DriverAppSettings;
import ru.zennomex.api.v3.model.DeliveryPolygons;
import ru.zennomex.api.v3.model.PaginateDocumentsResponse;
import ru.zennomex.driver.api.data.AddGpsPackData;
import ru.zennomex.driver.api.data.chat.GetClientChatMessagesData;
import ru.zennomex.driver.api.data.chat.RiderChatMessage;
import ru.zennomex.driver.domain.DiagnosticIssue;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram;
import ru.zennomex.driver.type.RobotType;

public final class IndexedMapper implements i_2 {
   /**
    * Each constant is bound to the index given in the static block below, from 0 for this one up
    * to 29 for httpErrorMapper, so a constant's branch in apply is fixed by its position in that
    * block.
    */
   public static final IndexedMapper robotTypeMapper;
   public static final IndexedMapper gpsPackRobotTypeMapper;
   public static final IndexedMapper applicationSettingsMapper;
   public static final IndexedMapper chatMessagesMapper;
   public static final IndexedMapper chatFilterMapper;
   public static final IndexedMapper blockingMapper;
   public static final IndexedMapper mockLocationMapper;
   public static final IndexedMapper autoTimeMapper;
   public static final IndexedMapper vibrateRingingMapper;
   public static final IndexedMapper chatStateMapper;
   public static final IndexedMapper singletonMapper;
   public static final IndexedMapper throwableBackoffMapper;
   public static final IndexedMapper applicationSettingsDomainMapper;
   public static final IndexedMapper listWrapMapper;
   public static final IndexedMapper deliveryHashMapper;
   public static final IndexedMapper locationMapper;
   public static final IndexedMapper loyaltyGoalMapper;
   public static final IndexedMapper settingsPassThroughMapper;
   public static final IndexedMapper settingsPassThroughMapper2;
   public static final IndexedMapper riderChatMapper;
   public static final IndexedMapper unitMapper;
   public static final IndexedMapper liveDataMapper;
   public static final IndexedMapper listWrapMapper2;
   public static final IndexedMapper unitMapper2;
   public static final IndexedMapper deliveryHashMapper2;
   public static final IndexedMapper documentsMapper;
   public static final IndexedMapper throwableResultMapper;
   public static final IndexedMapper userMapper;
   public static final IndexedMapper wrapperCastMapper;
   public static final IndexedMapper httpErrorMapper;
   /**
    * Selects the branch of apply; it is final, so an instance's behaviour never changes after
    * construction.
    */
   public final int mappingIndex;

   static {
      int i = 0;
      robotTypeMapper = new IndexedMapper(i);
      i = 1;
      gpsPackRobotTypeMapper = new IndexedMapper(i);
      i = 2;
      applicationSettingsMapper = new IndexedMapper(i);
      i = 3;
      chatMessagesMapper = new IndexedMapper(i);
      i = 4;
      chatFilterMapper = new IndexedMapper(i);
      i = 5;
      blockingMapper = new IndexedMapper(i);
      i = 6;
      mockLocationMapper = new IndexedMapper(i);
      i = 7;
      autoTimeMapper = new IndexedMapper(i);
      i = 8;
      vibrateRingingMapper = new IndexedMapper(i);
      i = 9;
      chatStateMapper = new IndexedMapper(i);
      i = 10;
      singletonMapper = new IndexedMapper(i);
      i = 11;
      throwableBackoffMapper = new IndexedMapper(i);
      i = 12;
      applicationSettingsDomainMapper = new IndexedMapper(i);
      i = 13;
      listWrapMapper = new IndexedMapper(i);
      i = 14;
      deliveryHashMapper = new IndexedMapper(i);
      i = 15;
      locationMapper = new IndexedMapper(i);
      i = 16;
      loyaltyGoalMapper = new IndexedMapper(i);
      i = 17;
      settingsPassThroughMapper = new IndexedMapper(i);
      i = 18;
      settingsPassThroughMapper2 = new IndexedMapper(i);
      i = 19;
      riderChatMapper = new IndexedMapper(i);
      i = 20;
      unitMapper = new IndexedMapper(i);
      i = 21;
      liveDataMapper = new IndexedMapper(i);
      i = 22;
      listWrapMapper2 = new IndexedMapper(i);
      i = 23;
      unitMapper2 = new IndexedMapper(i);
      i = 24;
      deliveryHashMapper2 = new IndexedMapper(i);
      i = 25;
      documentsMapper = new IndexedMapper(i);
      i = 26;
      throwableResultMapper = new IndexedMapper(i);
      i = 27;
      userMapper = new IndexedMapper(i);
      i = 28;
      wrapperCastMapper = new IndexedMapper(i);
      i = 29;
      httpErrorMapper = new IndexedMapper(i);
   }

   /**
    * The constructor is public and accepts any int, so an index outside 0 to 28, including a
    * negative one, falls through to the default Response branch of apply.
    */
   public IndexedMapper(int mappingIndex) {
      this.mappingIndex = mappingIndex;
   }

   // The mapping applied depends on the index this instance was created with.
   @Override
   public final Object apply(Object value) {
      int index = this.mappingIndex;
      // Only the two DeliveryPolygons branches read this value, returning it when the polygons
      // carry no hash.
      String defaultHash = "";
      switch (index) {
      case 0: {
         // The nested switch pairs each RobotType2 constant with one RobotType constant, for
         // example PORT_QUEUE with ROBOT_QUEUE and HOME with ROBOT_HOME; a constant with no case
         // here throws NoWhenBranchMatchedException.
         SourcedRobot robot = (SourcedRobot) value;
         j_2.e(robot, "it");
         RobotType2 robotState = robot.robotType;
         j_2.e(robotState, "robotType");
         RobotType type;
         switch (robotState) {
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
         return type;
      }
      case 1:
         // Unlike branch 0, this reads an already-built RobotType straight from the GPS pack, with
         // no translation.
         return ((AddGpsPackData) value).getRobotType();
      case 2: {
         ApplicationSettings settings = (ApplicationSettings) value;
         j_2.e(settings, "it");
         UnauthorizedLayerAppRequiredData requiredData = new UnauthorizedLayerAppRequiredData(settings);
         return new AppRequiredData(requiredData, null);
      }
      case 3: {
         // The pair's b field is returned cast to List, so anything other than a list in that slot
         // fails with ClassCastException.
         lk.e_2 pair = (lk.e_2) value;
         j_2.e(pair, "$dstr$_u24__u24$newList");
         return (List) pair.b;
      }
      case 4: {
         g_2 stream = (g_2) value;
         j_2.e(stream, "it");
         // Branches 4 and 9 do the same call on the stream and differ only in the ResultMapper
         // constant passed, ON_ERROR_EMPTY here and PAUSE_RETRY_DELAY there.
         return stream.g(ResultMapper.ON_ERROR_EMPTY);
      }
      case 5: {
         GetClientChatMessagesData data = (GetClientChatMessagesData) value;
         j_2.e(data, "it");
         List<RiderChatMessage> messages = data.getMessages();
         // A payload whose messages are null yields an empty list, so callers never get null from
         // this branch.
         return messages == null ? CollectionsKt.emptyList() : messages;
      }
      case 6: {
         Boolean mockLocationsNotExist = (Boolean) value;
         j_2.e(mockLocationsNotExist, "mockLocationsNotExist");
         // True yields t_2.a, while false yields o_2.Q applied to MOCK_LOCATION_DETECTED.
         return mockLocationsNotExist.booleanValue() ? t_2.a : o_2.Q(DiagnosticIssue.MOCK_LOCATION_DETECTED);
      }
      case 7:
         // The boolean is not read for its value; whatever it holds, the result is always
         // AUTO_TIME_NOT_ENABLED.
         j_2.e((Boolean) value, "it");
         return DiagnosticIssue.AUTO_TIME_NOT_ENABLED;
      case 8:
         // As in branch 7, the flag's value is ignored and the same issue constant is always
         // returned.
         j_2.e((Boolean) value, "it");
         return DiagnosticIssue.VIBRATE_WHEN_RINGING_NOT_ENABLED;
      case 9: {
         g_2 stream = (g_2) value;
         j_2.e(stream, "it");
         return stream.g(ResultMapper.PAUSE_RETRY_DELAY);
      }
      case 10: {
         OrderChangedEvent event = (OrderChangedEvent) value;
         j_2.e(event, "it");
         // The result is an immutable one-element list holding the event's order id.
         return Collections.singletonList(event.orderId);
      }
      case 11: {
         Throwable error = (Throwable) value;
         j_2.e(error, "error");
         // Logs a debug message, then wraps the error in two layers so it travels onward as a
         // value.
         Log.d("QueueThrowableBackoff", "stop requests");
         qj.a_2.l_2 errorResult = new qj.a_2.l_2<>(error);
         return new u_2<>(errorResult);
      }
      case 12: {
         DriverAppSettings settings = (DriverAppSettings) value;
         j_2.e(settings, "it");
         // Six fields are read through Log2.orDefault, each with a ref object built from the same
         // settings.
         boolean lightIndication = Log2.orDefault(settings.isLightIndication(), new LightIndicationRef(settings)).booleanValue();
         String navigator = Log2.orDefault(settings.getNavigator(), new NavigatorRef(settings));
         long requestTime = ((Number) Log2.orDefault(settings.getRequestTime(), new RequestTimeRef(settings))).longValue();
         boolean soundNotification = Log2.orDefault(settings.isSoundNotification(), new SoundNotificationRef(settings)).booleanValue();
         String theme = Log2.orDefault(settings.getTheme(), new ThemeRef(settings));
         boolean vibration = Log2.orDefault(settings.isVibration(), new VibrationRef(settings)).booleanValue();
         // These four flags are passed on as Boolean objects, so a null among them reaches
         // DriverSettingsEntity unchanged.
         Boolean hideGreenRobot = settings.isHideGreenRobot();
         Boolean hideHomeRobot = settings.isHideHomeRobot();
         Boolean hideOrdersList = settings.isHideOrdersList();
         Boolean hideDemandMap = settings.isHideDemandMap();
         Boolean hideDriverCabinet = settings.isHideDriverCabinet();
         j_2.d(hideDriverCabinet, "isHideDriverCabinet");
         // Unboxing a null Boolean here throws NullPointerException, unlike the flags that stay
         // boxed.
         boolean hideDriverCabinetValue = hideDriverCabinet;
         Boolean autoJumpToNavigator = settings.isAutoJumpToNavigator();
         Boolean returnButtonOn = settings.isReturnButtonOn();
         Boolean cityNavigatorEnabled = settings.isCityNavigatorEnabled();
         // A missing city-navigator flag counts as false.
         boolean cityNavigator = cityNavigatorEnabled == null ? false : cityNavigatorEnabled.booleanValue();
         NotificationMode.Companion companion = NotificationMode.Companion;
         String navigatorSoundNotificationsType = settings.getNavigatorSoundNotificationsType();
         Objects.requireNonNull(companion);
         NotificationMode foundMode = (NotificationMode) NotificationMode.getValueMap().get(navigatorSoundNotificationsType);
         // The sound-notification type is looked up by its string key; when the map holds no entry
         // for it, ALL_ON is used.
         NotificationMode notificationMode = foundMode == null ? NotificationMode.ALL_ON : foundMode;
         Number speedLimitExceedingThresholdNavigatorNotification = settings.getSpeedLimitExceedingThresholdNavigatorNotification();
         j_2.d(speedLimitExceedingThresholdNavigatorNotification,
               "speedLimitExceedingThresholdNavigatorNotification");
         // intValue drops any fraction, so a threshold of 10.7 becomes 10, and a null Number
         // throws NullPointerException here.
         int speedLimitThreshold = speedLimitExceedingThresholdNavigatorNotification.intValue();
         // The argument order does not follow the read order above; navigator is passed near the
         // end and theme second, so editing this call needs matching the entity's parameter list.
         return new DriverSettingsEntity(lightIndication, theme, requestTime, soundNotification, notificationMode, vibration,
               hideGreenRobot, hideHomeRobot, hideOrdersList, hideDemandMap, hideDriverCabinetValue,
               autoJumpToNavigator, returnButtonOn, cityNavigator, navigator, speedLimitThreshold);
      }
      case 13: {
         List list = (List) value;
         j_2.e(list, "it");
         // Branches 13 and 22 are identical: each wraps the list unchanged in a new d0_2.
         return new d0_2<>(list);
      }
      case 14: {
         DeliveryPolygons polygons = (DeliveryPolygons) value;
         DeliveryPolygons emptyPolygons = DeliveryPolygonsRepository.EMPTY_POLYGONS;
         j_2.e(polygons, "it");
         String hash = polygons.getHash();
         // A null hash yields defaultHash; branch 24 repeats this logic exactly.
         return hash != null ? hash : defaultHash;
      }
      case 15: {
         Location location = (Location) value;
         j_2.e(location, "it");
         double latitude = location.getLatitude();
         double longitude = location.getLongitude();
         // Only latitude and longitude are carried over; every other Location field is dropped and
         // the third argument is always false.
         return new Location2(latitude, longitude, false);
      }
      case 16: {
         List list = (List) value;
         j_2.e(list, "it");
         // Only Goal.Personal elements survive, in their original order, in a new mutable list; a
         // list with none of them yields an empty mutable list.
         return CollectionsKt.toMutableList(CollectionsKt.filterIsInstance(list, LoyaltyProgram.Goal.Personal.class));
      }
      case 17: {
         SourcedRobot robot = (SourcedRobot) value;
         j_2.e(robot, "it");
         // Branches 17 and 18 return the same robotType field without converting it, unlike branch
         // 0.
         return robot.robotType;
      }
      case 18: {
         SourcedRobot robot = (SourcedRobot) value;
         j_2.e(robot, "it");
         return robot.robotType;
      }
      case 19: {
         AssignedOrderTimer timer = (AssignedOrderTimer) value;
         // The timer is wrapped without the j_2.e call the other branches make.
         return new Optional<>(timer);
      }
      case 20:
         j_2.e((SheetState) value, "it");
         // The sheet state is discarded; only the fact that an emission happened is passed on as
         // Unit.
         return Unit.INSTANCE;
      case 21: {
         ErrorState errorState = (ErrorState) value;
         j_2.e(errorState, "it");
         // An error state is reported as a successful view result, carrying the ErrorState as its
         // payload.
         return new ViewState.Result.Success(errorState);
      }
      case 22: {
         List list = (List) value;
         j_2.e(list, "it");
         return new d0_2<>(list);
      }
      case 23:
         j_2.e((ActiveOrderData) value, "it");
         // As in branch 20, the order data is dropped and Unit is returned.
         return Unit.INSTANCE;
      case 24: {
         DeliveryPolygons polygons = (DeliveryPolygons) value;
         DeliveryPolygons emptyPolygons = DeliveryPolygonsRepository.EMPTY_POLYGONS;
         j_2.e(polygons, "it");
         String hash = polygons.getHash();
         return hash != null ? hash : defaultHash;
      }
      case 25: {
         PaginateDocumentsResponse response = (PaginateDocumentsResponse) value;
         j_2.e(response, "it");
         // Returns the page's documents as the response holds them, with no default for a missing
         // list.
         return response.getDocuments();
      }
      case 26: {
         Throwable error = (Throwable) value;
         j_2.e(error, "it");
         // Turns a load failure into a Paging LoadResult.Error, so the paging source reports it as
         // a result instead of throwing.
         return new PagingSource.LoadResult.Error<>(error);
      }
      case 27: {
         UserState state = (UserState) value;
         j_2.e(state, "it");
         // Returns the user held in the state, whatever its value.
         return state.user;
      }
      case 28: {
         SettingsItem item = (SettingsItem) value;
         j_2.e(item, "it");
         // Any SettingsItem that is not a SettingsChildModel throws ClassCastException here.
         return (SettingsChildModel) item;
      }
      default: {
         // Besides index 29, every index without its own case arrives here, and a value that is
         // not a Response throws ClassCastException.
         Response response = (Response) value;
         yj.l_2 single;
         // When response.isSuccessful() is false, the response is turned into an HttpException inside an
         // ErrorResult. Callers then receive the failure as a value rather than as a thrown
         // exception.
         if (response.isSuccessful()) {
            // A successful response is wrapped as is, without reading its body.
            single = new yj.l_2<>(response);
         } else {
            HttpException exception = new HttpException(response);
            qj.a_2.l_2 errorResult = new qj.a_2.l_2<>(exception);
            single = new yj.l_2<>(errorResult);
         }
         return single;
      }
      }
   }
}
