package ru.alneria.sdk.map

/**
 * Camera behaviour.
 *
 * @property position the position controller control specified position type to set
 * @property transitionType the transitionType camera movement type of transition during position change
 */
public data class CameraBehaviour(
    public val position: FollowPosition?,
    public val transitionType: TransitionType = TransitionType.SMOOTH
) {

    /**
     * Empty companion for extensions. Omitting transitionType gives a SMOOTH transition.
     */
    public companion object {}
}
