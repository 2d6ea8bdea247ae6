package app.di26

/**
 * What the application component exposes to a feature; read with
 * ComponentRegistry.applicationDependency.
 */
interface ComponentDependencies
