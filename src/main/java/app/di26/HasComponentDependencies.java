package app.di26;

import ru.zennomex.driver.core.di.dependency.ComponentRegistry;

/**
 * Implemented by the application context so applicationDependency can reach the component.
 * Features read the component and the registry under the other names below; each returns one of
 * the same two objects. (Java, so that Kotlin callers may read the getters as properties.)
 */
public interface HasComponentDependencies<ApplicationComponent> {

  boolean isReady();

  ApplicationComponent getApplicationComponent();

  ComponentRegistry getComponentRegistry();

  default ApplicationComponent getApplicationDependency() {
    return getApplicationComponent();
  }

  default ApplicationComponent applicationDependency() {
    return getApplicationComponent();
  }

  default ApplicationComponent getApplicationDependencies() {
    return getApplicationComponent();
  }

  default ApplicationComponent getDependencies() {
    return getApplicationComponent();
  }

  default ApplicationComponent dependencies() {
    return getApplicationComponent();
  }

  default ApplicationComponent provideDependencies() {
    return getApplicationComponent();
  }

  default ApplicationComponent getComponent() {
    return getApplicationComponent();
  }

  default ComponentRegistry getComponentHolder() {
    return getComponentRegistry();
  }

  default ComponentRegistry componentHolder() {
    return getComponentRegistry();
  }

  default ComponentRegistry getDependenciesHolder() {
    return getComponentRegistry();
  }

  default ComponentRegistry getComponentStore() {
    return getComponentRegistry();
  }

  default ComponentRegistry getComponentDependencies() {
    return getComponentRegistry();
  }

  default ComponentRegistry componentDependenciesHolder() {
    return getComponentRegistry();
  }

  default ComponentRegistry getDependencyRegistry() {
    return getComponentRegistry();
  }

  default ComponentRegistry requireRegistry() {
    return getComponentRegistry();
  }
}
