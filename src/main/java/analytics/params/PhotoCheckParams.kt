package analytics.params

import photocheck.state.PhotoCheckViewState

/** The photo-control screen state as analytics parameters (none for no state); callers may add keys to the map. */
fun PhotoCheckViewState?.toAnalyticsMap(): MutableMap<String, Any?> = if (this == null) mutableMapOf() else mutableMapOf(
    "urgent_checks_created" to isUrgentChecksCreated,
    "regular_checks_created" to isRegularChecksCreated,
    "regula_checks_created" to isRegulaChecksCreated,
    "urgent_checks_at_review_with_url" to isUrgentChecksAtReviewWithUrl,
    "regular_checks_at_review_with_url" to isRegularChecksAtReviewWithUrl,
    "regula_checks_at_review_with_url" to isRegulaChecksAtReviewWithUrl,
    "urgent_checks_ids" to urgentChecksIds,
    "regular_checks_ids" to regularChecksIds,
    "regula_checks_ids" to regulaChecksIds,
    "urgent_checks_with_url_ids" to urgentChecksWithUrlIds,
    "regular_checks_with_url_ids" to regularChecksWithUrlIds,
    "regula_checks_with_url_ids" to regulaChecksWithUrlIds,
)
