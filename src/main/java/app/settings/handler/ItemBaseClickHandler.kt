package app.settings.handler

import app.listeners3.ErrorListener

/** What the theme row (settings_item_theme) runs when clicked; its binding takes it as an ErrorListener. */
fun interface ItemBaseClickHandler : ErrorListener
