/*
 * Adapts ListenerProvider to javax.inject.Provider. Each get() asks it for the combined listener
 * again, keeps no instance, and throws NullPointerException with a fixed message if that listener
 * is null.
 */
package app.di.mapcontrols;

import app.listeners.CombinedListener;
import app.listeners.ListenerProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class CombinedListenerProvider implements Provider<CombinedListener> {
   public final ListenerProvider listenerProvider;

   public CombinedListenerProvider(ListenerProvider listenerProvider) {
      this.listenerProvider = listenerProvider;
   }

   @Override
   public CombinedListener get() {
      return Objects.requireNonNull(this.listenerProvider.getCombinedListener(), "Cannot return null from a non-@Nullable component method");
   }
}
