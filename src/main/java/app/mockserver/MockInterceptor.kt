/*
 * Serves canned, recorded or network responses to an OkHttp interceptor chain, keyed by HTTP
 * method plus the URL with known base addresses and query removed. observeWith first logs the
 * request, then checks errorsByKey, then sends image URLs to the network with bundled asset images
 * as fallback. It then tries JSON asset mocks from jsonMockMap or demoResponses, then replays
 * responseCache entries, and finally calls the network. On that last path the body is buffered,
 * saved under filesDir/mock and indexed in mock_file.json, and the response is rebuilt so the
 * caller can still read it. recordedResponses and requestLog are guarded by synchronized blocks;
 * the HashMaps are not.
 */
package app.mockserver

import android.content.Context
import android.util.Log
import app.contracts.AppStateProvider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

class MockInterceptor(private val context: Context) : AppStateProvider {
    /**
     * Reports false no matter how the fields below are set.
     */
    override fun isEnabled(): Boolean = false

    /**
     * When true, JSON mocks come only from jsonMockMap, by URL substring and then exact key; when
     * false, jsonMockMap is tried by exact key and demoResponses fills the gap.
     */
    private var mockEnabled = true
    /**
     * When true, unmocked calls go to the network with a synthetic fallback and their bodies are
     * saved to files; when false they are only proceeded and recorded.
     */
    private var forwardToNetwork : Boolean = true
    private val imageMockEnabled: Boolean = true
    /**
     * Responses from the image and network paths are appended here under this list's own lock.
     */
    private val recordedResponses = ArrayList<Response>()
    /**
     * Requests are keyed by millisecond arrival time, so a second request within the same
     * millisecond replaces the first.
     */
    private var requestLog = mutableMapOf<Long, Request>()

    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * Replayable responses per key; a hit is returned before the network is consulted.
     */
    private val responseCache = HashMap<String, RotatingList<Response>>()
    /**
     * Keys here are matched as substrings of the full URL first, then as exact method_path keys.
     */
    private val jsonMockMap= HashMap<String, RotatingList<NamedLock>>()
    /**
     * An entry makes observeWith throw the stored exception for that key without touching the
     * network.
     */
    private val errorsByKey = HashMap<String, Exception>()


    /**
     * Asset images are read fully into memory when the interceptor is constructed, so a missing
     * asset makes construction fail.
     */
    private val jpegResponse = loadAssetResponse(
        "image/jpeg; charset=utf-8",
        "mockResponse/alex_demo_contacts_avatar_4.jpeg"
    )
    private val jpgResponse = loadAssetResponse(
        "image/jpeg; charset=utf-8",
        "mockResponse/gitflow.jpg"
    )

    private val svgResponse = loadAssetResponse(
        "image/svg+xml; charset=utf-8",
        "mockResponse/alex_demo_vector_sample_logo.svg"
    )
    private val pngResponse = loadAssetResponse(
        "image/png",
        "mockResponse/alex_demo_car_rent.png"
    )

    /**
     * Fallback JSON assets by method_path key, consulted only when mockEnabled is false and
     * jsonMockMap has no exact match.
     */
    private val demoResponses = mapOf(
        "get_app/settings" to NamedLock("demo/app_settings.json"),
        "get_dalromex" to NamedLock("demo/dalromex.json"),
        "get_feature_toggles" to NamedLock("demo/feature_toggles.json"),
        "get_app/changes" to NamedLock("mockResponse/whats_new.json"),
        "get_getMapZones" to NamedLock("demo/map_zones.json"),
        "get_app/rating/quiz/status" to NamedLock("demo/quiz_status.json"),
        "post_getdriverinitialdata" to NamedLock("demo/driver_initial_data.json"),
        "get_getDriverProfiles" to NamedLock("demo/driver_profile.json"),
        "post_checkPhone" to NamedLock("demo/check_phone.json"),
        "post_addNewDriver" to NamedLock("demo/add_new_driver.json"),
        "get_savecompetitorspackagesinfo" to NamedLock("demo/competitors_packages_info.json"),
        "get_getactiveorder" to NamedLock("demo/active_order.json"),
        "get_drivers/5eaf328813224ba99bc5c25d46fb5848/status/block" to NamedLock("demo/block.json"),
        "get_drivers/5eaf328813224ba99bc5c25d46fb5848/settings/last" to NamedLock("demo/driver_settings.json"),
        "post_settokenstatus" to NamedLock("demo/set_token_status.json"),
        "get_map/demand/polygons_chunked" to NamedLock("demo/polygons_chunked.json"),
        "get_app/version/validation" to NamedLock("demo/version_check.json"),
        "post_savecompetitorspackagesinfo" to NamedLock("demo/save_competitors_package_info.json"),
        "get_api/ws/handshake" to NamedLock("demo/ws_handshake.json"),
        "post_auth/code/send" to NamedLock("demo/auth_response_3.0.json"),
        "post_auth/code/submit" to NamedLock("demo/auth_sms_code_response_3.0.json"),
        "get_drivers/5eaf328813224ba99bc5c25d46fb5848/news/unread" to "demo/news_unread.json",
        "get_getStatistic" to NamedLock("demo/statistic.json"),
        "get_getloyaltyprograms" to NamedLock("demo/loyaltyprograms.json"),
    )

    private val stripTokens = run {
        val rawTokens = mutableListOf(
            "https://ridehub.example/",
            "https://d-api.ridehub.example/",
            "https://ridehub.example/taxiserv/api/driver/v2/",
            "https://driver-api.ridehub.example/3.0/",
            "https://d-apitest.ridehub.example/3.0/",
            "https://tracker.ridehub.example/",
            "https://tracker-test.ridehub.example/",
            "wss://ws-app.ridehub.example/api/ws/handshake",
            "wss://ws-app-test.ridehub.example/api/ws/handshake",
            "wss://tracker.ridehub.example/tracker",
            "wss://tracker-test.ridehub.example/tracker",
            "wss://tracker.ridehub.example/locator/drivers",
            "wss://tracker-test.ridehub.example/locator/drivers"


            )
        // Adds three addresses for each of the two host prefixes, six in all.
        rawTokens += listOf("t", "t5").flatMap {
            listOf(
                "https://$it.ridehub.example/",
                "https://$it.ridehub.example/taxiserv/api/driver/",
                "https://$it.ridehub.example/taxiserv/api/driver/v2/"
            )
        }

        // Сортируем по длине по убыванию
        rawTokens.sortedWith( LengthComparator())
    }

    /**
     * Exceptions from errorsByKey, and an IllegalArgumentException on a null network body,
     * propagate to the caller of the chain.
     */
    override fun observeWith(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val rawPath = originalRequest.url.toString()
        val now = Date().time
        // Logged before any branching, so requests that throw or are mocked are recorded too.
        synchronized(requestLog) { requestLog[now] = originalRequest }

        val path = stripTokens.fold(rawPath) { acc,
            token ->
            acc.replace(token, "") }

        // Drops the query string: getactiveorder?id=1 becomes getactiveorder; a path without '?'
        // is kept as is.
        val cleanPath = path.indexOf('?').takeIf { it != -1 }
            ?.let { path.substring(0,
                it
            ) } ?: path

        // The method is lowercased with the device default locale, giving keys such as
        // get_getactiveorder that match demoResponses.
        val key = originalRequest.method.lowercase(Locale.getDefault()) + "_" + cleanPath
        val errorToThrow = errorsByKey[key]
        if (errorToThrow != null) {
            throw errorToThrow
        } else {
            // The image test uses rawPath, which still holds host and query, so a host name
            // containing external-storage also matches.
            if (
                imageMockEnabled &&
                (rawPath.contains(".jpeg") ||
                        rawPath.contains(".jpg")||
                        rawPath.contains("/files/stories/")||
                        rawPath.contains("external-storage")||
                        rawPath.contains(".png"))
            ) {

                val responseObservable = try {
                    // Images are fetched from the network first; only a non-200 code or an
                    // exception selects a bundled image.
                    val st = chain.proceed(chain.request())
                    if (st.code == 200) {
                        st
                    } else {
                        // Closing the unused response frees its connection before the fallback is
                        // returned.
                        st.close()
                        // copyOf gives each caller its own body, so reading it does not drain the
                        // shared asset Response.
                        copyOf(imageFallback(key, null))
                    }
                } catch (e: Exception) {
                    copyOf(imageFallback(key, "error ${e.message}"))
                }
                synchronized(recordedResponses) { recordedResponses += responseObservable }
                return responseObservable
            } else {
                val predefined: NamedLock? = if (mockEnabled) {
                    // Takes the first jsonMockMap key found anywhere in the full URL; with several
                    // matches the choice follows HashMap iteration order.
                    val l = jsonMockMap.keys.filter { rawPath.contains(it) }
                    if (l.isEmpty()){
                        jsonMockMap[key]?.next()
                    } else {
                        val k=  jsonMockMap[l.first()]?.next()
                        // A substring-matched entry is used only when its enabled flag is false;
                        // otherwise the request falls through to the cache and network paths.
                        if (k == null)
                            null
                        else if (k.enabled){
                            null
                        } else {
                            k
                        }

                    }
                } else {

                    // An exact jsonMockMap match takes precedence over demoResponses.
                    jsonMockMap[key]?.next() ?: demoResponses[key] as NamedLock?
                }

                // A null or blank asset name is treated as no mock.
                if (predefined != null && predefined.key != null && predefined.key.isNotBlank()) {
                    // waits until the entry is no longer locked
                    predefined.locker.lock()
                    // Releasing at once means the lock only delays this call while another holder
                    // keeps it; it does not guard the asset read below.
                    predefined.locker.unlock()
                    Log.println(Log.VERBOSE, "!!!!AUTO_KEY_isNotBlank", key)
                    Log.println(Log.VERBOSE, "!!!!AUTO_URL_isNotBlank", rawPath)
                    // Reads the whole asset as UTF-8 text; an absent asset makes AssetManager.open
                    // throw.
                    val raw = context.assets.open(predefined.key).bufferedReader(Charsets.UTF_8).use { it.readText() }
                    val responseBody = raw.toResponseBody(JSON_MEDIA_TYPE)

                    // A synthetic 200 tied to the original request, so callers see the real URL.
                    val mockResponse = Response.Builder()
                        .request(originalRequest)
                        .protocol(Protocol.HTTP_2)
                        .code(200)
                        .message("")
                        .body(responseBody)
                        .build()

                    return mockResponse
                } else {
                    // With the single-element RotatingList, next returns the same cached response
                    // on each call.
                    val plist = responseCache[key]?.next()
                    if (plist != null) {

                        val body = plist.body
                        if (body != null) {
                            val source = body.source()
                            // Buffers the entire body; reading from a clone leaves the returned
                            // response's own source unread.
                            source.request(Long.MAX_VALUE)
                            val bufferedCopy = source.buffer.clone()
                            val original = bufferedCopy.readString(Charsets.UTF_8)

                            val newbody = original.toResponseBody(
                                "application/json; charset=utf-8".toMediaType()
                            )

                            // The cache entry is replaced with a fresh string body so a later hit
                            // still has unconsumed content; the new body is labelled JSON whatever
                            // the original type was.
                            responseCache[key] =
                                RotatingList(
                                    plist.newBuilder()
                                        .body(newbody)
                                        .build()
                                )

                            Log.println(Log.VERBOSE, "!!!!RESPONSE", original)
                        }
                        return plist
                    } else {
                        // Without forwarding, network errors propagate and nothing is written to
                        // disk.
                        return if (!forwardToNetwork) {
                          val st = chain.proceed(chain.request())
                            synchronized(recordedResponses) { recordedResponses += st }
                            st
                        }
                        else {
                            val response = try {
                                chain.proceed(chain.request())
                            } catch (e: Exception) {

                                Log.println(Log.ERROR, "HttpMockSystemImpl", "Url ${chain.request().url} ошибка ${e.message}")
                                // On failure a 200 with body {} stands in, built on a placeholder
                                // request, so the logging below reports that placeholder URL and
                                // the saved file holds {}.
                                val st = Request.Builder().url("http://mock.url.com").build()
                                @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                                Response.Builder()
                                    .request(st)
                                    .protocol(Protocol.HTTP_2)
                                    .code(200)
                                    .message("mock message")
                                    .body("{}".toResponseBody(JSON_MEDIA_TYPE))
                                    .build()

                            }
                            synchronized(recordedResponses) { recordedResponses += response }
                            val rawPathRes = response.request.url.toString()
                            Log.println(Log.VERBOSE, "!!!!AUTO_KEY", key)
                            Log.println(Log.VERBOSE, "!!!!AUTO_URL", rawPathRes)

                            // A null body ends the call with IllegalArgumentException before
                            // anything is saved.
                            val responseBody = response.body ?: throw IllegalArgumentException("Required value was null.")
                            // string() consumes the body, which is why the response is rebuilt
                            // from raw below.
                            val raw = responseBody.string()
                            val mt =  responseBody.contentType()

                            Log.println(Log.VERBOSE, "!!!!AUTO_RESPONSE", raw)
                            val appDir = context.filesDir
                            val directory = appDir.resolve("mock")
                            directory.mkdirs()
                            // The second argument true limits these permissions to the owner.
                            directory.setReadable(true, true)
                            directory.setWritable(true, true)
                            directory.setExecutable(true, true)
                            // Slashes become underscores and the millisecond clock is appended,
                            // e.g. key get_app/settings gives get_app_settings<millis>.json, so
                            // calls in different milliseconds get separate files.
                            val file = directory.resolve("${key.replace("/", "_")}${System.currentTimeMillis()}.json")
                            val timestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date())
                            // Opened in append mode, adding one setMockJsonFile line per recorded
                            // response that points at the mockResponse/ asset name of the saved
                            // file.
                            FileOutputStream(directory.resolve("mock_file.json"), true).bufferedWriter(Charsets.UTF_8).use {
                                it.append("setMockJsonFile(\"${key}\", \"mockResponse/${file.name}\")                 $timestamp")
                                it.newLine()
                            }



                            // directory.resolve(file.name) is the same path as file.
                            directory.resolve(file.name).writeText(raw)

                            // Keeps the original content type, which may be null.
                            return response.newBuilder()
                                .body(
                                    raw.toResponseBody(
                                        mt
                                    )
                                )
                                .build()


                        }
                    }
                }
            }
        }
    }



    /**
     * Response.Builder needs a request, so a fixed placeholder URL is attached to each asset
     * response.
     */
    private fun loadAssetResponse(contentType: String, assetName: String): Response {

        val bytes = context.assets.open(assetName).use { it.readBytes() }

        val body =  bytes.toResponseBody(contentType.toMediaType())

        return Response.Builder()
            .request(
                Request.Builder()
                    .url("https://secure-external-storage-t.ridehub.example")
                    .build()
            )
            .protocol(Protocol.HTTP_2)
            .code(200)
            .message("")
            .body(body)
            .build()
    }

    /**
     * peekBody copies up to the whole body without consuming the source, letting one asset
     * Response serve many calls.
     */
    private fun copyOf(response: Response): Response =
        response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()

    /**
     * Receives the method_path key, not the raw URL, so extension checks ignore host and query;
     * reason is null for non-200 replies and is logged as such, and anything unmatched, such as a
     * stories path without extension, gets jpegResponse.
     */
    private fun imageFallback(originalUrl: String, reason: String?): Response {
        return when {
            originalUrl.contains(".png") -> {
                Log.println(Log.VERBOSE, "!!!!AUTO_KEY", "image $reason png $originalUrl")
                pngResponse
            }
            originalUrl.contains(".jpeg") -> {
                Log.println(Log.VERBOSE, "!!!!AUTO_KEY", "image $reason jpgeg $originalUrl")
                jpegResponse
            }
            originalUrl.contains(".jpg") -> {
                Log.println(Log.VERBOSE, "!!!!AUTO_KEY", "image $reason jpg $originalUrl")
                jpgResponse
            }
            originalUrl.contains(".svg") -> {
                Log.println(Log.VERBOSE, "!!!!AUTO_KEY", "image $reason svg $originalUrl")
                svgResponse
            }

            else -> {
                Log.println(Log.VERBOSE, "!!!!AUTO_KEY", "image $reason else $originalUrl")
                jpegResponse
            }
        }

    }

    /**
     * Cycles through its items; built from one value, so next returns that value on each call.
     */
    class RotatingList<T>(o: T) {
        private var items: List<T> = listOf()
        private var cursor = -1

        init {
            this.items = listOf(o)
        }

        fun next(): T? {
            if (this.items.isEmpty()) return null

            // Wraps to 0 after the last index; starting from -1, the first call yields index 0.
            cursor = if (cursor == items.size - 1) 0 else cursor + 1
            return items[cursor]
        }
    }
    /**
     * Orders longer strings first; equal lengths compare as 0, and sortedWith, being stable, keeps
     * their listed order.
     */
    class LengthComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return o2.length.compareTo(o1.length) // по убыванию

        }

    }
}
