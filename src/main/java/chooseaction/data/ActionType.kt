package chooseaction.data

/** The kind of another action the driver may choose. */
interface ActionType
