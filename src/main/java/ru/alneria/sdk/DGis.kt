/*
 * Creates the SDK context once and hands it out afterwards. initialize sets the process-wide
 * default executor and application context, loads the native library, builds the context from the
 * keys, options and app info, and then registers the low-memory handler, the date formatter and an
 * update check. context() only works after that.
 */
package ru.alneria.sdk

import ru.alneria.sdk.platform.DefaultDateFormatter
import ru.alneria.sdk.platform.LowMemoryHandler
import ru.alneria.sdk.platform.PlatformGlobal
import ru.alneria.sdk.platform.UiThreadExecutor
import ru.alneria.sdk.update.UpdateGlobal

object DGis {
    private var sdkContext: Context? = null
    private var lowMemoryHandler: LowMemoryHandler = LowMemoryHandler()

    /**
     * This throws until initialize has completed once.
     */
    @JvmStatic
    fun context(): Context = sdkContext ?: throw RuntimeException("you need initialize DGis SDK first")

    /**
     * Initializes the SDK once and returns its context.
     *
     * @param[appContext] Application context
     * @param[apiKeys] Keys for access to the services
     * @param[httpOptions] Configuring http client
     * @param[logOptions] Logging level of the library
     * @param[dataCollectConsent] Allow collect personal data
     * @param[vendorConfig] External options as [VendorConfig]
     * @return SDK [Context]
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        appContext: android.content.Context,
        apiKeys: ApiKeys,
        httpOptions: HttpOptions = HttpOptions(),
        logOptions: LogOptions = LogOptions(LogLevel.WARNING),
        dataCollectConsent: PersonalDataCollectionConsent = PersonalDataCollectionConsent.GRANTED,
        vendorConfig: VendorConfig = VendorConfig(),
    ): Context {
        // Later calls skip all setup and ignore their arguments, returning the first context.
        if (null == sdkContext) {
            // The globals are set before native code loads. Channel.connect without an executor
            // then uses UiThreadExecutor.
            defaultExecutor = UiThreadExecutor
            globalApplicationContext = appContext
            System.loadLibrary("dgisfull-2.4.1")
            sdkContext = Global.`$createContext`(appContext, apiKeys, getAppInfo(appContext), httpOptions, logOptions, vendorConfig, dataCollectConsent)
            // These steps need the context created just above, so they must follow it.
            lowMemoryHandler.register(appContext)
            PlatformGlobal.`$registerPlatformDateFormatter`(sdkContext!!, DefaultDateFormatter())
            UpdateGlobal.getPackageManager(sdkContext!!).checkForUpdates()
        }

        return sdkContext!!
    }

    private fun getAppInfo(context: android.content.Context): VendorAppInfo {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // The version is versionName followed by versionCode in parentheses. For example, name
        // "1.2" with code 5 gives "1.2(5)", and a null name gives "(5)".
        return VendorAppInfo(
            name = context.packageName,
            version = "${info.versionName ?: ""}(${info.versionCode})",
        )
    }
}
