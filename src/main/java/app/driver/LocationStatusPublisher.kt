package app.driver

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.zennomex.driver.type.LocationType

/**
 * The driver's location state as the GPS pack presenter last saw it (DriverEventConsumer maps each
 * tracker status to it); [observe] replays the latest one.
 */
class LocationStatusPublisher {
    private val states = BehaviorSubject.create<LocationType>()

    fun publish(state: LocationType) = states.onNext(state)

    fun observe(): Observable<LocationType> = states
}
