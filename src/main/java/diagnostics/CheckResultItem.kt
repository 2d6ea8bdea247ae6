/*
 * Holds one row of the diagnostics result list: issue, tinted icon background, icon resource,
 * texts and optional instruction URL.
 */
package diagnostics

import android.graphics.drawable.Drawable
import java.net.URL
import ru.zennomex.driver.domain.DiagnosticIssue

data class CheckResultItem(
    val issueType: DiagnosticIssue?,
    val iconContainerBg: Drawable,
    val icon: Int,
    val title: String,
    val subtitle: String,
    val instructionAddress: URL?
)
