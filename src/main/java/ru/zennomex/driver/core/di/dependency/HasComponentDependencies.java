package ru.zennomex.driver.core.di.dependency;

/**
 * Implemented by the application, so that a feature reaches the application component and the
 * component registry from any context (as app.di26.HasComponentDependencies does). The other names
 * read the same two objects.
 */
public interface HasComponentDependencies<ApplicationComponent> {

    boolean isReady();

    ApplicationComponent getApplicationComponent();

    ComponentRegistry getComponentRegistry();

    default ApplicationComponent getApplicationDependency() {
        return getApplicationComponent();
    }

    default ApplicationComponent getDependencies() {
        return getApplicationComponent();
    }

    default ApplicationComponent getComponent() {
        return getApplicationComponent();
    }

    default ComponentRegistry getComponentHolder() {
        return getComponentRegistry();
    }

    default ComponentRegistry getDependenciesHolder() {
        return getComponentRegistry();
    }

    default ComponentRegistry getComponentStore() {
        return getComponentRegistry();
    }
}
