package app.data

/**
 * Marks a holder that hands the screen's state dependencies on; it declares no members.
 */
interface ActionAdapter
