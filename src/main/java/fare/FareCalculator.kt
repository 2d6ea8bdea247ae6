package fare

import lj.o_2
import ru.zennomex.api.v2.model.Problem

/** The driver's balance problem, as the driver server reports it. */
interface FareCalculator {
    fun fetchProblem(driverId: String): o_2<Problem>
}
