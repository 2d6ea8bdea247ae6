/*
 * Shows the route's next maneuver as an icon, a distance and a road name, or else a loading
 * indicator or a finish icon. attachToModel subscribes to the model's channels and stores each
 * subscription in closeables. On every index, position or navigation-state event, getState builds
 * a State from the cached instruction list and the model's current values, and applyState then
 * switches view visibility to match it. A new route only replaces the cached instructions and
 * shows Loading, so a maneuver appears once the next index, position or state event arrives.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import ru.alneria.sdk.R
import ru.alneria.sdk.routing.meters
import ru.alneria.sdk.routing.minus
import ru.alneria.sdk.ui.setTextAndVisibility

class NextManeuverControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NavigationControl(context, attrs, defStyle) {
    /**
     * Instructions of the latest route from routeChannel, read by getState on every later index,
     * position or state event.
     */
    private var instructions: List<InstructionInfo> = emptyList()
    private val maneuverImageView: ImageView
    private val maneuverDistanceView: TextView
    private val maneuverDistanceUnitView: TextView
    private val roadNameView: TextView
    private val loadingView: View
    private val distanceAndStreetView: View

    init {
        FrameLayout.inflate(context, R.layout.dgis_navigator_next_maneuver_control, this)
        maneuverImageView = findViewById(R.id.dgisNavigatorNextManeuverControlIcon)
        maneuverDistanceView = findViewById(R.id.dgisNavigatorNextManeuverControlDistance)
        maneuverDistanceUnitView = findViewById(R.id.dgisNavigatorNextManeuverControlDistanceUnit)
        roadNameView = findViewById(R.id.dgisNavigatorNextManeuverControlStreetName)
        loadingView = findViewById(R.id.dgisNavigatorNextManeuverLoadingIndicator)
        distanceAndStreetView = findViewById(R.id.dgisNavigatorNextManeuverControlDistanceAndStreet)
    }

    /**
     * Display states that applyState understands. In Maneuver, icon and distance may each be
     * absent, while an empty roadName means there is no road to show.
     */
    sealed class State {
        object Finished : State()
        object Loading : State()
        class Maneuver(
            @DrawableRes val icon: Int?,
            val distance: FormattedMeasure?,
            val roadName: String
        ) : State()
    }

    override fun attachToModel(model: Model) {
        // приглушаем элементы, пока местоположение недоступно
        closeables.add(model.locationAvailableChannel.connect {
            // Full opacity while location is available, 0.6 while it is not. The same value goes
            // to every child view, so the whole control dims as one.
            val alpha = if (it) 1.0f else 0.6f
            maneuverImageView.alpha = alpha
            maneuverDistanceView.alpha = alpha
            maneuverDistanceUnitView.alpha = alpha
            roadNameView.alpha = alpha
            loadingView.alpha = alpha
            distanceAndStreetView.alpha = alpha
        })

        // Cleared on attach so that instructions from an earlier model are not paired with this
        // model's index before its route arrives.
        instructions = emptyList()
        // A new route only shows Loading, because the current index and position may still belong
        // to the previous route.
        closeables.add(model.routeChannel.connect {
            instructions = it.instructions
            applyState(State.Loading)
        })

        closeables.add(model.instructionIndexChannel.connect {
            // Each of the three handlers below takes its changed value from the event and reads
            // the other two from the model's current properties, so all of them compute the state
            // from the same inputs.
            applyState(getState(instructions, it, model.routePosition, model.state, context))
        })

        closeables.add(model.routePositionChannel.connect {
            applyState(getState(instructions, model.instructionIndex, it, model.state, context))
        })

        closeables.add(model.stateChannel.connect {
            applyState(getState(instructions, model.instructionIndex, model.routePosition, it, context))
        })
    }

    private fun applyState(state: State) {
        // Finished hides the text row and the loader and shows the finish icon. The state is set
        // regardless of what the instruction list contains.
        if (state == State.Finished) {
            loadingView.visibility = View.GONE
            maneuverImageView.visibility = View.VISIBLE
            distanceAndStreetView.visibility = View.GONE
            maneuverImageView.setImageResource(R.drawable.dgis_ic_maneuver_finish_light)
        } else if (state == State.Loading) {
            loadingView.visibility = View.VISIBLE
            maneuverImageView.visibility = View.GONE
            distanceAndStreetView.visibility = View.GONE
        } else if (state is State.Maneuver) {
            loadingView.visibility = View.GONE
            // A maneuver with no icon, such as ROAD_CROSSING or NONE, hides the image entirely
            // instead of leaving a stale drawable visible.
            if (state.icon != null) {
                maneuverImageView.setImageResource(state.icon)
                maneuverImageView.visibility = View.VISIBLE
            } else {
                maneuverImageView.visibility = View.GONE
            }
            // With no distance and no road name the whole row is hidden. Otherwise each text view
            // is passed its own value through setTextAndVisibility before the row is shown.
            if (state.distance == null && state.roadName.isEmpty()) {
                distanceAndStreetView.visibility = View.GONE
            } else {
                maneuverDistanceView.setTextAndVisibility(state.distance?.value)
                maneuverDistanceUnitView.setTextAndVisibility(state.distance?.unit)
                roadNameView.setTextAndVisibility(state.roadName)
                distanceAndStreetView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Checks run in priority order: a finished navigation state comes first, then a missing
         * index or position, then an index outside the list. Each of the last two gives Loading.
         */
        private fun getState(
            instructions: List<InstructionInfo>,
            instructionIndex: Long?,
            routePosition: RoutePosition?,
            state: ru.alneria.sdk.navigation.State,
            context: Context
        ): State {
            if (state == ru.alneria.sdk.navigation.State.FINISHED) {
                return State.Finished
            }

            if (instructionIndex == null || routePosition == null) {
                return State.Loading
            }

            // getOrNull also covers an index from a previous route. For example, index 5 against a
            // 3-element list gives Loading instead of throwing.
            val instruction = instructions.getOrNull(instructionIndex.toInt())
                ?: return State.Loading // вернем Loading

            val icon = instruction.toManeuverIcon()
            // Distance in meters from the current route point to the instruction's route point.
            val distance = (instruction.routePosition.routePoint - routePosition.routePoint)
                .meters.toInt()
            // Zero or negative means the maneuver point has been reached or passed, so no distance
            // is shown. A maneuver is still shown if it has an icon or a road name.
            val formattedDistance = if (distance > 0) {
                formatMeters(distance, context)
            } else {
                null
            }

            // A maneuver with no icon, no distance and no road name would show nothing, so the
            // spinner is shown instead.
            return if (icon == null && formattedDistance == null && instruction.instruction.roadName.isEmpty()) {
                // это крутилка
                State.Loading
            } else {
                State.Maneuver(icon, formattedDistance, instruction.instruction.roadName)
            }
        }
    }
}

/**
 * Maps the maneuver kind reported by NavigationGlobal to a drawable. ROAD_CROSSING and NONE map to
 * null, which leaves the maneuver without an icon in getState.
 */
@DrawableRes
private fun InstructionInfo.toManeuverIcon() = when (NavigationGlobal.getInstructionManeuver(instruction.extraInstructionInfo)) {
    InstructionManeuver.START -> R.drawable.dgis_ic_maneuver_start_light
    InstructionManeuver.FINISH -> R.drawable.dgis_ic_maneuver_finish_light
    InstructionManeuver.CROSSROAD_STRAIGHT -> R.drawable.dgis_ic_maneuver_crossroad_straight_light
    InstructionManeuver.CROSSROAD_SLIGHTLY_LEFT -> R.drawable.dgis_ic_maneuver_crossroad_slightly_left_light
    InstructionManeuver.CROSSROAD_LEFT -> R.drawable.dgis_ic_maneuver_crossroad_left_light
    InstructionManeuver.CROSSROAD_SHARPLY_LEFT -> R.drawable.dgis_ic_maneuver_crossroad_sharply_left_light
    InstructionManeuver.CROSSROAD_SLIGHTLY_RIGHT -> R.drawable.dgis_ic_maneuver_crossroad_slightly_right_light
    InstructionManeuver.CROSSROAD_RIGHT -> R.drawable.dgis_ic_maneuver_crossroad_right_light
    InstructionManeuver.CROSSROAD_SHARPLY_RIGHT -> R.drawable.dgis_ic_maneuver_crossroad_sharply_right_light
    InstructionManeuver.CROSSROAD_KEEP_LEFT -> R.drawable.dgis_ic_maneuver_crossroad_keep_left_light
    InstructionManeuver.CROSSROAD_KEEP_RIGHT -> R.drawable.dgis_ic_maneuver_crossroad_keep_right_light
    InstructionManeuver.CROSSROAD_UTURN -> R.drawable.dgis_ic_maneuver_crossroad_uturn_light
    InstructionManeuver.ROUNDABOUT_FORWARD -> R.drawable.dgis_ic_maneuver_roundabout_forward_light
    InstructionManeuver.ROUNDABOUT_LEFT_45 -> R.drawable.dgis_ic_maneuver_roundabout_left_45_light
    InstructionManeuver.ROUNDABOUT_LEFT_90 -> R.drawable.dgis_ic_maneuver_roundabout_left_90_light
    InstructionManeuver.ROUNDABOUT_LEFT_135 -> R.drawable.dgis_ic_maneuver_roundabout_left_135_light
    InstructionManeuver.ROUNDABOUT_RIGHT_45 -> R.drawable.dgis_ic_maneuver_roundabout_right_45_light
    InstructionManeuver.ROUNDABOUT_RIGHT_90 -> R.drawable.dgis_ic_maneuver_roundabout_right_90_light
    InstructionManeuver.ROUNDABOUT_RIGHT_135 -> R.drawable.dgis_ic_maneuver_roundabout_right_135_light
    InstructionManeuver.ROUNDABOUT_BACKWARD -> R.drawable.dgis_ic_maneuver_roundabout_backward_light
    InstructionManeuver.ROUNDABOUT_EXIT -> R.drawable.dgis_ic_maneuver_roundabout_exit_light
    InstructionManeuver.UTURN -> R.drawable.dgis_ic_maneuver_uturn_light
    InstructionManeuver.ROAD_CROSSING -> null
    InstructionManeuver.NONE -> null
}
