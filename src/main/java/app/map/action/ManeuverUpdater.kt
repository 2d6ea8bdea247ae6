/*
 * For each instruction index, maps that route instruction to maneuver info on the presenter, then
 * asks the presenter to refresh the remaining distance.
 */
package app.map.action

import ru.alneria.sdk.navigation.Model

internal class ManeuverUpdater(private val model: Model,
                                       private val owner: NavigationRoutePresenter) : (Long?) -> Unit {
        override fun invoke(index: Long?) {
            val maneuverInstructions = model.route.instructions
            // A null index or empty instruction list keeps the previous maneuverInfo but still
            // refreshes the distance.
            if (index == null || maneuverInstructions.isEmpty()) {
            } else {
                val maneuverInstruction = maneuverInstructions[index.toInt()]
                t11.a_2.a.a("::2GIS Current maneuverInstruction: $maneuverInstruction")
                owner.maneuverInfo = owner.maneuverTypeToDrawableMapper(maneuverInstruction)
            }
            owner.updateRemainingDistance()
        }
    }
