package checks

import lj.a_2

/** Asked before the robot turns green: completes when the driver may go online, fails otherwise. */
interface GoOnlineCheck {
    fun check(): a_2
}
