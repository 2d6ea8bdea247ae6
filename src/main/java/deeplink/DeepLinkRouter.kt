package deeplink

/** Routes the deep links the app receives; the application holds one from its graph. */
class DeepLinkRouter
