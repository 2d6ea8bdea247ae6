/*
 * Runs one of five status checks, chosen by constructor, against the emitter given to a. The
 * volume, permission and WebView kinds inspect the device directly, pass each DiagnosticIssue to
 * the emitter, then call onComplete. The active-order and live-data kinds instead hook the emitter
 * into another object, hand a canceller object to the emitter's c, and do not call onComplete
 * here. Each constructor sets source and kind together, so every cast in a matches its branch.
 */
package app.devicestatus

import activeorder.data.ActiveOrderScreenStateProvider
import activeorder.data.CommandCanceller
import activeorder.data.UnitEmitter
import android.content.pm.PackageInfo
import android.media.AudioManager
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.widget.y0_2
import app.delivery.ui.ActionHandler
import livedata.EmitterCanceller
import format.time.EmittingLiveObserver
import logging.Logger2
import orderfilter.ColorResources
import lj.p_2 as Emitter
import lj.q_2 as EmitterSource
import xj.h_2 as ObservableCreate
import ru.zennomex.driver.domain.DiagnosticIssue
import util.MathUtils

class StatusCheckEmitter : EmitterSource<Any?> {
    constructor(vibrationChecker: VolumeChecker) {
        this.source = vibrationChecker
        this.kind = 0
    }

    constructor(resolver: AudioContext) {
        this.source = resolver
        this.kind = 1
    }

    constructor(webViewSourceProvider: MapScreenPresenter) {
        this.source = webViewSourceProvider
        this.kind = 2
    }

    internal constructor(orderFormScreenStateProvider: ActiveOrderScreenStateProvider) {
        this.source = orderFormScreenStateProvider
        this.kind = 3
    }

    constructor(liveData: EmittingLiveObserver<*>) {
        this.source = liveData
        this.kind = 4
    }

    val source: Any

    /**
     * 0 volume, 1 permissions, 2 WebView, 3 active-order refresh, 4 live-data observer (handled by
     * the else branch).
     */
    val kind: Int

    @Suppress("UNCHECKED_CAST")
    override fun a(emitter: Emitter<Any?>) {
        when (this.kind) {
            0 -> {
                val volumeChecker = source as VolumeChecker
                // The vibration setting decides which stream is checked and which pair of issues
                // gets reported.
                if (volumeChecker.applicationPreferences.isSoundNotificationEnabled()) {
                    // checkVolume only passes issues, so completion happens here after it returns,
                    // including when it returns early.
                    volumeChecker.checkVolume(emitter as Emitter<DiagnosticIssue>, AudioManager.STREAM_MUSIC,
                            DiagnosticIssue.MEDIA_AUDIO_STREAM_MUTED,
                            DiagnosticIssue.LOW_VOLUME_LEVEL_OF_MEDIA_AUDIO_STREAM)
                } else {
                    volumeChecker.checkVolume(emitter as Emitter<DiagnosticIssue>, 5,
                            DiagnosticIssue.NOTIFICATIONS_AUDIO_STREAM_MUTED,
                            DiagnosticIssue.LOW_VOLUME_LEVEL_OF_NOTIFICATIONS_AUDIO_STREAM)
                }
                (emitter as ObservableCreate.a_2<Any?>).onComplete()
            }
            1 -> {
                val audioContext = source as AudioContext
                // From API 29 background location is checked instead of fine location; only one of
                // the two is ever tested.
                val locationPermission = if (Build.VERSION.SDK_INT >= 29)
                    "android.permission.ACCESS_BACKGROUND_LOCATION"
                else
                    "android.permission.ACCESS_FINE_LOCATION"
                val permissions = mapOf(
                        "android.permission.READ_PHONE_STATE" to DiagnosticIssue.READ_PHONE_STATE_PERMISSION_NOT_GRANTED,
                        "android.permission.CAMERA" to DiagnosticIssue.CAMERA_PERMISSION_NOT_GRANTED,
                        locationPermission to DiagnosticIssue.LOCATION_PERMISSION_NOT_GRANTED
                )
                // Each permission not held adds one issue, in the map's order; for example, only
                // CAMERA denied yields just CAMERA_PERMISSION_NOT_GRANTED.
                for ((permission, issue) in permissions) {
                    if (!ColorResources.hasPermission(audioContext.context, permission)) {
                        (emitter as ObservableCreate.a_2<Any?>).f(issue)
                    }
                }
                (emitter as ObservableCreate.a_2<Any?>).onComplete()
            }
            2 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // From API 26 the public getter is used. Earlier versions call
                // WebViewFactory.getLoadedPackageInfo statically by reflection, and any reflection
                // failure is rethrown wrapped, skipping onComplete.
                val currentWebViewPackage: PackageInfo = if (sdkInt >= 26) {
                    WebView.getCurrentWebViewPackage()!!
                } else {
                    try {
                        Class.forName("android.webkit.WebViewFactory")
                                .getMethod("getLoadedPackageInfo").invoke(null) as PackageInfo
                    } catch (e: Exception) {
                        throw Exception("Error accessing getLoadedPackageInfo through reflection", e)
                    }
                }
                val packageName = currentWebViewPackage.packageName
                val versionName = currentWebViewPackage.versionName
                @Suppress("DEPRECATION")
                val longVersionCode: Long = if (sdkInt >= 28)
                    currentWebViewPackage.longVersionCode
                else
                    currentWebViewPackage.versionCode.toLong()
                val logger = Logger2.forest
                logger.log("WebView package [$packageName] version [$versionName:$longVersionCode]")
                // This package counts as outdated whatever its version.
                if (packageName == "com.android.webview") {
                    val impl = emitter as ObservableCreate.a_2<Any?>
                    impl.f(DiagnosticIssue.OUTDATED_WEB_VIEW)
                    impl.onComplete()
                } else if (!setOf("com.google.android.webview", "com.android.chrome").contains(packageName)) {
                    // Unknown packages are reported to the logger and also treated as outdated.
                    logger.report(IllegalArgumentException(
                            "Unexpected WebView package [$packageName] with version [$versionName:$longVersionCode]"))
                    val impl = emitter as ObservableCreate.a_2<Any?>
                    impl.f(DiagnosticIssue.OUTDATED_WEB_VIEW)
                    impl.onComplete()
                } else {
                    // For the two known packages only the version code decides: a code below
                    // 335912650 yields OUTDATED_WEB_VIEW, and that value or higher passes nothing.
                    if (longVersionCode < 335912650L) {
                        (emitter as ObservableCreate.a_2<Any?>).f(DiagnosticIssue.OUTDATED_WEB_VIEW)
                    }
                    (emitter as ObservableCreate.a_2<Any?>).onComplete()
                }
            }
            3 -> {
                val orderFormScreenModel = source as ActiveOrderScreenStateProvider
                // The emitter is wrapped in a UnitEmitter inside an OnRefresh action for
                // featureMediator. The same list then goes into the CommandCanceller given to the
                // emitter's c.
                val actions = MathUtils.listOf(ActionHandler.OnRefresh(UnitEmitter(emitter as Emitter<Unit>)))
                orderFormScreenModel.featureMediator.onItemsAdded(actions)
                (emitter as ObservableCreate.a_2<Any?>).c(CommandCanceller(orderFormScreenModel, actions, 0))
            }
            else -> {
                val emittingLiveObserver = source as EmittingLiveObserver<Any>
                // y0_2 is handed to the source's main-thread scheduler rather than run inline
                // here.
                emittingLiveObserver.source.mainThread().scheduleDirect(y0_2(emittingLiveObserver))
                // The emitter must be set before delivering the current value, or onChanged would
                // have nowhere to send it.
                emittingLiveObserver.emitter = emitter as Emitter<Any>
                val value = emittingLiveObserver.liveData.value
                // A null current value delivers nothing now; a non-null value is forwarded through
                // onChanged at once.
                if (value != null) {
                    emittingLiveObserver.onChanged(value)
                }
                (emittingLiveObserver.emitter as ObservableCreate.a_2<Any?>).c(EmitterCanceller(emittingLiveObserver))
            }
        }
    }
}
