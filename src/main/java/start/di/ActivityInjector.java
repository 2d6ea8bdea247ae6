package start.di;

import app.di26.ComponentDependency;

import ru.zennomex.driver.feature.start.StartActivity;

/**
 * Fills StartActivity's fields; the registry keeps it while StartActivity lives. (Java, as
 * StartActivity is internal.)
 */
public interface ActivityInjector extends ComponentDependency {
  void inject(StartActivity startActivity);
}
