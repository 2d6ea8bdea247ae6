package robot.offline;

import java.util.concurrent.atomic.AtomicReference;

import app.ride.timer.TaskScheduler;
import channel.ValueChannel;
import robot.state.SourcedRobot;

/**
 * Takes the driver's robot offline after a response error: app.DispatchRunnable (kind 10) clears the
 * stored robot state, stops the timer and emits OFFLINE on robotSubject. Nothing in the tree
 * constructs it yet; written from that caller, with the members it reads.
 */
public final class OfflineRobotHandler {
    public final Storage storage;
    public final TaskScheduler timer;
    public final ValueChannel<SourcedRobot> robotSubject;

    public OfflineRobotHandler(Storage storage, TaskScheduler timer, ValueChannel<SourcedRobot> robotSubject) {
        this.storage = storage;
        this.timer = timer;
        this.robotSubject = robotSubject;
    }

    /** The robot state kept from the last response; reset() empties it. */
    public static final class Storage {
        public final AtomicReference<SourcedRobot> robotState = new AtomicReference<>();

        public void reset() {
            robotState.set(null);
        }
    }
}
