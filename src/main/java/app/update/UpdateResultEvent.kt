/*
 * Update event with three public constructors, each fixing its own event name and mode: 0 for a
 * check result, 1 for an immediate-update call, 2 for an install-state status.
 */
package app.update

class UpdateResultEvent private constructor(
    eventName: String,
    val mode: Int,
    private val params: Map<String, String>,
) : UpdateEvent(eventName) {

    constructor(result: String): this(
        eventName = "OnCheckUpdateResult",
        mode = 0,
        params = mapOf(
            "Result" to result
        )
    )

    constructor(managerIsNull: Boolean, activityIsNull: Boolean): this(
        eventName = "OnImmediateUpdateCalled",
        mode = 1,
        params = mapOf(
            "ManagerIsNull" to managerIsNull.toString(),
            "ActivityIsNull" to activityIsNull.toString()
        )
    )

    /**
     * Chosen when the second argument is an Int; for example, (false, 3) gives ManagerIsNull
     * "false" and InstallState "3".
     */
    constructor(managerIsNull: Boolean, installState: Int): this(
        eventName = "InstallStateUpdateStatus",
        mode = 2,
        params = mapOf(
            "ManagerIsNull" to managerIsNull.toString(),
            "InstallState" to installState.toString()
        )
    )

    override fun getParams(): Map<String, String> {
        return params
    }
}
