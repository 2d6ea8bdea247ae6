/*
 * Maps pairs of values for two uses, chosen by kind. Kind 0 turns a blocked flag and a robot type
 * into the driver marker icon type and logs it, and any other kind passes the home robot state
 * through unchanged. The two shared instances fix kind at 0 and 1.
 */
package app.location4;

import app.map.marker.DriverMarkerType;
import robot.state.HomeRobotState;
import robot.state.RobotType2;
import robots.selector.RobotSelectorViewModel;

import oj.c_2;

import wk.j_2;

public final class LocationIconMapper implements c_2 {
    public static final LocationIconMapper iconInstance = new LocationIconMapper(0);
    public static final LocationIconMapper addressInstance = new LocationIconMapper(1);
    public final int kind;

    public LocationIconMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Boolean isBlocked = (Boolean) first;
                RobotType2 robotType = (RobotType2) second;
                j_2.e(isBlocked, "isBlocked");
                j_2.e(robotType, "robotType");
                // The blocked flag wins over every robot type. For example, (true, HOME) gives
                // BLOCKED, (false, PORT_QUEUE) gives IN_QUEUE, and a robot type not listed here
                // gives OFF.
                DriverMarkerType iconType = isBlocked ? DriverMarkerType.BLOCKED : robotType == RobotType2.HOME ? DriverMarkerType.HOME : robotType == RobotType2.REQUIRED ? DriverMarkerType.ON : robotType == RobotType2.PORT_QUEUE ? DriverMarkerType.IN_QUEUE : robotType == RobotType2.DESTINATION ? DriverMarkerType.DESTINATION : robotType == RobotType2.HOT_ORDERS ? DriverMarkerType.HOT_ORDERS : DriverMarkerType.OFF;
                t11.a_2.a.a(j_2.j("Current location icon type is: ", iconType));
                return iconType;
            }
            default: {
                HomeRobotState homeRobotState = (HomeRobotState) first;
                Long time = (Long) second;
                RobotSelectorViewModel.Companion companion = RobotSelectorViewModel.Companion;
                j_2.e(homeRobotState, "address");
                j_2.e(time, "$noName_1");
                // The second argument is passed to j_2.e and otherwise unused, so the result
                // depends only on the address.
                return homeRobotState;
            }
        }
    }
}
