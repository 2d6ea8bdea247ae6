package x40

/** The driver's settings as SettingsUploader sends them; the sync passes it on unread. */
class SettingsData
