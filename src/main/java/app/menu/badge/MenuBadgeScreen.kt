package app.menu.badge

import analytics4.Event

/**
 * Analytics event carrying only a fixed name string and no attributes.
 */
object MenuBadgeScreen : Event(
    "Показан бейдж меню"
)
