/*
 * Lists the shared services a component needs on top of BaseDependencies. ComponentFactory passes
 * both this whole object and its dispatchers accessor to ComponentImpl.
 */
package app.di

import analytics4.Tracker
import app.di.accessors.DependencyAccessors
import app.features4.FeatureFlags
import app.locale.LocalizedFormatter
import ru.zennomex.driver.core.di.dependency.BaseDependencies
import schedulers.SchedulerProvider

interface ComponentDependencies : BaseDependencies {
    val analytics: Tracker
    val config: FeatureFlags
    val dispatchers: DependencyAccessors
    val schedulerProvider: SchedulerProvider
    val navigator: LocalizedFormatter
}
