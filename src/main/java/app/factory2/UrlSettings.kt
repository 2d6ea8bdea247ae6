package app.factory2

import app.prefs.KeyValueStorage

/** The settings store's group of web page URLs the server hands out (WebViewUrls), kept in [keyValueStorage]. */
class UrlSettings(@JvmField val keyValueStorage: KeyValueStorage)
