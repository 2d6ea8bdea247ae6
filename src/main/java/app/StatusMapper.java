/*
 * Rx mapping function that turns each SourcedRobot into the converter's result; kind is stored,
 * but every kind takes the same default branch.
 */
package app;

import robot.converter.RobotStatusConverter;
import robot.state.SourcedRobot;

/** Maps SourcedRobot values with the robot status converter. */
public final class StatusMapper implements oj.i_2 {
    public final int kind;
    public final RobotStatusConverter converter;

    public StatusMapper(RobotStatusConverter converter, int kind) {
        this.kind = kind;
        this.converter = converter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            default:
                return converter.convert((SourcedRobot) obj);
        }
    }
}
