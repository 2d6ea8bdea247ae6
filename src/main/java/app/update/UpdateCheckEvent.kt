/*
 * Update event for check calls, carrying a mode and fixed string parameters; only its two public
 * constructors create it, and getParams returns the map they built.
 */
package app.update

class UpdateCheckEvent private constructor(
    eventName: String,
    val mode: Int,
    private val params: Map<String, String>,
) : UpdateEvent(eventName) {

    // mode 1 reports the update state check, any other mode the update check
    constructor(managerIsNull: Boolean, activityIsNull: Boolean, mode: Int): this(
        eventName = if (mode != 1) "OnCheckUpdateCalled" else "OnCheckUpdateStateCalled",
        mode = mode,
        params = mapOf(
            "ManagerIsNull" to managerIsNull.toString(),
            "ActivityIsNull" to activityIsNull.toString()
        )
    )

    override fun getParams(): Map<String, String> {
        return params
    }

    /**
     * Listener-creation event: mode 2, no parameters, built by AppUpdateManager's lazy listener.
     */
    constructor(): this(
        eventName = "OnInitializeInstallStateUpdateListenerCalled",
        mode = 2,
        params = emptyMap()
    )
}
