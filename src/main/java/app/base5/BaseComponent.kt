package app.base5

/** The car-reclassification dialog's component, the key the dialog releases from the registry. */
interface BaseComponent
