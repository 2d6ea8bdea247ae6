/*
 * Implements RxJava's Function as one class whose shared static instances each apply a single
 * conversion, chosen by the kind passed to the constructor and dispatched in apply. The
 * conversions include story content to Unit, map layer preferences to their demandDelivery value,
 * an error to an empty list, an optional active order to optional order status data and a sourced
 * robot's type to the driver RobotType. Other cases turn a block state into a car blocking state,
 * a list into a completed search state and port info into a robot state. Each case casts its input
 * to the type it expects, so a mapper given another type fails with ClassCastException.
 */
package app.mapping3;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.address.search.SearchAddressState;
import app.blocking2.BlockState;
import app.common.Optional;
import app.issues2.CarBlockingState;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.port.BelriNexInfo;
import belrinex.BelriNexRobotState;
import kotlin.collections.CollectionsKt;
import map.layers3.MapLayersPreferences;
import io.reactivex.functions.Function;
import orders.model.OrderStatusData;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.driver.type.RobotType;
import story.StoryContent;
import kotlin.jvm.internal.Intrinsics;

// Each instance performs one mapping, selected by kind.
public final class ModelMapper implements Function {

    /**
     * These eight instances are each bound to one case of apply, 0 through 7, and hold no other
     * state, so one instance can serve any number of streams.
     */
    public static final ModelMapper toUnit = new ModelMapper(0);
    public static final ModelMapper extractValue = new ModelMapper(1);
    public static final ModelMapper logError = new ModelMapper(2);
    public static final ModelMapper orderOptionalMapper = new ModelMapper(3);
    public static final ModelMapper robotTypeMapper = new ModelMapper(4);
    public static final ModelMapper resultMapper = new ModelMapper(5);
    public static final ModelMapper listMapper = new ModelMapper(6);
    public static final ModelMapper sessionMapper = new ModelMapper(7);
    /**
     * Selects the case in apply; 7 and any value outside 0 to 6 reach the default branch.
     */
    public final int kind;

    public ModelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Declared outside the switch so that each branch of case 4's inner switch can assign it
        // before the single return.
        RobotType robotType;
        switch (kind) {
            // Checks the argument is non-null, then discards it, so the result only signals that
            // an item arrived.
            case 0:
                StoryContent storyContent = (StoryContent) obj;
                Intrinsics.checkNotNullParameter(storyContent, "it");
                return Unit.INSTANCE;
            case 1:
                MapLayersPreferences mapLayersPreferences = (MapLayersPreferences) obj;
                Intrinsics.checkNotNullParameter(mapLayersPreferences, "it");
                return mapLayersPreferences.demandDelivery;
            // Passes the error, wrapped in a new Exception, to t11.a_2.a.e, then returns an empty
            // list so the failure becomes an ordinary empty value.
            case 2:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                t11.a_2.a.e(new Exception(th));
                return CollectionsKt.emptyList();
            // Gives an empty Optional when there is no active order or the active order has no
            // order; otherwise it copies the order's id and status into a new OrderStatusData.
            case 3:
                OrderStatusData orderStatusData;
                Optional optional = (Optional) obj;
                Intrinsics.checkNotNullParameter(optional, "activeOrderOptional");
                // optional.value may be null, and casting null succeeds, so the null check comes
                // after the cast.
                app.order4.ActiveOrder activeOrder = (ActiveOrder) optional.value;
                if (activeOrder == null) {
                    orderStatusData = null;
                } else {
                    Order order2 = activeOrder.getOrder();
                    orderStatusData = order2 == null ? null : new OrderStatusData(order2.getId(), order2.getStatus());
                }
                return new Optional(orderStatusData);
            case 4:
                SourcedRobot sourcedRobot = (SourcedRobot) obj;
                Intrinsics.checkNotNullParameter(sourcedRobot, "it");
                RobotType2 robotType2 = sourcedRobot.robotType;
                Intrinsics.checkNotNullParameter(robotType2, "robotType");
                // Each of the eight listed RobotType2 constants maps to a ROBOT_ constant, with
                // PORT_QUEUE becoming ROBOT_QUEUE; any other constant throws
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
            // Blocked keeps its message, Unblocked becomes the shared Idle instance, and any other
            // BlockState subtype throws.
            case 5:
                BlockState blockState = (BlockState) obj;
                Intrinsics.checkNotNullParameter(blockState, "it");
                if (blockState instanceof BlockState.Blocked) {
                    return new CarBlockingState.Blocked(((BlockState.Blocked) blockState).getMessage());
                }
                if (blockState instanceof BlockState.Unblocked) {
                    return CarBlockingState.Idle.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 6:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return new SearchAddressState.SearchState.Complete(list);
            // Builds the robot state from the port info's text with the flag always false.
            default:
                BelriNexInfo belriNexInfo = (BelriNexInfo) obj;
                Intrinsics.checkNotNullParameter(belriNexInfo, "it");
                return new BelriNexRobotState(belriNexInfo.getText(), false);
        }
    }
}
