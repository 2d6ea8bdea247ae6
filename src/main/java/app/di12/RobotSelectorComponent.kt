package app.di12

import analytics4.Tracker
import androidx.lifecycle.ViewModelProvider
import app.features4.FeatureFlags
import app.listeners.CombinedListener

/** The robots selector's graph as RobotsSelectorFragment reads it; AppComponentImpl builds it. */
interface RobotSelectorComponent {
    val viewModelFactory: ViewModelProvider.Factory
    val features: FeatureFlags
    val featureMediator: CombinedListener
    val analytics: Tracker
}
