package app.action.delegate

import actions.ShowStoriesHandler
import analytics4.Tracker
import app.pipeline2.ItemHandler
import lj.a_2
import robot.state.RobotChangeSource
import robot.state.RobotType2
import robot.state.SourcedRobot
import tj.e_2

class ShowStoriesActionHandler(
    @JvmField val tracker: Tracker,
    @JvmField val itemHandler: ItemHandler,
) : ShowStoriesHandler {

    /**
     * Nothing is shown here. Inside the e_2 block the tracker's session is marked inactive, then
     * itemHandler takes the robot OFFLINE, tagged with the logout source (TaskRunnable kind 17).
     */
    override fun showStories(): a_2 = e_2 {
        tracker.isEnabled = false
        itemHandler.handle(SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.LOGOUT_REQUEST))
    }
}
