/*
 * Maps values passing through reactive chains into other values, with one shared instance per
 * mapping and the index given to the constructor picking the branch that apply runs. The index is
 * the only state, so any one instance can be reused across streams. The mappings unwrap Optional
 * holders, turn errors into result values, convert robot types, filter maps and lists, and build
 * dialog or snapshot data with defaults for missing fields. Index 29, and any index that no case
 * matches, reaches the default branch, which expects EarningsPopupData.
 */
package app.map.visibility;

import io.reactivex.functions.Predicate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import mk.q_2;

import robot.state.RobotType2;
import robot.state.SourcedRobot;

import oj.i_2;

import app.order4.ActiveOrder;

import retrofit2.HttpException;

import ru.zennomex.api.v2.model.Chunked;
import ru.zennomex.api.v3.model.EarningsPopupData;
import ru.zennomex.api.v3.model.RobotResponse;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.common.permissions.domain.error.PermissionForbiddenException;
import ru.zennomex.driver.core.network.exceptions.AppNeedsUpdateException;
import ru.zennomex.driver.data.suggest.api.model.SuggestModel;
import ru.zennomex.driver.domain.DiagnosticIssue;
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent;
import ru.zennomex.driver.type.RobotType;

import app.diagnostics2.PingHostsCheck;

import wk.j_2;

import xj.d0_2;
import xj.u_2;
import xj.v_2;

import app.common.Optional;
import app.devicestatus.LocationPredicate;
import app.driver.profile2.DriverInfoData;
import app.driver.profile2.DriverInitialData;
import app.map.marker.DestinationMarker;
import app.order.model.ActiveOrderData;
import app.dashboard.di2.MotivationEvents;
import app.feature.toggle.FeatureSettingsSnapshot;
import app.feature.toggle.FeatureToggleRepository;
import app.jalbevan.NeedFenteNorData;
import app.profile.model.ProfileState;
import app.required.AppRequiredData;
import orders.model.PriorityMotivationDialogData;
import blocking.BlockingCarData;
import ride.order.state.ViewState;

// Each shared instance applies the mapping selected by its index.
public final class ValueMapper implements i_2 {
    public static final ValueMapper MAPPER_0 = new ValueMapper(0);
    public static final ValueMapper MAPPER_1 = new ValueMapper(1);
    public static final ValueMapper MAPPER_2 = new ValueMapper(2);
    public static final ValueMapper MAPPER_3 = new ValueMapper(3);
    public static final ValueMapper MAPPER_4 = new ValueMapper(4);
    public static final ValueMapper MAPPER_5 = new ValueMapper(5);
    public static final ValueMapper MAPPER_6 = new ValueMapper(6);
    public static final ValueMapper MAPPER_7 = new ValueMapper(7);
    public static final ValueMapper MAPPER_8 = new ValueMapper(8);
    public static final ValueMapper MAPPER_9 = new ValueMapper(9);
    public static final ValueMapper MAPPER_10 = new ValueMapper(10);
    public static final ValueMapper MAPPER_11 = new ValueMapper(11);
    public static final ValueMapper MAPPER_12 = new ValueMapper(12);
    public static final ValueMapper MAPPER_13 = new ValueMapper(13);
    public static final ValueMapper MAPPER_14 = new ValueMapper(14);
    public static final ValueMapper MAPPER_15 = new ValueMapper(15);
    public static final ValueMapper MAPPER_16 = new ValueMapper(16);
    public static final ValueMapper MAPPER_17 = new ValueMapper(17);
    public static final ValueMapper MAPPER_18 = new ValueMapper(18);
    public static final ValueMapper MAPPER_19 = new ValueMapper(19);
    public static final ValueMapper MAPPER_20 = new ValueMapper(20);
    public static final ValueMapper MAPPER_21 = new ValueMapper(21);
    public static final ValueMapper MAPPER_22 = new ValueMapper(22);
    public static final ValueMapper MAPPER_23 = new ValueMapper(23);
    public static final ValueMapper MAPPER_24 = new ValueMapper(24);
    public static final ValueMapper MAPPER_25 = new ValueMapper(25);
    public static final ValueMapper MAPPER_26 = new ValueMapper(26);
    public static final ValueMapper MAPPER_27 = new ValueMapper(27);
    public static final ValueMapper MAPPER_28 = new ValueMapper(28);
    public static final ValueMapper MAPPER_29 = new ValueMapper(29);
    /**
     * Set once in the constructor; it alone decides which case of apply handles every value this
     * instance sees.
     */
    public final int index;

    @Override
    public final Object apply(Object obj) {
        boolean z;

        switch (this.index) {
            case 0:
                Optional optional = (Optional)obj;
                j_2.e(optional, "it");
                // Walks from profile state to current profile data to driver info, and returns
                // plain null rather than an Optional as soon as any link in that chain is missing.
                ProfileState state = (ProfileState) optional.value;
                if (state == null) {
                    return null;
                }
                DriverInitialData data = state.getCurrentProfileData();
                if (data == null) {
                    return null;
                }
                DriverInfoData info = data.getDriverInfo();
                if (info == null) {
                    return null;
                }
                return new Optional(info.isTestUser());
            case 1:
                j_2.e((lk.e_2)obj, "it");
                return Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable)obj;
                j_2.e(th, "error");
                // Only PermissionForbiddenException maps to the shared tj.i_2.a value; every other
                // throwable is wrapped together with the error itself.
                return th instanceof PermissionForbiddenException ? tj.i_2.a : new tj.j_2(th);
            case 3:
                SourcedRobot sourcedRobot = (SourcedRobot)obj;
                j_2.e(sourcedRobot, "it");
                RobotType2 robotType2 = sourcedRobot.robotType;
                j_2.e(robotType2, "robotType");
                RobotType robotType;
                // Each RobotType2 constant maps one-to-one onto an API RobotType, for example
                // PORT_QUEUE becomes ROBOT_QUEUE. A constant with no case here throws
                // NoWhenBranchMatchedException.
                switch (robotType2) {
                    case REQUIRED:
                        robotType = RobotType.ROBOT_REQUIRED;
                        break;
                    case OFF:
                        robotType = RobotType.ROBOT_OFF;
                        break;
                    case OFFLINE:
                        robotType = RobotType.ROBOT_OFFLINE;
                        break;
                    case PORT_QUEUE:
                        robotType = RobotType.ROBOT_QUEUE;
                        break;
                    case HOME:
                        robotType = RobotType.ROBOT_HOME;
                        break;
                    case ALMOST_FINISHING:
                        robotType = RobotType.ROBOT_ALMOST_FINISHING;
                        break;
                    case DESTINATION:
                        robotType = RobotType.ROBOT_DESTINATION;
                        break;
                    case HOT_ORDERS:
                        robotType = RobotType.ROBOT_HOT_ORDERS;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return robotType;
            case 4:
                Throwable th2 = (Throwable)obj;
                j_2.e(th2, "t");
                // Only an HttpException whose code is 400 is replaced by AppNeedsUpdateException.
                // Every other error is passed on unchanged, in the same wrapper.
                return (!(th2 instanceof HttpException) || ((HttpException)th2).code() != 400) ? new u_2<>(new qj.a_2.l_2<>(th2)) : new u_2<>(new qj.a_2.l_2<>(new AppNeedsUpdateException()));
            case 5:
                j_2.e((Boolean)obj, "it");
                // The boolean's value is never read, so every emission maps to this issue, whether
                // true or false; case 6 works the same way.
                return DiagnosticIssue.APP_RUN_ON_EMULATOR;
            case 6:
                j_2.e((Boolean)obj, "it");
                return DiagnosticIssue.PAID_YANDEX_NAV_APPS_USED_BY_DEFAULT;
            case 7:
                PingHostsCheck.ProcessWrapper processWrapper = (PingHostsCheck.ProcessWrapper)obj;
                kotlin.text.Regex pingPattern = PingHostsCheck.PING_PATTERN;
                j_2.e(processWrapper, "processWrapper");
                // The process's output lines are paired with LocationPredicate.HAS_MATCH, and that
                // result is paired again with the predicate qj.a_2.g.
                v_2 observableWithPredicate = new v_2<>(processWrapper.getOutputLines(), LocationPredicate.HAS_MATCH);
                Predicate predicate = qj.a_2.g;
                return new xj.c_2<>(observableWithPredicate, predicate);
            case 8:
                ActiveOrderData activeOrderData = (ActiveOrderData)obj;
                j_2.e(activeOrderData, "it");
                app.order4.Order order = activeOrderData.getOrder();
                // The Optional holds null when the active order data has no order, so downstream
                // always receives an Optional here.
                return new Optional(order != null ? order.getId() : null);
            case 9:
                Optional optional2 = (Optional)obj;
                j_2.e(optional2, "it");
                // Cases 9, 12 and 17 each unwrap an Optional to its raw value, and that value may
                // be null.
                return optional2.value;
            case 10:
                List list = (List)obj;
                j_2.e(list, "it");
                return new d0_2<>(list);
            case 11:
                Chunked chunked = (Chunked)obj;
                j_2.e(chunked, "it");
                return chunked.getVersion();
            case 12:
                Optional optional3 = (Optional)obj;
                j_2.e(optional3, "it");
                return optional3.value;
            case 13:
                Map map = (Map)obj;
                j_2.e(map, "goalsReadMap");
                // Keeps only entries whose value is false, in the input map's iteration order; for
                // example {a=true, b=false, c=false} yields the keys [b, c]. A null value would
                // throw when it is unboxed.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!((Boolean)entry.getValue()).booleanValue()) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // The key set belongs to the new map, so later changes to the input map do not
                // show up in it.
                return linkedHashMap.keySet();
            case 14:
                j_2.e((RobotResponse)obj, "it");
                // The response content is ignored; cases 14 and 26 always yield the shared
                // tj.i_2.a value.
                return tj.i_2.a;
            case 15:
                j_2.e((Boolean)obj, "it");
                return Unit.INSTANCE;
            case 16:
                j_2.e((String)obj, "it");
                return Unit.INSTANCE;
            case 17:
                Optional optional4 = (Optional)obj;
                j_2.e(optional4, "it");
                return optional4.value;
            case 18:
                Iterable iterable = (List)obj;
                j_2.e(iterable, "list");
                ArrayList arrayList = new ArrayList(q_2.b0(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Each marker is replaced by its geo point, so the output keeps the list's
                    // order and length.
                    arrayList.add(((DestinationMarker)it.next()).marker.getGeoPoint());
                }
                return arrayList;
            case 19:
                // No check is made before the boolean goes straight into ViewState.Disabled.
                return new ViewState.Disabled((Boolean)obj);
            case 20:
                j_2.e((Throwable)obj, "it");
                // Any error maps to BlockingCarData with false and an empty string, so the error
                // is not passed on.
                return new BlockingCarData(false, "");
            case 21:
                Integer num = (Integer)obj;
                j_2.e(num, "it");
                // Only positive counts give true; for example 3 gives true, while 0 and -1 give
                // false.
                return Boolean.valueOf(num.intValue() > 0);
            case 22:
                Iterable iterable2 = (List)obj;
                j_2.e(iterable2, "orders");
                Iterator it2 = iterable2.iterator();
                // Look for the first order that is not "as soon as possible"
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it2.next();
                        if (!((Order)obj).isAsap()) {
                            break;
                        }
                    }
                }
                // obj now holds the first non-ASAP order or null, so an empty list, or a list of
                // only ASAP orders, gives false.
                if (obj!= null) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 23:
                j_2.e((Unit)obj, "it");
                return MotivationEvents.DashboardEvent.MOTIVATION_CHANGED;
            case 24:
                ActiveOrder activeOrder = (ActiveOrder)obj;
                j_2.e(activeOrder, "it");
                // The chat flag may be null, and comparing it with Boolean.TRUE turns null into
                // false.
                return Boolean.valueOf(Boolean.TRUE.equals(activeOrder.getOrder().isSupportChatAvailable()));
            case 25:
                SuggestModel suggestModel = (SuggestModel)obj;
                j_2.e(suggestModel, "it");
                return new NeedFenteNorData(suggestModel.getTitle(), suggestModel.getMessage(), suggestModel.getTimeToLive());
            case 26:
                j_2.e((List)obj, "it");
                return tj.i_2.a;
            case 27:
                Object item = (Boolean)obj;
                j_2.e(item, "item");
                // True maps to FAILED_WITH_INTERNET and false maps to FAILED_WITH_SERVER.
                if (((Boolean)item).booleanValue()) {
                    return GetMessagesNetworkEvent.FAILED_WITH_INTERNET;
                }
                return GetMessagesNetworkEvent.FAILED_WITH_SERVER;
            case 28:
                Throwable th3 = (Throwable)obj;
                int i = FeatureToggleRepository.DEFAULT_VERSION;
                j_2.e(th3, "throwable");
                // The error is wrapped in a new Exception and logged before the fallback snapshot
                // is returned, so the error becomes a value instead of being rethrown.
                Exception exception = new Exception(th3);
                Object[] args = new Object[0];
                t11.a_2.a.f(exception, "Error during loading feature toggles", args);
                // After a load error, this falls back to a snapshot with both required fields null
                // and CollectionsKt.emptyList().
                FeatureSettingsSnapshot featureSettingsSnapshot = new FeatureSettingsSnapshot(new AppRequiredData(null, null), CollectionsKt.emptyList());
                return featureSettingsSnapshot;
            default:
                // Missing fields get defaults: a null title or message becomes "", and a null
                // target sum or sum becomes 0. For example, title null, targetSum 500 and sum null
                // give ("", message, 500, 0).
                EarningsPopupData earningsPopupData = (EarningsPopupData)obj;
                j_2.e(earningsPopupData, "it");
                String title = earningsPopupData.getTitle();
                if (title == null) {
                    title = "";
                }
                String message = earningsPopupData.getMessage();
                if (message == null) {
                    message = "";
                }
                Integer targetSum = earningsPopupData.getTargetSum();
                int intValue = targetSum != null ? targetSum.intValue() : 0;
                // targetSum is reused here to hold the current sum, which becomes the last
                // constructor argument.
                targetSum = earningsPopupData.getSum();
                return new PriorityMotivationDialogData(title, message, intValue, targetSum != null ? targetSum.intValue() : 0);
        }
    }

    /**
     * The constructor is public, so an index without a constant can also be created; it falls to
     * the default branch.
     */
    public ValueMapper(int i) {
        this.index = i;
    }
}
