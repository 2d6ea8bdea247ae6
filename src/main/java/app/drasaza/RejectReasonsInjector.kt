/*
 * Injects the bottom sheet and is kept in the application's dependency holder under this class.
 */
package app.drasaza

import app.di26.ComponentDependency

internal abstract class RejectReasonsInjector : ComponentDependency {

    abstract fun inject(bottomSheet: RejectReasonsBottomSheet)
}
