package app.urls

import okhttp3.HttpUrl

/**
 * The URL as the socket logs show it: scheme, host, port and path, without the query, which may
 * carry the driver's token.
 */
fun HttpUrl.toLogString(): String = newBuilder().query(null).build().toString()
