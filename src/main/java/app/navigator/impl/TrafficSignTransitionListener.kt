/*
 * Animates the track and indicator colors of a traffic-sign warning view while its MotionLayout
 * moves between the withText, withoutTextNormalSpeed and withoutTextExceedingSpeed states. Only
 * onTransitionChange acts. On each progress step it chooses a branch from the start and end ids,
 * blends the colors with ArgbEvaluatorCompat at that progress, and pushes the track and indicator
 * colors through updateColors. Colors are resolved from resources again on every frame.
 */
package app.navigator.impl

import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.animation.ArgbEvaluatorCompat
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.navigator.TrafficSignWarningView
import ru.zennomex.driver.wilhelm.design.system.component.navigator.TrafficSignWarningView.Companion.updateColors

class TrafficSignTransitionListener(
    private val signView: TrafficSignWarningView
) : MotionLayout.TransitionListener {

    /**
     * Completion, start and trigger callbacks do nothing, so the final colors are whatever the
     * last progress update set.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = Unit

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        // Branch order matters: any transition that starts at withText is taken by the first
        // branch, whatever its end. Any state pair not matched by these branches throws
        // IllegalStateException.
        when {
            // When leaving withText, ArgbEvaluatorCompat.getInstance().evaluate receives buttons_primary, then
            // icons_secondary_1, for the track. The indicator goes straight to the target state's
            // color.
            startId == R.id.withText -> {
                // At progress 0 the track is buttons_primary and at 1 it is icons_secondary_1;
                // values in between give a blend of the two.
                val trackColor = ArgbEvaluatorCompat.getInstance().evaluate(
                    progress,
                    signView.resolveColor(signView.context, R.color.wilhelm_buttons_primary),
                    signView.resolveColor(signView.context, R.color.wilhelm_icons_secondary_1)
                ) as Int

                // An end state other than the two without-text ids leaves the colors unchanged for
                // this frame.
                when (endId) {
                    R.id.withoutTextNormalSpeed -> signView.updateColors(
                        trackColor,
                        signView.resolveColor(signView.context, R.color.wilhelm_buttons_primary)
                    )

                    R.id.withoutTextExceedingSpeed -> signView.updateColors(
                        trackColor,
                        signView.resolveColor(signView.context, R.color.wilhelm_icons_warning)
                    )
                }
            }

            // Entering withText, the track blends the reverse way. The indicator blends from its
            // start state's color toward buttons_primary.
            endId == R.id.withText -> {
                val trackColor = ArgbEvaluatorCompat.getInstance().evaluate(
                    progress,
                    signView.resolveColor(signView.context, R.color.wilhelm_icons_secondary_1),
                    signView.resolveColor(signView.context, R.color.wilhelm_buttons_primary)
                ) as Int
                val indicatorColor = signView.resolveColor(signView.context, R.color.wilhelm_buttons_primary)

                when (startId) {
                    // Here both ends of the blend are buttons_primary, so the indicator stays
                    // constant; only a start from the exceeding-speed state gives a visible fade.
                    R.id.withoutTextNormalSpeed -> signView.updateColors(
                        trackColor,
                        ArgbEvaluatorCompat.getInstance().evaluate(
                            progress,
                            signView.resolveColor(signView.context, R.color.wilhelm_buttons_primary),
                            indicatorColor
                        ) as Int
                    )

                    R.id.withoutTextExceedingSpeed -> signView.updateColors(
                        trackColor,
                        ArgbEvaluatorCompat.getInstance().evaluate(
                            progress,
                            signView.resolveColor(signView.context, R.color.wilhelm_icons_warning),
                            indicatorColor
                        ) as Int
                    )
                }
            }

            // Between the two without-text states the track stays icons_secondary_1, and only the
            // indicator blends between the normal and warning colors.
            startId == R.id.withoutTextNormalSpeed && endId == R.id.withoutTextExceedingSpeed -> signView.updateColors(
                signView.resolveColor(signView.context, R.color.wilhelm_icons_secondary_1),
                ArgbEvaluatorCompat.getInstance().evaluate(
                    progress,
                    signView.resolveColor(signView.context, R.color.wilhelm_buttons_primary),
                    signView.resolveColor(signView.context, R.color.wilhelm_icons_warning)
                ) as Int
            )

            startId == R.id.withoutTextExceedingSpeed && endId == R.id.withoutTextNormalSpeed -> signView.updateColors(
                signView.resolveColor(signView.context, R.color.wilhelm_icons_secondary_1),
                ArgbEvaluatorCompat.getInstance().evaluate(
                    progress,
                    signView.resolveColor(signView.context, R.color.wilhelm_icons_warning),
                    signView.resolveColor(signView.context, R.color.wilhelm_buttons_primary)
                ) as Int
            )

            else -> throw IllegalStateException("Unsupported transition")
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit
}
