package app.robot.control

import io.reactivex.Observable
import robots.selector.SourcedRobotItem

/** The driver's robot as the robot selector shows it, with the source of each change. */
interface RobotStateSource : () -> Observable<SourcedRobotItem>
