/*
 * Sealed events that stop a period, start it, or change it to a new Long value.
 */
package event

sealed class PeriodEvent {

    object Stop : PeriodEvent()
    object Start : PeriodEvent()

    data class PeriodChanged(val newPeriod: Long) : PeriodEvent()
}
