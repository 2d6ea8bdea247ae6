package ru.alneria.sdk.map

/**
 * Camera behaviour change.
 *
 * @property newBehaviour new camera behaviour
 * @property changeReason behaviour change reason
 */
public data class CameraBehaviourChange(
    public val newBehaviour: CameraBehaviour,
    public val changeReason: CameraBehaviourChangeReason
) {

    /**
     * Empty companion allows extension members on this type.
     */
    public companion object {}
}
