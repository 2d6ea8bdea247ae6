/*
 * Assembles device diagnostics into two DiagnosticIssue streams for IssueSource. openIssues covers
 * network reachability: a connection check, pings to a fixed host list and a web-socket check.
 * closedIssues covers permissions, system settings, device integrity and installed apps. Both
 * getters rebuild their pipelines from the injected checkers on every read, so nothing is shared
 * between reads. In closedIssues each check becomes one list entry, usually with its own consumer
 * from a logging class attached, and the whole list is joined in one final call.
 */
package app.flash.factory

import app.background.DispatchCallable
import com.google.android.gms.location.LocationRequest
import app.mapper.common.ResultMapper
import app.data.IssueSource
import app.devicestatus.AudioContext
import app.devicestatus.AutostartCheckAction
import app.devicestatus.BackgroundDataChecker
import app.devicestatus.BatteryOptimizationChecker
import app.devicestatus.ContextOwner
import app.devicestatus.ContextOwnerQuaternary
import app.devicestatus.ContextOwnerQuinary
import app.devicestatus.ContextOwnerSecondary
import app.devicestatus.ContextOwnerSenary
import app.devicestatus.ContextOwnerTertiary
import orderfilter.OrderFilterHelper as EmulatorChecker
import app.devicestatus.LocationServicesChecker
import app.devicestatus.NavigationAppSettings
import app.devicestatus.NotificationChannelsChecker
import app.devicestatus.OemBrandRestrictions
import app.devicestatus.PermissionContext
import app.devicestatus.SettingsCheckEmitter
import app.devicestatus.StatusCheckEmitter
import app.devicestatus.VolumeChecker
import app.devicestatus.MapScreenPresenter as WebViewChecker
import orderfilter.OrderFilterHelper as RootedDeviceChecker
import app.runtime.dispatch.EventPredicate
import app.runtime.dispatch.LocationPredicate
import app.errorlog.FeatureLogConsumer
import app.errorlog.ThrowableLogConsumer
import app.driver.gateway.BillInfoCallable
import app.driver.gateway.SuggestFilter
import app.driver.gateway.TaskCallable
import lj.o_2
import com.patloew.rxlocation.RxLocation
import io.reactivex.BackpressureStrategy
import app.ApiErrorConsumer
import app.ErrorLogConsumer
import app.MappingFunction
import app.ThrowableLoggingConsumer
import app.mappers.IndexedMapper
import app.map.visibility.ModelMapper
import app.map.visibility.ValueMapper
import app.diagnostics2.NetworkDiagnostics
import orderfilter.ColorResources as PermissionUtils
import app.request.RequestSupplier
import ru.zennomex.driver.domain.DiagnosticIssue
import app.camera2.TaskDispatcher
import java.util.concurrent.TimeUnit

/**
 * Takes 19 checkers. emulatorCheck and rootedDeviceCheck have the same type, because
 * EmulatorChecker and RootedDeviceChecker are both import aliases of
 * orderfilter.OrderFilterHelper. WebViewChecker is an alias of MapScreenPresenter.
 */
class EnvironmentChecker(
    val overlayPermissionCheck: PermissionContext,
    val backgroundDataRestrictionCheck: BackgroundDataChecker,
    val permissionsCheck: AudioContext,
    val locationManagerCheck: LocationServicesChecker,
    val mockLocationCheck: ContextOwnerSecondary,
    val ringerSilentModeCheck: ContextOwnerTertiary,
    val vibrateWhenRingingCheck: ContextOwnerSenary,
    val notificationsCheck: NotificationChannelsChecker,
    val audioSettingsCheck: VolumeChecker,
    val autostartWhitelistCheck: OemBrandRestrictions,
    val networkCheck: NetworkDiagnostics,
    val webViewCheck: WebViewChecker,
    val emulatorCheck: EmulatorChecker,
    val timeCheck: ContextOwnerQuaternary,
    val timeZoneCheck: ContextOwnerQuinary,
    val rootedDeviceCheck: RootedDeviceChecker,
    val fontScaleCheck: ContextOwner,
    val batteryOptimizationCheck: BatteryOptimizationChecker,
    val navigatorsCheck: NavigationAppSettings
) : IssueSource {

    /**
     * Because this is a custom getter, every access pings the hosts again and builds a new
     * web-socket pipeline instead of reusing an earlier one.
     */
    override val openIssues: o_2<DiagnosticIssue> get() {
        // SettingsCheckEmitter is the same wrapper closedIssues uses for background data, location
        // services, notifications and battery optimization.
        val networkConnectionIssue = xj.h_2(SettingsCheckEmitter(networkCheck.networkConnectionCheck))
        // There are seven hosts, each with its own pingHost source, so adding a host means adding
        // one more entry to this list.
        val pingHostsCheck = networkCheck.pingHostsCheck
        // Ping public DNS servers and well-known hosts
        val pingIssues = o_2.S(
            listOf(
                pingHostsCheck.pingHost("8.8.8.8"),
                pingHostsCheck.pingHost("8.8.4.4"),
                pingHostsCheck.pingHost("1.1.1.1"),
                pingHostsCheck.pingHost("pelraro.ru"),
                pingHostsCheck.pingHost("ya.ru"),
                pingHostsCheck.pingHost("google.com"),
                pingHostsCheck.pingHost("drivers.example")
            )
        ).s()
        val webSocketCheck = networkCheck.webSocketCheck
        // webSocketCheck is handed to both TaskDispatcher and MappingFunction, so the mapping step
        // works from the same checker instance as the first step.
        val networkIssues = o_2.T(
            pingIssues,
            yj.a_2(TaskDispatcher(webSocketCheck)).n(MappingFunction(webSocketCheck) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<DiagnosticIssue>>)
        )
        // The connection result is passed ahead of the ping and web-socket sources, and the cast
        // fixes the element type to DiagnosticIssue.
        return xj.i1_2(networkConnectionIssue, networkIssues).s() as o_2<DiagnosticIssue>
    }

    override val closedIssues: o_2<DiagnosticIssue> get() {
        // Both placeholders come from qj.a_2 and fill the slots of each .z call that a check does
        // not use.
        val emptyConsumer = qj.a_2.d
        val emptyAction = qj.a_2.c
        // Entries are typed lj.s_2<*> because each check's source keeps its own element type until
        // the final join.
        val issues = mutableListOf<lj.s_2<*>>()

        // Unlike the other checks, this one wraps the checker's context rather than the checker
        // itself. ResultMapper.overlayPermissionStatus is cast to a function from any value to a
        // DiagnosticIssue source.
        issues.add(
            wj.f_2(yj.b_2(TaskCallable(overlayPermissionCheck.context), 1), ResultMapper.overlayPermissionStatus as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<DiagnosticIssue>>)
                .z(emptyConsumer, FeatureLogConsumer.overlayPermissionHandler, emptyAction, emptyAction)
        )

        issues.add(
            xj.h_2(SettingsCheckEmitter(backgroundDataRestrictionCheck))
                .z(emptyConsumer, ApiErrorConsumer.API_ERROR_7, emptyAction, emptyAction)
        )

        // permissionsCheck uses StatusCheckEmitter, not SettingsCheckEmitter, as
        // audioSettingsCheck and webViewCheck also do further down.
        issues.add(
            xj.h_2(StatusCheckEmitter(permissionsCheck))
                .z(emptyConsumer, ThrowableLoggingConsumer.ERROR_8, emptyAction, emptyAction)
        )

        // geo
        issues.add(
            xj.h_2(SettingsCheckEmitter(locationManagerCheck))
                .z(emptyConsumer, ThrowableLoggingConsumer.ERROR_7, emptyAction, emptyAction)
        )

        // mock location: watch the first location updates for up to 15 seconds
        issues.add(
            if (!PermissionUtils.hasPermission(mockLocationCheck.context, "android.permission.ACCESS_FINE_LOCATION")) {
                // Without ACCESS_FINE_LOCATION, the fixed xj.t_2.a source is added instead, so no
                // location updates are requested.
                xj.t_2.a
            } else {
                // A new request is built on every read, with an interval of 1L.
                val request = LocationRequest.create()
                    .setPriority(100)
                    .setInterval(1L)
                // With BackpressureStrategy.ERROR, updates that arrive faster than they are
                // consumed end the stream with an error instead of being buffered or dropped.
                val locationUpdates = RxLocation(mockLocationCheck.context).location()
                    .updates(request, BackpressureStrategy.ERROR)
                // Updates first pass through a filter with LocationPredicate from
                // app.runtime.dispatch, with LOCATION_LOG in the first slot of .z. They are then
                // tested with the same-named predicate from app.devicestatus, and the 15-second
                // limit bounds the wait. Any Throwable is turned into a Boolean by
                // ResultMapper.errorToResult, and mockLocationMapper converts that Boolean into
                // issues.
                wj.f_2(
                    yj.s_2(
                        xj.c_2(
                            xj.v_2(
                                xj.l1_2(xj.e0_2(locationUpdates).q0(10L), LocationPredicate.IS_MOCK_LOCATION)
                                    .z(ErrorLogConsumer.LOCATION_LOG, emptyConsumer, emptyAction, emptyAction),
                                app.devicestatus.LocationPredicate.IS_MOCK_LOCATION
                            ),
                            qj.a_2.g
                        ).A(15L, TimeUnit.SECONDS),
                        ResultMapper.errorToResult as io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<Boolean>>
                    ),
                    IndexedMapper.mockLocationMapper as io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<DiagnosticIssue>>
                )
            }
        )

        // From here most checks share one shape: a callable around the checker, a predicate, an
        // issue mapper given to R, and a logging consumer in the second slot of .z. Predicates
        // with the same name come from different classes (LocationPredicate here, EventPredicate
        // next), so they are not interchangeable.
        issues.add(
            xj.v_2(xj.c0_2(TaskCallable(ringerSilentModeCheck)), LocationPredicate.IS_TRUE)
                .R(ModelMapper.RINGER_SILENT_ISSUE)
                .z(emptyConsumer, ApiErrorConsumer.API_ERROR_9, emptyAction, emptyAction)
        )

        issues.add(
            xj.v_2(xj.c0_2(TaskCallable(vibrateWhenRingingCheck)), EventPredicate.IS_TRUE)
                .R(IndexedMapper.vibrateRingingMapper)
                .z(emptyConsumer, ThrowableLoggingConsumer.ERROR_10, emptyAction, emptyAction)
        )

        issues.add(
            xj.h_2(SettingsCheckEmitter(notificationsCheck))
                .z(emptyConsumer, ApiErrorConsumer.API_ERROR_8, emptyAction, emptyAction)
        )

        // This entry and the next two attach no consumer through .z, unlike their neighbours.
        issues.add(xj.h_2(StatusCheckEmitter(audioSettingsCheck)))

        issues.add(xj.h_2(AutostartCheckAction.INSTANCE))

        issues.add(xj.h_2(StatusCheckEmitter(webViewCheck)))

        // emulator
        issues.add(
            xj.v_2(xj.c0_2(BillInfoCallable.DEFAULT_INSTANCE), SuggestFilter.BOOLEAN_PASS_ONE)
                .R(ValueMapper.MAPPER_5)
                .z(emptyConsumer, ErrorLogConsumer.EMULATOR_CHECK_ERROR, emptyAction, emptyAction)
        )

        // The time check uses EventPredicate.IS_TRUE_SECOND and the time-zone check uses
        // LocationPredicate.IS_TRUE_SECOND. This mirrors how the ringer and vibrate checks are
        // split across the two predicate classes.
        issues.add(
            xj.v_2(xj.c0_2(TaskCallable(timeCheck)), EventPredicate.IS_TRUE_SECOND)
                .R(IndexedMapper.autoTimeMapper)
                .z(emptyConsumer, ThrowableLoggingConsumer.ERROR_9, emptyAction, emptyAction)
        )

        issues.add(
            xj.v_2(xj.c0_2(TaskCallable(timeZoneCheck)), LocationPredicate.IS_TRUE_SECOND)
                .R(ModelMapper.AUTO_TIME_ZONE_ISSUE)
                .z(emptyConsumer, ApiErrorConsumer.API_ERROR_10, emptyAction, emptyAction)
        )

        // rooted device
        issues.add(
            xj.v_2(xj.c0_2(RequestSupplier.ROOT_CHECK), app.devicestatus.LocationPredicate.IS_CONFIRMED)
                .R(ResultMapper.rootedDeviceStatus)
                .z(emptyConsumer, FeatureLogConsumer.rootedDeviceHandler, emptyAction, emptyAction)
        )

        // font scale
        issues.add(
            xj.v_2(xj.c0_2(DispatchCallable(fontScaleCheck)), app.devicestatus.LocationPredicate.IS_TRUE)
                .R(ResultMapper.fontScaleStatus)
                .z(emptyConsumer, FeatureLogConsumer.fontScaleHandler, emptyAction, emptyAction)
        )

        // battery optimization
        issues.add(
            xj.h_2(SettingsCheckEmitter(batteryOptimizationCheck))
                .z(emptyConsumer, ThrowableLogConsumer.batteryOptimizationHandler, emptyAction, emptyAction)
        )

        // navigators
        issues.add(
            xj.v_2(xj.c0_2(TaskCallable(navigatorsCheck)), SuggestFilter.BOOLEAN_PASS_TWO)
                .R(ValueMapper.MAPPER_6)
                .z(emptyConsumer, ErrorLogConsumer.YANDEX_NAV_CHECK_ERROR, emptyAction, emptyAction)
        )

        // All entries are spread into o_2.K in insertion order and each is passed through
        // qj.a_2.a. issues.size is handed to G, so that argument follows the list whenever a check
        // is added or removed.
        return o_2.K(*issues.toTypedArray())
            .G(qj.a_2.a as io.reactivex.functions.Function<lj.s_2<*>, io.reactivex.ObservableSource<DiagnosticIssue>>, false, issues.size, lj.g_2.a_5)
            .s()
    }
}
