package robot.mode;

import javax.inject.Provider;

import app.pipeline2.ItemsSource;
import app.robot.control.ObservingRobotStateSource;
import app.state5.ScreenStateSource;
import robots.modes.ModeRepository;

/**
 * The robot selector graph's provider of its two robot streams, selected by id: 14 the port queue robot
 * (from the port queue repository), 15 the driver's robot (from the robot stream). A new object on every get().
 */
public final class SwitchingProvider implements Provider<Object> {
    public final Provider provider;
    public final int id;

    public SwitchingProvider(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 14) {
            return new ModeRepository((ScreenStateSource) provider.get());
        }
        return new ObservingRobotStateSource((ItemsSource) provider.get());
    }
}
