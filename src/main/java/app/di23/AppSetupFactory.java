package app.di23;

import com.google.android.gms.tasks.Tasks;

import androidx.camera.core.i_2;

import app.background.BackgroundCallable;
import app.background.RemoteConfig;
import app.background.RemoteConfigComponent;
import app.background.RemoteConfigSettings;
import dagger.internal.Factory;
import app.network.interceptors.LoggingInterceptor;
import platform.PlatformApp;
import remoteconfig.RemoteConfigModule;

/**
 * type is set only by the constructors: 0 builds a logging interceptor, 1 builds a remote config.
 */
public final class AppSetupFactory implements Factory<Object> {
  public final int type;

  public final Object module;

  public AppSetupFactory(i_2 module) {
    this.type = 0;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (type) {
      case 0: {
        LoggingInterceptor.Level level = LoggingInterceptor.Level.NONE;
        LoggingInterceptor interceptor = new LoggingInterceptor(null, 1);
        // The level is assigned after construction, so NONE overrides whatever the constructor
        // chose.
        interceptor.level = level;
        return interceptor;
      }
      default: {
        PlatformApp platformApp = PlatformApp.getInstance();
        platformApp.ensureActive();
        RemoteConfig remoteConfig = platformApp.components.get(RemoteConfigComponent.class).getDefault();
        // The settings are built with the builder's defaults, nothing overridden.
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder, null);
        // Applies the settings on the config's own executor.
        Tasks.call(remoteConfig.executor, new BackgroundCallable(remoteConfig, settings));
        // Returned without waiting on the task, so the settings may not be applied yet. A failure
        // stays in the discarded Task.
        return remoteConfig;
      }
    }
  }

  public AppSetupFactory(RemoteConfigModule module) {
    this.type = 1;
    this.module = module;
  }
}
