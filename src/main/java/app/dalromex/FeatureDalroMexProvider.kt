/*
 * Abstracts where the floating button's visibility configuration is read from.
 */
package app.dalromex

import app.floatingbutton.FloatingButtonVisibility

internal interface FeatureDalroMexProvider {

    fun getDalroMex(): FloatingButtonVisibility

}
