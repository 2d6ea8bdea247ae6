package app.robot.control

import app.driver.MappingFunction
import app.pipeline2.ItemsSource
import io.reactivex.Observable
import robot.state.SourcedRobot
import robots.selector.SourcedRobotItem

/** The driver's robot from the robot stream, as the robot selector shows it (MappingFunction's robot mapper). */
class ObservingRobotStateSource(private val robots: ItemsSource) : RobotStateSource {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Observable<SourcedRobotItem> =
        robots.items().map(MappingFunction.robotMapper as io.reactivex.functions.Function<SourcedRobot, SourcedRobotItem>)
}
