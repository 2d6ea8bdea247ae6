package di

/** The module type app.di.providers.DependencyProvider takes; it holds nothing. */
class DependencyModule
