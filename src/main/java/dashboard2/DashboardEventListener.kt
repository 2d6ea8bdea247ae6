package dashboard2

import documents.DocumentType
import ru.zennomex.driver.R

/**
 * Receives every DashboardEvent. Because the event type is sealed, a when over it can be
 * exhaustive.
 */
interface DashboardEventListener {

    fun onEvent(event: DashboardEvent)

    // The dashboard's go-to rows (DashboardGoToViewHolder), each sent as the event whose branch in
    // DashboardActionHandler tracks that row's click.
    fun onSettingsClick() = onEvent(DashboardEvent.OpenDetails)

    fun onDocumentsClick() = onEvent(DashboardEvent.OpenDayStatistics)

    fun onReferralProgramClick() = onEvent(DashboardEvent.OpenProfile)

    fun onFuelClick() = onEvent(DashboardEvent.OpenFuel)

    fun onPhotoModerationClick() = onEvent(DashboardEvent.ChangeVisibility(false))

    fun onGeominimalsScheduleClick() =
        onEvent(DashboardEvent.OpenDocument(DocumentType.GEOMINIMALS, R.string.dashboard_geominimals_schedule))

    /** The "more information" row: the driver's training page, opened as the other document rows are. */
    fun onMoreInformationClick() =
        onEvent(DashboardEvent.OpenDocument(DocumentType.TRAINING, R.string.dashboard_more_information))

    fun onDocumentsAndPhotosClick() =
        onEvent(DashboardEvent.OpenDocument(DocumentType.UPLOAD_DOC_SCANS, R.string.dashboard_documents_and_photos))

}
