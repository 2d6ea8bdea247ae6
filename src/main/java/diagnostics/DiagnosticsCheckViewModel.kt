/*
 * Runs the diagnostics check and exposes its outcome as LiveData for the check screen: a loading
 * flag, a title, a description and three CheckResultItem lists split by severity. loadData
 * combines local open and closed issues with server issues, and on success mapIssues turns each
 * severity's IssueDetails into items with an icon resource, a tinted background and an instruction
 * address. Values are set with postValue so they can be published from the completion callbacks.
 * logIssues flattens a list of issues into indexed log parameters for the event sink.
 */
package diagnostics

import app.analytics5.EventSink
import androidx.lifecycle.MutableLiveData
import app.issues.IssueRepositories
import lj.o_2
import logging.Logger2
import app.data.IssueDetails
import app.inject2.LogParams
import resources2.StringResolver
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.DiagnosticIssue
import ru.zennomex.driver.domain.Severity
import schedulers.SchedulerProvider
import app.shapes.IconProvider
import util.CapacityHelper
import base.viewmodel.BaseViewModel

class DiagnosticsCheckViewModel(
    val resources: StringResolver,
    private val checkForIssuesUseCase: IssueRepositories,
    private val schedulerProvider: SchedulerProvider,
    val supportLog: EventSink,
    private val issueIconProvider: IconProvider
) : BaseViewModel() {

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val titleLiveData: MutableLiveData<String> = MutableLiveData("")
    val descriptionLiveData: MutableLiveData<String> = MutableLiveData("")

    val errorsLiveData: MutableLiveData<List<CheckResultItem>> = MutableLiveData(emptyList())
    val warningsLiveData: MutableLiveData<List<CheckResultItem>> = MutableLiveData(emptyList())
    val advicesLiveData: MutableLiveData<List<CheckResultItem>> = MutableLiveData(emptyList())

    /**
     * Set only when the loading task reports a result or an error; once it is true, loadData does
     * nothing unless the flag is reset.
     */
    var isLoaded: Boolean = false
    private val helper = CapacityHelper(10)

    fun loadData(isNightMode: Boolean) {
        if (!isLoaded) {
            // LiveData's postValue hands the value to the main thread, so it also works from the
            // completion callbacks below.
            loadingLiveData.postValue(true)
            Logger2.AppLogger.log("isNightMode: $isNightMode")
            val useCase = checkForIssuesUseCase
            // Local checks plus server issues; if the server fails, a "can't get issues" entry is shown instead
            val loadingTask = o_2.U(
                useCase.localIssues.openIssues.J { issueType ->
                    useCase.localIssueDetails.loadIssue(issueType, isNightMode).F()
                },
                useCase.localIssues.closedIssues.J { issueType ->
                    useCase.localIssueDetails.loadIssue(issueType, isNightMode).F()
                },
                useCase.serverIssues.observeIssues(isNightMode).X(
                    useCase.localIssueDetails.loadIssue(DiagnosticIssue.CANT_GET_ISSUES_FROM_SERVER, isNightMode).F()
                )
            ).v0()
                .z(schedulerProvider.newThread())
                .x(
                    { issues ->
                        isLoaded = true
                        // The spinner is cleared before the lists are published; all three
                        // severities come from the same combined list, so a severity with no
                        // issues posts an empty list and the screen hides its section.
                        loadingLiveData.postValue(false)
                        mapIssues(issues, Severity.ERROR, errorsLiveData)
                        mapIssues(issues, Severity.WARNING, warningsLiveData)
                        mapIssues(issues, Severity.ADVICE, advicesLiveData)
                    },
                    {
                        // On error only the spinner is cleared; the lists keep their earlier
                        // values (initially empty), and isLoaded still becomes true, so loadData
                        // will not retry.
                        isLoaded = true
                        loadingLiveData.postValue(false)
                    }
                )
            addDisposable(loadingTask)
        }
    }

    fun mapIssues(
        issues: List<IssueDetails>,
        severity: Severity,
        liveData: MutableLiveData<List<CheckResultItem>>
    ): List<CheckResultItem> {
        // Filtering keeps the input order, e.g. levels [ERROR, ADVICE, ERROR] give two error items
        // in that order, one advice item and no warnings.
        val checkResult = issues.filter { it.level == severity }.map { issue ->
            val issueType = issue.type
            val title = issue.title
            val subtitle = issue.subtitle
            // Both when expressions cover every Severity value without an else branch, so a new
            // level needs its own icon and color branches here before this compiles.
            val iconRes = when (issue.level) {
                Severity.ERROR -> R.drawable.diagnostics_ic_error_24dp
                Severity.WARNING -> R.drawable.block_overlay_ic_warning_24dp
                Severity.ADVICE -> R.drawable.diagnostics_ic_speaker_notes_24dp
            }
            // The drawable from the icon provider gets the severity color on its paint and becomes
            // the item's iconContainerBg.
            val drawable = issueIconProvider.getIcon()
            val colorRes = when (issue.level) {
                Severity.ERROR -> R.color.diagnostics_issue_error
                Severity.WARNING -> R.color.diagnostics_issue_warning
                Severity.ADVICE -> R.color.diagnostics_issue_advice
            }
            val color = resources.getColor(colorRes)
            drawable.paint.color = color
            val instructionAddress = issue.instructionPageAddress
            CheckResultItem(issueType, drawable, iconRes, title, subtitle, instructionAddress)
        }
        // Posts the list and also returns it, so a caller can use the result without observing the
        // LiveData.
        liveData.postValue(checkResult)
        return checkResult
    }

    /**
     * Flattens issues into keys prefixed by their index: two issues give ten entries, 0_type to
     * 0_page_address and 1_type to 1_page_address, nested under diagnostics_issue_ in the event
     * sent with eventId. A null type is stored as null, while a null address becomes the text null
     * through the string template.
     */
    fun logIssues(issues: List<IssueDetails>, eventId: Int) {
        val logParams = LogParams()
        val issuesLogParams = LogParams()
        issues.forEachIndexed { index, issue ->
            issuesLogParams.putString("${index}_type", issue.type?.name)
            issuesLogParams.putString("${index}_level", issue.level.name)
            issuesLogParams.putString("${index}_title", issue.title)
            issuesLogParams.putString("${index}_subtitle", issue.subtitle)
            issuesLogParams.putString("${index}_page_address", "${issue.instructionPageAddress}")
        }
        logParams.putMap("diagnostics_issue_", issuesLogParams)
        supportLog.logEvent(eventId, logParams)
    }
}
