/*
 * Gathers many small mapping steps into one class that implements i_2. Each shared constant is a
 * ResultMapper built with a distinct kind, and apply switches on that kind to cast the input and
 * turn it into that branch's output. Instances hold nothing but kind, so one constant can be
 * reused by any number of streams. Every branch runs inside one try block whose catch rethrows any
 * Throwable unchanged through sneakyThrow, which lets checked exceptions, such as the one raised
 * when no active order id exists, leave apply without being declared.
 */
package app.mappers;

import android.location.Location;

import com.google.android.gms.maps.model.Marker;

import app.common.Optional;
import app.document.model.DocumentModel;
import app.driver.GpsPackPresenter;
import app.driver.profile2.ApiData;
import app.map3.GoogleMapFragment;
import app.order.model.ExtendedRiderWaitTimer;
import app.order.model.Route;
import app.order4.ActiveOrder;
import app.settings.model.SettingsItem;
import app.settings.model.SettingsSwitchModel;
import app.sliderstate.SliderState;
import app.statuses.DataChange;
import app.ui.Size2;
import app.address.search.AddressItem;
import app.di.factory.LocationRepositoryImpl;
import kotlin.text.StringsKt;
import retrofit2.Response;
import blocking.BlockingData;
import searchresult.SearchResult;
import app.search.SearchMessage;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import lj.g_2;
import lj.o_2;
import mk.q_2;
import oj.i_2;
import ride.order.state.BottomSheetEvent;
import ride.order.state.SheetState;
import ride.order.state.ViewState;
import location.model.Location2;
import location.model.LocationStatus;
import statusinfo.StatusColor;
import t11.a_2;
import xj.l0_2;
import xj.t_2;
import polygons.Demand;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.zennomex.api.v3.model.Document;
import ru.zennomex.driver.api.data.AddGpsPackData;
import ru.zennomex.driver.api.data.GetOrdersData;
import ru.zennomex.driver.data.viewedorders.entity.DorraTor;
import ru.zennomex.driver.domain.geo.impl.entity.MessageRequest;
import ru.zennomex.driver.domain.geo.impl.entity.SearchResultMetadata;
import ru.zennomex.driver.type.RobotType;
import ru.zennomex.fuelsdk.settings.domain.SettingsResponse;

public final class ResultMapper implements i_2 {
    /**
     * Each constant's number matches the case it reaches in apply. SETTINGS_RESPONSE_VALUE uses
     * 28, which has no case of its own and is served by default.
     */
    public static final ResultMapper ROBOT_CHANGE_MAPPER = new ResultMapper(0);
    public static final ResultMapper IS_NOT_BLANK = new ResultMapper(1);
    public static final ResultMapper ON_ERROR_EMPTY = new ResultMapper(2);
    public static final ResultMapper PAUSE_RETRY_DELAY = new ResultMapper(3);
    public static final ResultMapper HOT_ORDER_ID = new ResultMapper(4);
    public static final ResultMapper SEARCH_MESSAGE_REQUEST = new ResultMapper(5);
    public static final ResultMapper GET_ROUTE_POINT_A = new ResultMapper(6);
    public static final ResultMapper GET_ROUTE_POINT_B = new ResultMapper(7);
    public static final ResultMapper GET_ORDER_OPTIONAL_VALUE = new ResultMapper(8);
    public static final ResultMapper GET_STRING_VALUE = new ResultMapper(9);
    public static final ResultMapper GET_ONLINE_FLAG = new ResultMapper(10);
    public static final ResultMapper WRAP_ERROR = new ResultMapper(11);
    public static final ResultMapper MAP_BOTTOM_SHEET_STATE = new ResultMapper(12);
    public static final ResultMapper TO_UNIT = new ResultMapper(13);
    public static final ResultMapper GET_STRING_PAYLOAD = new ResultMapper(14);
    public static final ResultMapper GET_ORDER_LIST = new ResultMapper(15);
    public static final ResultMapper TIMEOUT_60_SECONDS = new ResultMapper(16);
    public static final ResultMapper MAP_DOCUMENT = new ResultMapper(17);
    public static final ResultMapper GET_WN_DATA = new ResultMapper(18);
    public static final ResultMapper LOG_GPS_PACK = new ResultMapper(19);
    public static final ResultMapper WRAP_ORDER_ITEM = new ResultMapper(20);
    public static final ResultMapper MAP_POLYGON_MARKER = new ResultMapper(21);
    public static final ResultMapper IS_RECENT_ORDER = new ResultMapper(22);
    public static final ResultMapper LOCATION_TO_DATA = new ResultMapper(23);
    public static final ResultMapper LOG_SAVE_ORDER = new ResultMapper(24);
    public static final ResultMapper SHOW_EVENT_STATE = new ResultMapper(25);
    public static final ResultMapper REQUIRE_ACTIVE_ORDER_ID = new ResultMapper(26);
    public static final ResultMapper SEARCH_RESULTS_TO_LIST = new ResultMapper(27);
    public static final ResultMapper SETTINGS_RESPONSE_VALUE = new ResultMapper(28);

    /**
     * Fixed at construction. Values 0 to 27 have dedicated cases; any other value, not just 28,
     * falls through to the settings branch.
     */
    public final int kind;

    /**
     * The constructor is public and accepts any int without checking it, so a new instance with an
     * unknown kind silently behaves like SETTINGS_RESPONSE_VALUE.
     */
    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        try {
            // Default answer for the boolean branches. Case 26 reuses the same variable as an "id
            // is missing" marker.
            boolean flag = true;
            String query = null;
            Object result = null;
            switch (this.kind) {
                case 0:
                    Pair robotPair = (Pair) input;
                    Intrinsics.checkNotNullParameter(robotPair, "$dstr$prevRobot$currRobot");
                    RobotType prevRobot = (RobotType) robotPair.getFirst();
                    RobotType currRobot = (RobotType) robotPair.getSecond();
                    // Only the previous robot is tested for null. A null previous value yields the
                    // shared t_2.a; otherwise both robots, including a null current one, are
                    // wrapped in a new l0_2.
                    return prevRobot == null ? t_2.a : new l0_2<>(new Pair(prevRobot, currRobot));
                case 1:
                    String text = (String) input;
                    Intrinsics.checkNotNullParameter(text, "it");
                    // Blank means empty or whitespace only, so "  " maps to false and " a " maps
                    // to true.
                    return Boolean.valueOf(!StringsKt.isBlank(text));
                case 2:
                    // The error is only checked for null and never inspected, so every error maps
                    // to the same empty flowable.
                    Intrinsics.checkNotNullParameter((Throwable) input, "it");
                    int bufferSize = g_2.a_5;
                    return g_2.of(io.reactivex.Flowable.empty());
                case 3:
                    Intrinsics.checkNotNullParameter((Throwable) input, "it");
                    a_2.a.o("Pause 1 second and then retry");
                    // Logs a fixed message before returning, so each error that reaches this
                    // mapper produces one log line.
                    return g_2.r(1L, TimeUnit.SECONDS);
                case 4:
                    DorraTor dorraTor = (DorraTor) input;
                    Intrinsics.checkNotNullParameter(dorraTor, "it");
                    return dorraTor.orderId;
                case 5:
                    Pair searchPair = (Pair) input;
                    Intrinsics.checkNotNullParameter(searchPair, "$dstr$searchMessage$metadata");
                    SearchMessage searchMessage = (SearchMessage) searchPair.getFirst();
                    Optional metadataOptional = (Optional) searchPair.getSecond();
                    // A missing metadata value leaves both the raw response and the query null;
                    // the request is still built from the search message's own fields.
                    SearchResultMetadata responseMetadata = (SearchResultMetadata) metadataOptional.value;
                    com.google.gson.JsonObject rawResponse = responseMetadata == null ? null : responseMetadata.getRawResponse();
                    Integer limit = searchMessage.limit;
                    SearchResultMetadata searchResultMetadata = (SearchResultMetadata) metadataOptional.value;
                    if (searchResultMetadata != null) {
                        query = searchResultMetadata.getQuery();
                    }
                    return new MessageRequest(new MessageRequest.Data(searchMessage.chatId, query, searchMessage.text, searchMessage.senderId, searchMessage.senderName, rawResponse, searchMessage.timestamp, searchMessage.count, limit));
                case 6:
                    ActiveOrder activeOrder = (ActiveOrder) input;
                    Intrinsics.checkNotNullParameter(activeOrder, "it");
                    return activeOrder.getOrder().getId();
                case 7:
                    ActiveOrder statusOrder = (ActiveOrder) input;
                    Intrinsics.checkNotNullParameter(statusOrder, "it");
                    return statusOrder.getOrder().getStatus();
                case 8:
                    Optional routeOptional = (Optional) input;
                    Intrinsics.checkNotNullParameter(routeOptional, "it");
                    Route route2 = (Route) routeOptional.value;
                    if (route2 != null) {
                        // An empty optional yields null rather than an empty point list.
                        result = route2.points;
                    }
                    return result;
                case 9:
                    Optional stringOptional = (Optional) input;
                    Intrinsics.checkNotNullParameter(stringOptional, "it");
                    Object stringValue = stringOptional.value;
                    // Intrinsics.checkNotNull throws NullPointerException when the optional is
                    // empty, so this mapper requires a present value.
                    Intrinsics.checkNotNull(stringValue);
                    return (String) stringValue;
                case 10:
                    Optional timerOptional = (Optional) input;
                    Intrinsics.checkNotNullParameter(timerOptional, "it");
                    ExtendedRiderWaitTimer extendedRiderWaitTimer = (ExtendedRiderWaitTimer) timerOptional.value;
                    // A missing timer counts as allowed, so an empty optional maps to true;
                    // otherwise the timer's own canSetOnWay flag is returned.
                    return Boolean.valueOf(extendedRiderWaitTimer == null ? flag : extendedRiderWaitTimer.canSetOnWay);
                case 11:
                    Throwable error = (Throwable) input;
                    Intrinsics.checkNotNullParameter(error, "it");
                    return new ViewState.Result.Failure(error);
                case 12:
                    SheetState sheetState = (SheetState) input;
                    Intrinsics.checkNotNullParameter(sheetState, "it");
                    // The instanceof tests run in order, and any sheet state matching none of the
                    // three classes, not only an explicit reset, becomes ResetBottomSheet.
                    return sheetState instanceof SheetState.SheetSlideOffsetChanged ? new BottomSheetEvent.SlideOffsetChange(((SheetState.SheetSlideOffsetChanged) sheetState).getSlideOffset()) : sheetState instanceof SheetState.SheetStateChanged ? new BottomSheetEvent.NewBottomSheetState(((SheetState.SheetStateChanged) sheetState).getState()) : sheetState instanceof SheetState.SheetButtonShowChanged ? new BottomSheetEvent.StatusButtonsShowTypeChange(((SheetState.SheetButtonShowChanged) sheetState).getButtonShowType()) : BottomSheetEvent.ResetBottomSheet.INSTANCE;
                case 13:
                    Intrinsics.checkNotNullParameter((BlockingData) input, "it");
                    // The blocking data is only null-checked and then discarded; every item maps
                    // to the same Unit.
                    return Unit.INSTANCE;
                case 14:
                    Optional payloadOptional = (Optional) input;
                    Intrinsics.checkNotNullParameter(payloadOptional, "it");
                    // Unlike case 9, nothing checks the value, so an empty optional passes on
                    // null.
                    return (String) payloadOptional.value;
                case 15:
                    GetOrdersData ordersData = (GetOrdersData) input;
                    Intrinsics.checkNotNullParameter(ordersData, "ordersData");
                    return ordersData.getOrderList();
                case 16:
                    o_2 source = (o_2) input;
                    Intrinsics.checkNotNullParameter(source, "it");
                    return source.q(60L, TimeUnit.SECONDS);
                case 17:
                    Document document = (Document) input;
                    Intrinsics.checkNotNullParameter(document, "it");
                    String uuid = document.getUuid();
                    Intrinsics.checkNotNullExpressionValue(uuid, "it.uuid");
                    String url = document.getUrl();
                    Intrinsics.checkNotNullExpressionValue(url, "it.url");
                    String title = document.getTitle();
                    Intrinsics.checkNotNullExpressionValue(title, "it.title");
                    Boolean isSigned = document.isSigned();
                    Intrinsics.checkNotNullExpressionValue(isSigned, "it.isSigned");
                    // Each of the four document fields is null-checked before the model is built,
                    // so a document missing any of them fails here with a NullPointerException
                    // naming that field.
                    return new DocumentModel(uuid, url, title, isSigned.booleanValue());
                case 18:
                    SettingsItem settingsItem = (SettingsItem) input;
                    Intrinsics.checkNotNullParameter(settingsItem, "it");
                    // A plain cast: items that are not SettingsSwitchModel fail with
                    // ClassCastException instead of being skipped.
                    return (SettingsSwitchModel) settingsItem;
                case 19:
                    Response gpsResponse = (Response) input;
                    EnumMap<RobotType, Boolean> robotTypeActive = GpsPackPresenter.robotTypeActive;
                    // Retrofit's body() is null for unsuccessful responses, in which case null is
                    // both logged and returned.
                    AddGpsPackData gpsPack = (AddGpsPackData) gpsResponse.body();
                    Object[] gpsArgs = {gpsPack};
                    a_2.a.i(":: gpsPack : %s", gpsArgs);
                    return gpsPack;
                case 20:
                    ActiveOrder orderToWrap = (ActiveOrder) input;
                    // Puts the order in a new mutable holder and returns the holder itself instead
                    // of the order.
                    Ref.ObjectRef holder = new Ref.ObjectRef();
                    holder.element = orderToWrap;
                    return holder;
                case 21:
                    Map.Entry polygonEntry = (Map.Entry) input;
                    int defaultIndex = GoogleMapFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(polygonEntry, "$dstr$polygon$marker");
                    Demand demand = (Demand) polygonEntry.getKey();
                    Object tag = ((Marker) polygonEntry.getValue()).getTag();
                    // A marker tag of any other type, or no tag at all, pairs the demand polygon
                    // with a null size.
                    Size2 size2 = tag instanceof Size2 ? (Size2) tag : null;
                    return new Pair(demand, size2);
                case 22:
                    ActiveOrder order = (ActiveOrder) input;
                    Intrinsics.checkNotNullParameter(order, "order");
                    // ASAP orders always count as recent; scheduled ones do only while the pickup
                    // is at most 30 minutes away.
                    if (!order.getOrder().getDetails().isAsap()) {
                        // Both timestamps are truncated to whole seconds before subtracting. A
                        // pickup 1800 seconds ahead still maps to true, 1801 maps to false, and a
                        // pickup time already in the past gives a negative number and true.
                        long time = (order.getOrder().getDetails().getPickUpDate().getTime() / ((long) 1000)) - (new Date().getTime() / ((long) 1000));
                        if (time > ((long) 1800)) {
                            flag = false;
                        }
                    }
                    return Boolean.valueOf(flag);
                case 23:
                    Location location = (Location) input;
                    LocationStatus locationStatus = LocationRepositoryImpl.DEFAULT_LOCATION_TYPE;
                    Intrinsics.checkNotNullParameter(location, "it");
                    return new Location2(location.getLatitude(), location.getLongitude(), location.isFromMockProvider());
                case 24:
                    ApiData apiData = (ApiData) ((Response) input).body();
                    Object[] responseArgs = {apiData};
                    a_2.a.i(":: SaveOrderListView : response : %s", responseArgs);
                    return apiData;
                case 25:
                    DataChange showEvent = (DataChange) input;
                    Intrinsics.checkNotNullParameter(showEvent, "showEvent");
                    boolean isWarning = false;
                    if (showEvent instanceof DataChange.Add) {
                        // Only a color equal to the warning color starts sliding; an Add or
                        // Replace with any other color, and every Remove, gives the idle state.
                        isWarning = Intrinsics.areEqual(((DataChange.Add) showEvent).getData().getColor(), StatusColor.WarningColor.INSTANCE);
                    } else if (showEvent instanceof DataChange.Replace) {
                        isWarning = Intrinsics.areEqual(((DataChange.Replace) showEvent).getNewData().getColor(), StatusColor.WarningColor.INSTANCE);
                    } else if (!(showEvent instanceof DataChange.Remove)) {
                        // Any DataChange subtype other than Add, Replace or Remove ends the
                        // mapping with NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    return isWarning ? SliderState.SlidingState.INSTANCE : SliderState.IdleState.INSTANCE;
                case 26:
                    Optional activeOrderOptional = (Optional) input;
                    Intrinsics.checkNotNullParameter(activeOrderOptional, "optional");
                    String orderId = (String) activeOrderOptional.value;
                    // Clearing flag here marks that an id is present. A null or empty id keeps it
                    // true and leads to the exception below.
                    if (orderId != null && orderId.length() != 0) {
                        flag = false;
                    }
                    if (!flag) {
                        return orderId;
                    }
                    // Thrown as a checked Exception and carried out of apply by the catch below.
                    // For example, an optional holding "" fails, while one holding "42" returns
                    // "42".
                    throw new Exception("No Available Active Order");
                case 27:
                    List results = (List) input;
                    Intrinsics.checkNotNullParameter(results, "results");
                    // Each result is mapped in turn and added to a new list, so the output keeps
                    // the input order and has one item per result.
                    ArrayList items = new ArrayList(q_2.b0(results, 10));
                    Iterator resultIterator = results.iterator();
                    while (resultIterator.hasNext()) {
                        SearchResult searchResult = (SearchResult) resultIterator.next();
                        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
                        AddressItem item;
                        if (searchResult instanceof SearchResult.Address) {
                            // As MappingFunction 5 builds a history address: the point becomes a
                            // location, the distance is in meters.
                            SearchResult.Address address = (SearchResult.Address) searchResult;
                            Location2 addressLocation = new Location2(address.getPoint().latitude, address.getPoint().longitude, false);
                            item = new AddressItem.Address(address.getId(), address.getTitle(), address.getLocality(), address.getSubtitle(), address.getFormattedAddress(), address.getSourceName(), addressLocation, new ru.alneria.sdk.map.Meter(address.getDistance()));
                        } else if (searchResult instanceof SearchResult.Suggest) {
                            SearchResult.Suggest suggest = (SearchResult.Suggest) searchResult;
                            item = new AddressItem.Suggest(suggest.getId(), suggest.getTitle(), suggest.getFormattedAddress(), suggest.getSourceName());
                        } else {
                            // Any result that is neither an address nor a suggestion aborts
                            // the whole list, not just that item.
                            throw new NoWhenBranchMatchedException();
                        }
                        items.add(item);
                    }
                    return items;
                default:
                    SettingsResponse settingsResponse = (SettingsResponse) input;
                    Intrinsics.checkNotNullParameter(settingsResponse, "it");
                    return settingsResponse.sdk;
            }
        } catch (Throwable thrown) {
            // Catches every Throwable from any branch, including the NoWhenBranchMatchedException
            // and checked exceptions above, and rethrows the same object unchanged. sneakyThrow
            // never returns, and the throw keyword here only ends the method for Java's return
            // rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on apply.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable leaves the
        // method unchanged, with its type and stack trace intact.
        throw (T) thrown;
    }
}
