package ru.zennomex.driver.core.di.dependency;

/**
 * The application's component and registry as the features under this name read them; see
 * app.di26.HasComponentDependencies, which the application implements through this.
 */
public interface HasComponentDependencies<ApplicationComponent>
        extends app.di26.HasComponentDependencies<ApplicationComponent> {
}
