/*
 * Singleton analytics event, constructed with only a fixed name, for the menu badge being shown.
 */
package app.menu.badge

import analytics4.Event2 as Event

object MenuBadgeScreen : Event(
    "Показан бейдж меню"
)
