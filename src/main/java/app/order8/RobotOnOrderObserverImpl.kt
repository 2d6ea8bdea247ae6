/*
 * Produces a single Boolean stream from two sources. One is the items from observeRobotUseCase,
 * which pass through a GuardPredicate and are mapped to Boolean by ResultMapper.isBelriNex. The
 * other is the flag stream from isOnOrderRepository.
 */
package app.order8

import analytics4.Tracker
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import app.data.FlagStore
import app.features4.FeatureFlags
import app.mapper.common.ResultMapper
import app.pipeline2.ItemsSource
import app.rx.helpers.CombinerFunction
import app.runtime.dispatch.GuardPredicate
import lj.o_2

class RobotOnOrderObserverImpl(
    val observeRobotUseCase: ItemsSource,
    val isOnOrderRepository: FlagStore,
    @JvmField val features: FeatureFlags,
    @JvmField val analytics: Tracker
) : RobotOnOrderObserver {

    override fun observeOnOrder(): o_2<Boolean> {
        return o_2.i(
            observeRobotUseCase.items()
                .C(GuardPredicate(this))
                .R(ResultMapper.isBelriNex as Function<Any?, Boolean>)
                .u(),
            isOnOrderRepository.observeFlag(),
            CombinerFunction(this) as BiFunction<Boolean, Boolean, Boolean>
        ).u()
    }
}
