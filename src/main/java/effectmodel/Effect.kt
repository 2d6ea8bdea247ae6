package effectmodel

/** A one-time effect that EffectsViewModel hands to its screen. */
interface Effect
