package driverstate

/**
 * The driver's state as a stream hands it on. Its details, when known, hold the current value;
 * nothing in the program reads more of it than MapperFunction's current-state mapping does.
 */
class DriverState(val details: Details?) {
    class Details(val current: Any?)
}
