package settings

/** A setting the driver switched: its name and its values before and after, as the settings analytics send them. */
class ChangedSetting(val name: String, val before: Any?, val after: Any?)
