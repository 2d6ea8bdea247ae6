package app.tariffs.error

/** What the tariffs screen is opened with: TariffsFragment opens it with none. */
class LaunchArguments
