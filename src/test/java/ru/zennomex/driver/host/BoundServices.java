package ru.zennomex.driver.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's binding of the app's own services (robolectric.properties names this shadow): as Android does, a bind of
 * one of the app's services creates it and hands the connection its binder on the main thread, and its unbind destroys
 * it. Robolectric's own answers such a bind with no service and no binder, and its unbind with a disconnect.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class BoundServices extends ShadowContextImpl {
  private static final Map<ServiceConnection, ServiceController<Service>> bound = new ConcurrentHashMap<>();

  @Implementation
  @Override
  @SuppressWarnings("unchecked")
  protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
    ComponentName name = intent.getComponent();
    if (name == null || !name.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
      return super.bindService(intent, connection, flags);
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        ServiceController<Service> service =
            Robolectric.buildService((Class<Service>) Class.forName(name.getClassName()), intent).create();
        bound.put(connection, service);
        connection.onServiceConnected(name, service.get().onBind(intent));
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    });
    return true;
  }

  @Implementation
  @Override
  protected void unbindService(ServiceConnection connection) {
    ServiceController<Service> service = bound.remove(connection);
    if (service == null) {
      super.unbindService(connection);
    } else {
      service.destroy();
    }
  }
}
