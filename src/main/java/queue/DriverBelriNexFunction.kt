/*
 * Requires a Number as input, else the cast throws, then returns
 * repository.api.driverBelriNexGet() as an o_2 of QueueResponse.
 */
package queue

import lj.o_2
import ru.zennomex.api.v2.model.QueueResponse

class DriverBelriNexFunction(
    private val repository: QueueRepository
) : Function1<Any?, o_2<QueueResponse>> {

    override fun invoke(it: Any?): o_2<QueueResponse> {
        (it as Number).toLong()
        return repository.api.driverBelriNexGet()
    }

}
