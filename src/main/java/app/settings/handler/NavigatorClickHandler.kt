package app.settings.handler

import app.listeners3.DismissListener

/** What the navigator row (settings_item_navigator) runs when clicked; its binding takes it as a DismissListener. */
fun interface NavigatorClickHandler : DismissListener
