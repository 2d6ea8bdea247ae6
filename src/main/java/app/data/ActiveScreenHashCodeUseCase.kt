package app.data

/** Tells which screen is in front, by its hash code; error parsers and the DI graph hand it on. */
interface ActiveScreenHashCodeUseCase
