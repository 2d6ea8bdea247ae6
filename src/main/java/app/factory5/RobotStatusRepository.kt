/*
 * Turns the robot items stream into an integer counter and keeps the latest robot type seen there
 * for firstValue and secondValue.
 */
package app.factory5

import app.data.CounterSource
import app.map.visibility.ModelMapper
import app.map.visibility.ValueMapper
import app.pipeline2.ItemsSource
import app.retry.createBackoffRetryWithCalculator
import io.reactivex.functions.Function
import lj.o_2
import robot.state.SourcedRobot
import ru.zennomex.driver.type.RobotType

class RobotStatusRepository(private val observeRobotUseCase: ItemsSource) : CounterSource {

    /**
     * Written by the lambda handed to z in counter; it stays ROBOT_OFFLINE until that lambda runs.
     */
    var robotType = RobotType.ROBOT_OFFLINE

    @Suppress("UNCHECKED_CAST")
    override val counter: o_2<Int>
        get() = observeRobotUseCase
            .items()
            .R(ValueMapper.MAPPER_3 as Function<SourcedRobot, RobotType>)
            .z({ robotType = it }, qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .R(ModelMapper.ROBOT_AUTO_GET_VALUE as Function<RobotType, Int>)
            .d0(createBackoffRetryWithCalculator())
            .u()

    override val firstValue: Int
        get() = if (robotType == RobotType.ROBOT_OFFLINE) 0 else 1

    override val secondValue: Int
        get() = robotType.autogetValue
}
