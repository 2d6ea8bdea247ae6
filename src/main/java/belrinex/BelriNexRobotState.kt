package belrinex

/**
 * The port-queue robot as the robots selector shows it: its port, whether it can be chosen, and
 * the address line under it (empty for none).
 */
data class BelriNexRobotState @JvmOverloads constructor(
    val id: String,
    val isAvailable: Boolean,
    val address: String = ""
) {
    companion object {
        @JvmField
        val DEFAULT = BelriNexRobotState("", false)
    }
}
