package map.widget

import app.chatbutton.IconColor

/** What the overlay widget asks of the floating button's presenter. */
interface FloatingButtonContract {
    fun switchRobot(robot: IconColor)
}
