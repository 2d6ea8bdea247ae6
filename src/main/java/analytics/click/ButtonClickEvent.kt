package analytics.click

import analytics.Event

/** A click on a screen's button (requisites save, get cash), sent with the button's name. */
class ButtonClickEvent(button: Enum<*>) : Event(
    name = "Button click",
    params = mapOf("button" to button.name)
)
