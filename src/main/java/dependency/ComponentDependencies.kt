package dependency

/**
 * What the application component exposes to a feature.
 */
interface ComponentDependencies : ru.zennomex.driver.core.di.dependency.ComponentDependencies
