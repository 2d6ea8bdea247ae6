package config

/** The bound of StabilityFlags' type parameter; no caller reads a member of it. */
interface Configurable
