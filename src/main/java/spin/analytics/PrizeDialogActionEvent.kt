/*
 * Analytics event for a prize dialog action. The chosen action's name goes under the "action"
 * property.
 */
package spin.analytics

import analytics4.VersionedEvent

class PrizeDialogActionEvent(
    actionType: PrizeDialogAction
) : VersionedEvent(
    "Spin The City - Prize Dialog - Action",
    mapOf(Pair("action", actionType.actionName))
) {

    /**
     * actionName is the string recorded, not the enum constant's name.
     */
    enum class PrizeDialogAction(val actionName: String) {
        BACK("android_back"),
        CLOSE("close"),
        ACTIVATE_PROMO_CODE("activate_now")
    }

}
