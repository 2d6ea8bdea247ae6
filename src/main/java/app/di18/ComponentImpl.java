/*
 * Holds the parent AppDependencies and a ListenerProvider in public final fields that the
 * constructor sets once.
 */
package app.di18;

import app.listeners.ListenerProvider;

public final class ComponentImpl
    implements DefaultValues {

    public ComponentImpl(AppDependencies parent, ListenerProvider dependency) {
        this.dependencies = parent;
        this.dependency = dependency;
    }

    public final AppDependencies dependencies;
    public final ListenerProvider dependency;
}
