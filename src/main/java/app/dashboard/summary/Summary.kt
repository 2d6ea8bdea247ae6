package app.dashboard.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver.model.DriverProfile
import dashboard2.DashboardEvent
import ru.zennomex.driver.R

/**
 * The driver's summary row of the dashboard (SummaryItemViewHolder): rating, points, status and
 * balance, each a value over its caption. As the profile row does, a tap on the points opens their
 * help page, on the status its terms and on the balance its page; the rating has no link.
 */
@Composable
fun Summary(
    rating: DriverProfile.Rating,
    score: DriverProfile.Motivation,
    status: DriverProfile.Status2,
    income: DriverProfile.Balance,
    messageHandler: (DashboardEvent) -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        SummaryValue("$rating", stringResource(R.string.dashboard_rating), null)
        SummaryValue(
            pluralStringResource(R.plurals.points, score.value, score.value),
            stringResource(R.string.dashboard_motivation)
        ) { messageHandler(DashboardEvent.OpenHelp(score.url)) }
        SummaryValue(stringResource(statusName(status)), stringResource(R.string.dashboard_status)) {
            messageHandler(DashboardEvent.OpenTerms(status.url))
        }
        SummaryValue(income.value.formatPlain(), stringResource(R.string.dashboard_balance)) {
            messageHandler(DashboardEvent.OpenWebsite(income.url))
        }
    }
}

@Composable
private fun SummaryValue(value: String, caption: String, onClick: (() -> Unit)?) {
    Column(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier) {
        Text(text = value, color = colorResource(R.color.wilhelm_texts_primary_1))
        Text(text = caption, color = colorResource(R.color.wilhelm_texts_secondary_1))
    }
}

/** The status's name, as the profile row names it (leaderboard statuses as standard). */
private fun statusName(status: DriverProfile.Status2): Int = when (status) {
    is DriverProfile.Status2.Silver -> R.string.dashboard_status_silver
    is DriverProfile.Status2.Bronze -> R.string.dashboard_status_bronze
    is DriverProfile.Status2.Gold -> R.string.dashboard_status_gold
    else -> R.string.dashboard_status_standard
}
