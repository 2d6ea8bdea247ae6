package config

/** The application's build configuration; ActionLogs and the local storage read it. */
class ApplicationConfig
