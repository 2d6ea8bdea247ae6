package ru.zennomex.robotsselector

/**
 * Reordering or renaming constants changes the ordinal() and name() values callers see.
 */
enum class RobotState {
    Green,
    Red,
    Home,
    BelriNex,
    Destination,
    QuavaTec
}
