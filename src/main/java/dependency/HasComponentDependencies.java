package dependency;

/**
 * The application's dependencies as the features under this name read them; see
 * ru.zennomex.driver.core.di.dependency.HasComponentDependencies.
 */
public interface HasComponentDependencies<ApplicationComponent>
        extends ru.zennomex.driver.core.di.dependency.HasComponentDependencies<ApplicationComponent> {
}
