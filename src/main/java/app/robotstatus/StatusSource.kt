package app.robotstatus

import app.pipeline2.ItemsSource
import lj.o_2
import robot.converter.RobotStatusConverter
import robotmessage.MessageRobotType

/**
 * The robot state as the driver screens watch it: each robot change from the items source,
 * converted to the type and event source the app's messages carry.
 */
class StatusSource(private val itemsSource: ItemsSource) {
    fun observe(): o_2<MessageRobotType> = itemsSource.items().R { RobotStatusConverter.convert(it) }
}
