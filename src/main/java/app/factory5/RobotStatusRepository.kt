package app.factory5

import app.data.CounterSource
import app.map.visibility.ModelMapper
import app.map.visibility.ValueMapper
import app.pipeline2.ItemsSource
import app.retry.createBackoffRetryWithCalculator
import io.reactivex.Observable
import ru.zennomex.driver.type.RobotType

class RobotStatusRepository(private val observeRobotUseCase: ItemsSource) : CounterSource {

    /**
     * Last robot type seen on the stream. It starts offline, so getFirstValue returns 0 before the
     * first emission.
     */
    private var robotType = RobotType.ROBOT_OFFLINE

    override fun getCounter(): Observable<Int> {
        return observeRobotUseCase
            .items()
            .map(ValueMapper.toRobotType)
            .doOnNext { robotType = it }
            .map(ModelMapper.robotTypeValue)
            .retryWhen(createBackoffRetryWithCalculator())
            .u()
    }

    override fun getFirstValue(): Int {
        // 1 for any type other than offline.
        return if (robotType == RobotType.ROBOT_OFFLINE) 0 else 1
    }

    override fun getSecondValue(): Int {
        return robotType.autogetValue
    }
}
