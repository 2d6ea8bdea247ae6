package chooseaction.data

/** One option offered for another action. */
interface ActionOption
