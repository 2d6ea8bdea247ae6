package profile

/** A Dagger module of the application graph. */
class ProfileModule
