package robotitems

import android.content.Context
import android.view.View
import app.ui.slider.IconTintController
import belrinex.BelriNexRobotState
import orderfilter.ColorResources
import robot.state.HomeAddress
import robot.state.QuavaTecRobotState
import robots.selector.HomeRobotState
import ru.zennomex.driver.R
import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.slider.SliderButton

/**
 * One row of the expanded robots selector for a robot that is not the active one: the robot's
 * icon, name and address line on a slider that cannot be slid. The home row's primary icon is the
 * edit icon; an unavailable port queue or hot orders robot is dimmed.
 */
class InactiveRobotViewHolder(
    val context: Context,
    var homeRobotState: HomeRobotState,
    var belriNexRobotState: BelriNexRobotState,
    var quavaTecRobotState: QuavaTecRobotState
) {

    val view: View = View.inflate(context, R.layout.robots_selector_robot_layout, null)
    val sliderButton: SliderButton = view.findViewById(R.id.sliderButton)

    var robot: RobotState? = null
        private set

    init {
        // The slider takes no touches (its drag listener off), so a press goes to the row, which picks the robot.
        sliderButton.setOnTouchListener(null)
    }

    fun setRobot(robot: RobotState) {
        this.robot = robot
        val (iconRes, name) = when (robot) {
            RobotState.Home -> R.drawable.wilhelm_house to context.getString(R.string.robots_selector_home_robot)
            RobotState.Green -> R.drawable.wilhelm_radar to context.getString(R.string.robots_selector_green_robot_active)
            RobotState.Red -> R.drawable.wilhelm_stop to context.getString(R.string.robots_selector_red_robot)
            RobotState.Destination -> R.drawable.wilhelm_pin to context.getString(R.string.robots_selector_destination_robot)
            RobotState.BelriNex -> R.drawable.wilhelm_plane to context.getString(R.string.robots_selector_port_queue_robot_active)
            RobotState.QuavaTec -> R.drawable.robots_selector_icon_hot_orders_robot to "Горящие заказы"
        }
        sliderButton.setSliderIcon(
            IconTintController.IconModel(
                ColorResources.getTintedDrawable(context, iconRes, R.color.wilhelm_icons_primary_light_independent),
                iconRes
            )
        )
        sliderButton.primaryText = name
        sliderButton.secondaryText = when (robot) {
            RobotState.Home -> (homeRobotState.address as? HomeAddress.Available)?.address
            RobotState.BelriNex -> belriNexRobotState.address.ifEmpty { null }
            else -> null
        }
        sliderButton.setPrimaryIcon(
            if (robot == RobotState.Home) {
                ColorResources.getTintedDrawable(context, R.drawable.wilhelm_edit, R.color.wilhelm_icons_secondary_light_independent)
            } else {
                null
            }
        )
        val available = when (robot) {
            RobotState.BelriNex -> belriNexRobotState.isAvailable
            RobotState.QuavaTec -> quavaTecRobotState.isAvailable
            else -> true
        }
        sliderButton.alpha = if (available) 1f else UNAVAILABLE_ALPHA
    }

    private companion object {
        const val UNAVAILABLE_ALPHA = 0.5f
    }
}
