/*
 * Contract for supplying robot information as an Observable stream of BelriNexInfo.
 */
package robot2

import app.port.BelriNexInfo
import io.reactivex.Observable

interface RobotProvider {
    fun getRobots(): Observable<BelriNexInfo>
}
