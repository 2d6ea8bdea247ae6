package ru.zennomex.driver.core.di.dependency

/**
 * What the application component exposes to a feature; read with
 * ComponentDependenciesHolder.getApplicationDependency.
 */
interface ComponentDependencies : app.di26.ComponentDependencies
