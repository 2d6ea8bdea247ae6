/*
 * Shows a secondary maneuver hint below the main instruction. The hint is either a road exit name
 * with its caption, or an icon with the distance to the following maneuver. attachToModel
 * subscribes to the model's channels. Route updates store the instruction list, while index, state
 * and position updates each recompute a ViewState through getState and pass it to applyState. The
 * control never sets its own View visibility; it only publishes a Boolean on visibilityChannel for
 * a listener to act on. The two display modes are exclusive, and each one hides the other's views.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.R
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.routing.CarInstructionRoundaboutType
import ru.alneria.sdk.routing.meters
import ru.alneria.sdk.routing.minus
import ru.alneria.sdk.ui.setResourceAndVisibility
import ru.alneria.sdk.ui.setTextAndVisibility

class AdditionalManeuverControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationControl(context, attrs, defStyleAttr) {
    /**
     * These views belong to the icon-with-distance mode; the two exit views below belong to the
     * exit-name mode, and only one set is shown at a time.
     */
    private val maneuverImageView: ImageView
    private val maneuverTextView: TextView
    private val maneuverTextViewUnits: TextView
    private val exitNameTextView: TextView
    private val exitCaptionTextView: TextView

    /**
     * The channel starts at true, but init publishes false at once, so subscribers see the control
     * hidden until getState yields something to show.
     */
    private val _visibilityChannel = MutableStatefulChannel(true)
    val visibilityChannel: StatefulChannel<Boolean> = _visibilityChannel

    /**
     * Holds the current route's instructions, indexed by the model's instruction index. It is
     * replaced on each route update and cleared in attachToModel so that an earlier route is never
     * indexed.
     */
    private var instructions = emptyList<InstructionInfo>()
    /**
     * Result of getState, which applyState turns into view changes: Hide, an exit name, or a text
     * with an optional icon and optional units.
     */
    sealed class ViewState {
        object Hide : ViewState()
        class ShowExitName(val text: String) : ViewState()
        class ShowIconWithText(val text: String, @DrawableRes val icon: Int?, val textUnits: String?) : ViewState()
    }

    init {
        // The layout is inflated into this control, so the findViewById lookups below resolve
        // against it. The exit views start GONE because no mode is shown yet.
        inflate(context, R.layout.dgis_navigator_additional_maneuver_control, this)
        maneuverImageView = findViewById(R.id.dgisNavigatorAdditionalManeuverControlIcon)
        maneuverTextView = findViewById(R.id.dgisNavigatorAdditionalManeuverText)
        maneuverTextViewUnits = findViewById(R.id.dgisNavigatorAdditionalManeuverTextUnits)
        exitNameTextView = findViewById<TextView>(R.id.dgisNavigatorRoadExitName).apply {
            visibility = View.GONE
        }
        exitCaptionTextView = findViewById<TextView>(R.id.dgisNavigatorRoadExitCaption).apply {
            visibility = View.GONE
        }

        setVisibilityInternal(false)
    }

    private fun applyState(state: ViewState) {
        when (state) {
            is ViewState.Hide -> {
                setVisibilityInternal(false)
            }
            is ViewState.ShowExitName -> {
                showAdditionalManeuverExitName(state.text)
            }
            is ViewState.ShowIconWithText -> {
                showAdditionalManeuverIcon(state.text, state.icon, state.textUnits)
            }
        }
    }

    private fun setVisibilityInternal(value: Boolean) {
        _visibilityChannel.value = value
    }

    /**
     * An empty name hides the whole control rather than showing the caption with no name.
     */
    private fun showAdditionalManeuverExitName(text: String) {
        if (text.isEmpty()) {
            setVisibilityInternal(false)
            return
        }
        setVisibilityInternal(true)

        maneuverImageView.visibility = View.GONE
        maneuverTextView.visibility = View.GONE
        maneuverTextViewUnits.visibility = View.GONE

        exitNameTextView.setTextAndVisibility(text)
        // The caption is shown whenever a non-empty exit name arrives.
        exitCaptionTextView.visibility = View.VISIBLE
    }

    private fun showAdditionalManeuverIcon(text: String, @DrawableRes icon: Int?, textUnits: String?) {
        if (text.isEmpty()) {
            setVisibilityInternal(false)
            return
        }
        setVisibilityInternal(true)

        exitNameTextView.visibility = View.GONE
        exitCaptionTextView.visibility = View.GONE

        // Roundabout exit numbers arrive here with null units, while distances to the next
        // maneuver bring both a value and a unit.
        maneuverTextView.setTextAndVisibility(text)
        maneuverTextViewUnits.setTextAndVisibility(textUnits)
        maneuverImageView.setResourceAndVisibility(icon)
    }

    /**
     * Each subscription is added to closeables, inherited from NavigationControl.
     */
    override fun attachToModel(model: Model) {
        closeables.add(model.locationAvailableChannel.connect { available ->
            val alpha = if (available) 1f else 0.6f
            maneuverImageView.alpha = alpha
            maneuverTextView.alpha = alpha
            maneuverTextViewUnits.alpha = alpha
            exitNameTextView.alpha = alpha
            exitCaptionTextView.alpha = alpha
        })

        // The list is cleared before subscribing, so getState calls from the other channels can
        // only index this model's route.
        instructions = emptyList()
        closeables.add(model.routeChannel.connect {
            instructions = it.instructions
            // A new route hides the hint; the next index, state or position event recomputes it
            // against the new list.
            applyState(ViewState.Hide)
        })
        closeables.add(model.instructionIndexChannel.connect { instructionIndex ->
            applyState(getState(
                instructions,
                context,
                model.state,
                instructionIndex,
                model.routePosition
            ))
        })
        // Here the state comes from the callback, while the index and position are read from the
        // model.
        closeables.add(model.stateChannel.connect { state ->
            model.instructionIndex
            applyState(getState(
                instructions,
                context,
                state,
                model.instructionIndex,
                model.routePosition
            ))
        })

        // NOTE: Скрываем доп манёвр если он находится далеко от текущей позиции.
        closeables.add(model.routePositionChannel.connect { position ->
            applyState(getState(
                instructions,
                context,
                model.state,
                model.instructionIndex,
                position
            ))
        })
    }

    companion object {
        /**
         * Checks run in order. Hide is returned for a finished route, a missing index or position,
         * or an index outside the list. Exit names from roundabout, crossroad and U-turn
         * instructions are returned before any distance check, so they show at any distance.
         * Otherwise the hint appears only when the current instruction is at most 1000 m ahead and
         * the next instruction lies at most 50 m beyond it.
         */
        private fun getState(
            instructions: List<InstructionInfo>,
            context: Context,
            modelState: State,
            instructionIndex: Long?,
            routePosition: RoutePosition?
        ): ViewState {
            if (modelState == State.FINISHED) {
                return ViewState.Hide
            }
            if (instructionIndex == null || routePosition == null) {
                return ViewState.Hide
            }
            val instruction = instructions.getOrNull(instructionIndex.toInt()) ?: return ViewState.Hide
            val maneuver = NavigationGlobal.getInstructionManeuver(instruction.instruction.extraInstructionInfo)

            // At index 0, a straight crossing or a finish as the current maneuver gets no hint.
            if (instructionIndex.toInt() == 0 &&
                (InstructionManeuver.CROSSROAD_STRAIGHT == maneuver ||
                    InstructionManeuver.FINISH == maneuver)
            )
                return ViewState.Hide

            (instruction.instruction.extraInstructionInfo.getAsCarRoundabout())?.let { roundabout ->
                if (CarInstructionRoundaboutType.EXIT == roundabout.type) { // Выходить уже некуда
                    return ViewState.Hide
                }
                // A named exit wins over its number. A roundabout with neither a name nor a
                // positive number falls through to the crossroad and U-turn checks below.
                if (roundabout.exitName.isNotEmpty()) {
                    return ViewState.ShowExitName(roundabout.exitName)
                } else if (roundabout.exitNumber > 0) {
                    // Example: with exitNumber 2, the string is dgis_road_exit_format filled with
                    // 2, shown beside the ring exit icon with no units.
                    return ViewState.ShowIconWithText(
                        context.resources.getString(R.string.dgis_road_exit_format, roundabout.exitNumber),
                        R.drawable.dgis_add_ringroad_exit,
                        null
                    )
                }
            }
            (instruction.instruction.extraInstructionInfo.getAsCarCrossroad())?.let { crossroad ->
                if (crossroad.exitName.isNotEmpty()) {
                    return ViewState.ShowExitName(crossroad.exitName)
                }
            }
            (instruction.instruction.extraInstructionInfo.getAsCarUturn())?.let { uturn ->
                if (uturn.exitName.isNotEmpty()) {
                    return ViewState.ShowExitName(uturn.exitName)
                }
            }

            // NOTE: Скрываем доп маневр если он находится далеко от текущей позиции.
            if (1000 < (instruction.routePosition.routePoint - routePosition.routePoint).meters
                    .toInt()
            ) {
                return ViewState.Hide
            }

            // The last instruction has no successor, so getOrNull yields null and the elvis
            // returns Hide.
            return instructions.getOrNull((instructionIndex + 1).toInt())?.let { nextInstruction ->
                val nextInstructionManeuver =
                    NavigationGlobal.getInstructionManeuver(nextInstruction.instruction.extraInstructionInfo)
                // NONE maps to no icon in toIcon, so the hint is hidden instead of showing text
                // without an icon.
                if (InstructionManeuver.NONE == nextInstructionManeuver) {
                    ViewState.Hide
                } else {
                    // Example: with the current instruction at 500 m and the next one at 530 m,
                    // the gap is 30. That is within 50, so the hint shows 30 m formatted with the
                    // next instruction's icon; a gap of 60 would hide it.
                    val distanceToManeuverMeters =
                        (nextInstruction.routePosition.routePoint - instruction.routePosition.routePoint).meters
                            .toInt()
                    if (50 < distanceToManeuverMeters) {
                        ViewState.Hide
                    } else {
                        // A gap of zero or less is shown as 1 m rather than 0.
                        val formattedMeasure = if (distanceToManeuverMeters > 0) {
                            formatMeters(
                                distanceToManeuverMeters,
                                context
                            )
                        } else {
                            formatMeters(1, context)
                        }
                        ViewState.ShowIconWithText(
                            text = formattedMeasure.value,
                            icon = nextInstruction.toIcon(),
                            textUnits = formattedMeasure.unit
                        )
                    }
                }
            } ?: ViewState.Hide
        }
    }
}
