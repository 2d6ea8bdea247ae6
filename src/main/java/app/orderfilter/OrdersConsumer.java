/*
 * Callbacks for OrdersFiltersViewModel, where kind selects the handler. Kind 0 takes robot state
 * updates, maps the RobotType2 onto the API RobotType, and reloads the order filters only when the
 * on/off state differs from firstLoad. Any other kind stores the count from a GetOrdersData
 * response in selectedCount. FiltersConsumer kind 1 wires it that way.
 */
package app.orderfilter;

import kotlin.NoWhenBranchMatchedException;

import oj.f_2;

import robot.state.RobotType2;
import robot.state.SourcedRobot;

import ru.zennomex.driver.api.data.GetOrdersData;
import ru.zennomex.driver.type.RobotType;

public final class OrdersConsumer implements f_2 {
    public final int kind;
    public final OrdersFiltersViewModel viewModel;

    public OrdersConsumer(OrdersFiltersViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        switch (this.kind) {
            case 0: {
                SourcedRobot robot = (SourcedRobot) o;
                // A null robot is ignored and changes no state.
                if (robot != null) {
                    RobotType2 robotType = robot.robotType;
                    RobotType type;
                    // Each of the eight RobotType2 constants maps to exactly one RobotType. Any
                    // other value throws NoWhenBranchMatchedException.
                    switch (robotType) {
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
                    boolean on = type.isOn();
                    // Reload only when the robot switched between on and off
                    if (this.viewModel.firstLoad != on) {
                        // The flag is set before loadOrderFilters because the reload path reads
                        // firstLoad to choose what to load.
                        this.viewModel.firstLoad = on;
                        this.viewModel.loadOrderFilters();
                    }
                }
                return;
            }
            default: {
                GetOrdersData getOrdersData = (GetOrdersData) o;
                // This replaces the previous count, so the last response to arrive wins.
                this.viewModel.getSelectedCount().setValue(getOrdersData.getCount());
                return;
            }
        }
    }
}
