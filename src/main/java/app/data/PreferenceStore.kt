package app.data

/** The app's stored preferences, as the component graph hands them to the request headers. */
interface PreferenceStore
