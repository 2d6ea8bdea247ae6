package support

/** A Dagger module of the application graph. */
class SupportModule
