package robot2

import app.port.BelriNexInfo
import reactive.Observable

/**
 * Gives robot port queue info as an observable stream.
 */
interface RobotProvider {
    fun getRobots(): Observable<BelriNexInfo>
}
