package app.install

/** What the issue details screen's fix button reports (layout/diagnostics_check_issue_details). */
interface AutoFixButtonCallback {
    fun onUserClickedFix()

    fun onFixProcessFinished()
}
