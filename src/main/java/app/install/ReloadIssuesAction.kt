package app.install

/**
 * The fix for "can't get issues from server": loads the issue's page again (the same reload as
 * the page-error snackbar's repeat button).
 */
class ReloadIssuesAction(private val fragment: IssueDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.webView.reload()
    }
}
