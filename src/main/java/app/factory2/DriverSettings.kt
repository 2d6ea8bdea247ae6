package app.factory2

/** The driver's settings group of the settings store. */
interface DriverSettings
