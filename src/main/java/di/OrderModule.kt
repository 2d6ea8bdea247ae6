package di

/** A Dagger module of the application graph. */
class OrderModule
