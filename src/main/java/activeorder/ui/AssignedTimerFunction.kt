/*
 * Casts the incoming Optional, unchecked, to an Optional of AssignedOrderTimer and returns what
 * ActiveOrderTimerMapper.apply makes of it.
 */
package activeorder.ui

import app.common.Optional
import app.activeorder.mapping.ActiveOrderTimerMapper
import app.order.model.AssignedOrderTimer

class AssignedTimerFunction(private val activeOrderTimerMapper: ActiveOrderTimerMapper) : (Optional<*>) -> Any? {

    override fun invoke(p1: Optional<*>): Any? {
        return activeOrderTimerMapper.apply(p1 as Optional<AssignedOrderTimer>)
    }

}
