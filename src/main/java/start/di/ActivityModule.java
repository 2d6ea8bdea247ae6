package start.di;

/**
 * StartActivity's injector module; it provides nothing of its own.
 */
public final class ActivityModule {
}
