/*
 * Function object that holds one throwable and applies it to whichever adapter it is called with,
 * so it can serve as a mapNotNull transform.
 */
package documents.errors

internal class ErrorMessageLambda(
        private val throwable: Throwable
) : (ErrorAdapter) -> String? {

    override fun invoke(errorAdapter: ErrorAdapter): String? {
        return errorAdapter.errorMessage(throwable)
    }
}
