/*
 * Component dependency through which a WilhelmDialogFragment is opened as a screen.
 */
package app.config3

import app.di26.ComponentDependency
import app.dialog4.WilhelmDialogFragment

interface ScreenRouter : ComponentDependency {
    public fun openScreen(dialog: WilhelmDialogFragment)
}
