package app.di.component;

import app.di26.ComponentDependencies;
import app.settings.AppSettings;

/**
 * What NavigationComponent reads the app's settings from (app.di.component.AppComponentFactory hands them in).
 */
public interface FeatureComponentProvider extends ComponentDependencies {
  AppSettings getFeatureComponent();
}
