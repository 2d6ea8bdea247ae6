package app.di26

/**
 * A component that ComponentRegistry keeps until it is removed.
 */
interface ComponentDependency
