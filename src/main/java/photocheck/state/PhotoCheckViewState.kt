package photocheck.state

/** What the photo-control screen shows of each check group (urgent, regular, brand), for analytics. */
data class PhotoCheckViewState(
    val isUrgentChecksCreated: Boolean,
    val isRegularChecksCreated: Boolean,
    val isRegulaChecksCreated: Boolean,
    val isUrgentChecksAtReviewWithUrl: Boolean,
    val isRegularChecksAtReviewWithUrl: Boolean,
    val isRegulaChecksAtReviewWithUrl: Boolean,
    val urgentChecksIds: List<String>,
    val regularChecksIds: List<String>,
    val regulaChecksIds: List<String>,
    val urgentChecksWithUrlIds: List<String>,
    val regularChecksWithUrlIds: List<String>,
    val regulaChecksWithUrlIds: List<String>,
)
