/*
 * One factory class serves two bindings, and the constructor picks which. The i_2 constructor sets
 * type 0, and get() then returns an HttpLoggingInterceptor at level NONE. The RemoteConfigModule
 * constructor sets type 1, and get() then returns the default RemoteConfig of the default
 * FirebaseApp after queuing a settings task.
 */
package app.di23;

import com.google.android.gms.tasks.Tasks;

import androidx.camera.core.i_2;

import app.background.BackgroundCallable;
import app.background.RemoteConfig;
import app.background.RemoteConfigComponent;
import app.background.Continuation2;
import dagger.internal.Factory;
import com.google.firebase.FirebaseApp;
import okhttp3.logging.HttpLoggingInterceptor;
import remoteconfig.RemoteConfigModule;

public final class AppSetupFactory implements Factory<Object> {
  public final int type;

  public final Object module;

  public AppSetupFactory(i_2 module) {
    this.type = 0;
    this.module = module;
  }

  @Override
  public Object get() {
    // Only the constructors set type, to 0 or 1. Any value other than 0 takes the remote config
    // branch.
    switch (type) {
      case 0: {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(level);
        return interceptor;
      }
      default: {
        FirebaseApp platformApp = FirebaseApp.getInstance();
        // get() checks that the app is still active.
        RemoteConfig remoteConfig = platformApp.get(RemoteConfigComponent.class).getDefault();
        // The builder is built unchanged, so the settings carry Continuation2's defaults.
        Continuation2.Builder settingsBuilder = new Continuation2.Builder();
        Continuation2 settings = settingsBuilder.build();
        // Applies the settings on the config's own executor.
        Tasks.call(remoteConfig.executor, new BackgroundCallable(remoteConfig, settings));
        // Returned at once. The settings task from Tasks.call is not awaited and may still be
        // running.
        return remoteConfig;
      }
    }
  }

  public AppSetupFactory(RemoteConfigModule module) {
    this.type = 1;
    this.module = module;
  }
}
