/*
 * Component dependency whose subclasses act on a SpeedExcessTunerFragment through handle.
 */
package app.di17

import app.di26.ComponentDependency
import settings.ui.SpeedExcessTunerFragment

abstract class BaseCallbackHandler : ComponentDependency {

    abstract fun handle(fragment: SpeedExcessTunerFragment)
}
