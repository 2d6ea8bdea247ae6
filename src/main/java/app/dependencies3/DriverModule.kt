package app.dependencies3

/** DriverComponent's module argument; DriverComponent reads nothing from it. */
class DriverModule
