package app.viewmodel3

/** The item_copy_address card's extraView variable type; the card's click only checks it is set. */
interface ScopedView
