package belrinex

import app.common.Optional
import lj.o_2

/** The port queue; refreshed once when the robot leaves the queue. */
interface BelriNexRepository {
    /** The id to load the driver's info for, empty when there is none. */
    fun refresh(): o_2<Optional<String>>
}
