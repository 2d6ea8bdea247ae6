/*
 * Analytics event for spin dialog actions. It records the action name along with the trips left
 * until the next spin and the spins available.
 */
package spin.analytics

import analytics4.VersionedEvent

class SpinDialogActionEvent(
    actionType: SpinDialogAction,
    spinsAvailable: Long?,
    tripsLeftUntilNextSpin: Long?
) : VersionedEvent(
    "Spin The City - Dialog - Action",
    mapOf(
        Pair("action", actionType.actionName),
        Pair("trips_left_until_next_spin", tripsLeftUntilNextSpin),
        Pair("spins_available", spinsAvailable)
    )
) {

    /**
     * Each constant's actionName is the value sent under "action".
     */
    enum class SpinDialogAction(val actionName: String) {
        BACK("android_back"),
        NEED_MORE_TIPS_CLICK("need_more_trips"),
        SPIN_CLICK("spin")
    }

}
