package settings

/** The UI part of the driver's settings, as ActionRunnable kind 5 hands it to be applied. */
class UiSettings
