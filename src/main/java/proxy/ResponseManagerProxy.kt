package proxy

/** Handed to SettingsViewModel, which keeps it and calls nothing on it. */
class ResponseManagerProxy
