package app.di.component;

import app.di26.ComponentDependencies;
import app.settings.AppSettings;

/**
 * The application dependency that NavigationComponent reads the app's settings from.
 */
public interface FeatureComponentProvider extends ComponentDependencies {
  AppSettings getFeatureComponent();
}
