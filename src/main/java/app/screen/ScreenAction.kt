package app.screen

import app.listeners.Action

/**
 * The status line's requests to the screen that hosts it (FeatureAction's margin, document,
 * blocking-dialog and deep-link cases): DispatchRouter's last kind accepts exactly these.
 */
interface ScreenAction : Action
