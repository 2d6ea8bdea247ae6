package app;

import android.content.Context;

import app.factory2.SettingsStore;
import app.location5.LocationResultListener;
import app.pipeline2.ItemsSource;
import driver.session.DriverSessionManager;
import robot.converter.RobotStatusConverter;
import robotmessage.MessageRobotType;
import ru.zennomex.driver.type.RobotType;

/** Holds the robot state and subscribes to robot changes from the items source. */
public class RobotStatusManager {
    public final Context context;
    public final LocationResultListener settingsStore;
    public final SettingsStore router;
    public final dagger.Lazy<DriverSessionManager> listenerHolder;

    /**
     * Starts offline in default mode, so isRobotOffline returns true until the first converted
     * status replaces this value.
     */
    public MessageRobotType robotState = new MessageRobotType(RobotType.ROBOT_OFFLINE, MessageRobotType.EventSource.DEFAULT);

    public RobotStatusManager(
            Context context,
            SettingsStore router,
            LocationResultListener settingsStore,
            ItemsSource itemsSource,
            dagger.Lazy<DriverSessionManager> listenerHolder) {
        this.context = context;
        this.settingsStore = settingsStore;
        // Overwrites the shared static App.appContext, so the most recently constructed manager wins.
        App.appContext = context;
        this.router = router;
        this.listenerHolder = listenerHolder;

        // Subscribes from inside the constructor. Each item is cast to SourcedRobot, converted,
        // then stored as robotState.
        itemsSource.items()
                .R(new StatusMapper(RobotStatusConverter.INSTANCE, 0))
                .k0(robot -> robotState = (MessageRobotType) robot,
                        error -> t11.a_2.a.e((Throwable) error),
                        qj.a_2.c,
                        qj.a_2.d);
    }

    public boolean isRobotOffline() {
        return robotState.robotType == RobotType.ROBOT_OFFLINE;
    }
}
