package app.settings.handler

import app.listeners3.CompletionListener

/** What a parent switch row (settings_item_parent) runs when clicked; its binding takes it as a CompletionListener. */
fun interface SwitchBaseClickHandler : CompletionListener
