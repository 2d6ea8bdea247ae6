package push

/** The device's push tokens, as the application component hands them to the splash. */
interface PushTokens
