package app.di26

/**
 * Implemented by the application context so applicationDependency can reach the component.
 */
interface HasComponentDependencies<ApplicationComponent> {

  fun isReady(): Boolean

  fun getApplicationComponent(): ApplicationComponent

  fun getComponentRegistry(): ComponentRegistry
}
