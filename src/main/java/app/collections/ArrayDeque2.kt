package app.collections

/** Holds the run-in-background permission check that its dialog's listener stops. */
class ArrayDeque2(val value: Any)
