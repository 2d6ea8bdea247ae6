/*
 * Function that ignores its argument and always returns the stored robot type.
 */
package app.mappers

import ru.zennomex.driver.type.RobotType

internal class RobotTypeProvider(val robotType: RobotType) : Function1<RobotType, RobotType> {

    override fun invoke(type: RobotType): RobotType = robotType
}
