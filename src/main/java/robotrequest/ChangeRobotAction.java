package robotrequest;

import app.driver.view.RobotStatusPresenter;
import io.reactivex.functions.Action;
import robot.state.RobotStateChange;

/**
 * Runs once the go-online check has passed: the presenter changes the robot as requested.
 */
public final class ChangeRobotAction implements Action {
    public final RobotStatusPresenter presenter;
    public final RobotStateChange request;

    public ChangeRobotAction(RobotStatusPresenter presenter, RobotStateChange request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void run() {
        presenter.changeRobot(request);
    }
}
