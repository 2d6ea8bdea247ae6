package selection

/**
 * A selectable part that a SelectionManager attaches and detaches (SelectionHolder is one).
 */
interface SelectionHandle
