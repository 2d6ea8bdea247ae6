/*
 * Parcelable outcome of a permission rationale step: granted, dismissed, or a rationale to show
 * with its PermissionRationale.Shown data.
 */
package rationale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.permission2.PermissionRationale

@Parcelize
sealed class RationaleResult: Parcelable {
    @Parcelize
    object Granted : RationaleResult()

    @Parcelize
    object Dismissed : RationaleResult()

    @Parcelize
    class ShowRationale(val domainRationaleData: PermissionRationale.Shown): RationaleResult()
}
