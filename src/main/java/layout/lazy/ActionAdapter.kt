package layout.lazy

/**
 * The node that LayoutObserverModifier and DrawObserverModifier hand to their callbacks.
 */
interface ActionAdapter
