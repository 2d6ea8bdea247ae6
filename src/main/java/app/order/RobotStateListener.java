/*
 * Reacts to incoming values on behalf of one ActiveOrderMonitor, with the path picked by kind:
 * kind 0 reads an on-order Boolean, and any other kind reads a SourcedRobot. Both paths can start
 * monitoring on the owner. The robot path can also halt it and publish an empty ActiveOrderData.
 * The owner's onOrder and online flags are the state these paths write.
 */
package app.order;

import kotlin.NoWhenBranchMatchedException;

import robot.state.RobotChangeSource;

import robot.state.RobotType2;

import robot.state.SourcedRobot;

import oj.f_2;

import ru.zennomex.driver.R;

import ru.zennomex.driver.type.RobotType;

import wk.j_2;

import driver.logging.EventLogger;
import util.MathUtils;

import app.order.model.ActiveOrderData;

public final class RobotStateListener implements f_2 {
    public final int kind;
    /**
     * Supplies eventLogger, the onOrder and online flags, monitoringDisposable, startMonitoring
     * and publishState, all used by d().
     */
    public final ActiveOrderMonitor owner;

    public RobotStateListener(ActiveOrderMonitor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void d(Object value) {
        switch (this.kind) {
            case 0:
                {
                    ActiveOrderMonitor owner = this.owner;
                    Boolean isOnOrder = (Boolean) value;
                    j_2.e(owner, "this$0");
                    // Only when j_2.a(isOnOrder, Boolean.FALSE) holds is the start event logged
                    // and monitoring started; any other value just records onOrder as true.
                    if (j_2.a(isOnOrder, Boolean.FALSE)) {
                        owner.eventLogger.sendEventById(R.string.log_is_on_order_monitoring_start, MathUtils.newSortedMap(), owner.eventLogger.currentSession());
                        // onOrder is cleared before startMonitoring runs, so anything that method
                        // reads from onOrder already sees false.
                        owner.onOrder.set(false);
                        owner.startMonitoring();
                    } else {
                        owner.onOrder.set(true);
                    }
                    return;
                }
            default:
                {
                    ActiveOrderMonitor owner = this.owner;
                    SourcedRobot robot = (SourcedRobot) value;
                    j_2.e(owner, "this$0");
                    // Changes whose source is DEFAULT are ignored, so neither the online flag nor
                    // monitoring moves for them.
                    if (robot.robotChangeSource != RobotChangeSource.DEFAULT) {
                        RobotType2 robotType = robot.robotType;
                        j_2.e(robotType, "robotType");
                        RobotType type;
                        // Maps each of the eight RobotType2 values to its RobotType counterpart so
                        // that isOnline can be asked; any other value throws
                        // NoWhenBranchMatchedException.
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
                        // Example: for a type whose isOnline is true the check below becomes
                        // compareAndSet(false, true), which succeeds only if owner.online was
                        // false, so a second online robot in a row changes nothing.
                        boolean online = type.isOnline();
                        // Only react when the online state actually flips
                        if (owner.online.compareAndSet(!online, online)) {
                            if (online) {
                                owner.startMonitoring();
                            } else {
                                // Going offline calls b() on the stored monitoringDisposable,
                                // skipped when the field is null, and the empty
                                // ActiveOrderData(null, 0, false) is published in either case.
                                nj.b_2 monitoringDisposable = owner.monitoringDisposable;
                                if (monitoringDisposable != null) {
                                    monitoringDisposable.b();
                                }
                                owner.publishState(new ActiveOrderData(null, 0, false));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
