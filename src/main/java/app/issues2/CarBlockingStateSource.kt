/*
 * Adapts a RobotsStateSource into a BlockingStateSource by passing its observeState stream through
 * R with ModelMapper.resultMapper and casting the result to the CarBlockingState stream type.
 */
package app.issues2

import app.mapping3.ModelMapper
import app.robots.base.RobotsStateSource
import lj.o_2

class CarBlockingStateSource(val carBlockingInteractor: RobotsStateSource) : BlockingStateSource {

    override fun invoke(): o_2<CarBlockingState> {
        return carBlockingInteractor.observeState().R(ModelMapper.resultMapper) as o_2<CarBlockingState>
    }
}
