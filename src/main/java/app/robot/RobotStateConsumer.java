/*
 * Updates AppWorkingModeProvider from two streams, chosen by kind. Kind 0 translates a
 * SourcedRobot's RobotType2 into the matching RobotType and stores it in robotType. Any other kind
 * sets isOrderActive to whether the ActiveOrderData carries an order. Each emission replaces the
 * previous value.
 */
package app.robot;

import app.order.model.ActiveOrderData;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.Consumer;

import robot.state.RobotType2;
import robot.state.SourcedRobot;

import ru.zennomex.driver.type.RobotType;

import kotlin.jvm.internal.Intrinsics;

public final class RobotStateConsumer implements Consumer {
    public final int kind;
    public final AppWorkingModeProvider owner;

    public RobotStateConsumer(AppWorkingModeProvider appWorkingModeProvider, int i) {
        this.kind = i;
        this.owner = appWorkingModeProvider;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AppWorkingModeProvider appWorkingModeProvider = this.owner;
                SourcedRobot sourcedRobot = (SourcedRobot) obj;
                Intrinsics.checkNotNullParameter(appWorkingModeProvider, "this$0");
                RobotType2 robotType = sourcedRobot.robotType;
                // A null robotType throws here, before robotType on the provider changes.
                Intrinsics.checkNotNullParameter(robotType, "robotType");
                // Each RobotType2 constant maps to the RobotType with the same name plus a ROBOT_
                // prefix, except PORT_QUEUE, which becomes ROBOT_QUEUE.
                switch (robotType) {
                    case REQUIRED:
                        appWorkingModeProvider.robotType = RobotType.ROBOT_REQUIRED;
                        return;
                    case OFF:
                        appWorkingModeProvider.robotType = RobotType.ROBOT_OFF;
                        return;
                    case OFFLINE:
                        appWorkingModeProvider.robotType = RobotType.ROBOT_OFFLINE;
                        return;
                    case PORT_QUEUE:
                        appWorkingModeProvider.robotType = RobotType.ROBOT_QUEUE;
                        return;
                    case HOME:
                        appWorkingModeProvider.robotType = RobotType.ROBOT_HOME;
                        return;
                    case ALMOST_FINISHING:
                        appWorkingModeProvider.robotType = RobotType.ROBOT_ALMOST_FINISHING;
                        return;
                    case DESTINATION:
                        appWorkingModeProvider.robotType = RobotType.ROBOT_DESTINATION;
                        return;
                    case HOT_ORDERS:
                        appWorkingModeProvider.robotType = RobotType.ROBOT_HOT_ORDERS;
                        return;
                    // A RobotType2 value without a case above throws NoWhenBranchMatchedException,
                    // so a constant added to RobotType2 needs its own case here.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                AppWorkingModeProvider appWorkingModeProvider2 = this.owner;
                ActiveOrderData activeOrderData = (ActiveOrderData) obj;
                Intrinsics.checkNotNullParameter(appWorkingModeProvider2, "this$0");
                // Only the presence of an order matters: any non-null order means active, and null
                // means not active.
                appWorkingModeProvider2.isOrderActive = activeOrderData.order != null;
                return;
        }
    }
}
