package flow.iterable

/** A step of an iteration (ItemsStep); the file names no member of it. */
interface Step
