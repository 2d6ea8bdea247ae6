/*
 * Keeps the set of diagnostic issues currently present, one issue per source: airplane mode on,
 * location service off, mock location detected and network off. The constructor seeds the set from
 * the sources' current values. It then registers each source with an OrderStateObserver, given
 * this mediator, a predicate and the issue that predicate stands for.
 */
package diagnostics3

import androidx.lifecycle.MediatorLiveData
import ru.zennomex.driver.data.diagnostics.livedatas.AirplaneModeEnabledLiveData
import ru.zennomex.driver.data.diagnostics.livedatas.LocationServiceEnabledLiveData
import ru.zennomex.driver.domain.DiagnosticIssue

class WarningsLiveData(
    airplaneModeEnabled: AirplaneModeEnabledLiveData,
    locationServiceEnabled: LocationServiceEnabledLiveData,
    mockLocationDetected: MockLocationDetectedLiveData,
    networkEnabledLiveData: NetworkEnabledLiveData
) : MediatorLiveData<Set<DiagnosticIssue>>() {

    init {
        // Each check here matches its predicate below, so the seeded set agrees with what the
        // predicates decide; a null value never adds an issue.
        val issues = mutableSetOf<DiagnosticIssue>()
        if (airplaneModeEnabled.value == true) {
            issues.add(DiagnosticIssue.AIRPLANE_MODE_ON)
        }
        if (locationServiceEnabled.value == false) {
            issues.add(DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED)
        }
        if (mockLocationDetected.value == true) {
            issues.add(DiagnosticIssue.MOCK_LOCATION_DETECTED)
        }
        if (networkEnabledLiveData.value == false) {
            issues.add(DiagnosticIssue.MOBILE_DATA_OR_WIFI_NOT_ENABLED)
        }
        // Set before any source is added, so observers get a set even if no source has emitted
        // yet.
        value = issues

        addSource(
            airplaneModeEnabled,
            OrderStateObserver(
                this,
                AirplaneModeOnPredicate,
                DiagnosticIssue.AIRPLANE_MODE_ON
            )
        )
        addSource(
            locationServiceEnabled,
            OrderStateObserver(
                this,
                LocationServiceOffPredicate,
                DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED
            )
        )
        addSource(
            mockLocationDetected,
            OrderStateObserver(
                this,
                MockLocationPredicate,
                DiagnosticIssue.MOCK_LOCATION_DETECTED
            )
        )
        addSource(
            networkEnabledLiveData,
            OrderStateObserver(
                this,
                NetworkOffPredicate,
                DiagnosticIssue.MOBILE_DATA_OR_WIFI_NOT_ENABLED
            )
        )
    }

    /**
     * A null value counts as no issue in all four predicates: the true checks need true and the
     * false checks need false.
     */
    private object AirplaneModeOnPredicate : (Boolean?) -> Boolean {
        override fun invoke(p1: Boolean?) = p1 == true
    }

    private object LocationServiceOffPredicate : (Boolean?) -> Boolean {
        override fun invoke(p1: Boolean?) = p1 == false
    }

    private object MockLocationPredicate : (Boolean?) -> Boolean {
        override fun invoke(p1: Boolean?) = p1 == true
    }

    private object NetworkOffPredicate : (Boolean?) -> Boolean {
        override fun invoke(p1: Boolean?) = p1 == false
    }
}
