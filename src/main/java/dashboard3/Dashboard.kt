/*
 * Renders a two-by-two grid of dashboard tiles for rating, motivation, status and balance. Each
 * tile is a DashboardTileModel built from a display value, a localized title, a background color
 * and a tinted icon. The two tiles in each row share the width equally through weight(1f), with 12
 * dp gaps between them and between the rows. Each tile click is forwarded to onTileClicked as its
 * own DashboardEvent, carrying the matching state's details where the event takes them.
 */
package dashboard3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dashboardstate.DashboardState
import events.DashboardEvent
import icons.TileIcon
import ru.zennomex.driver.R
import tiles.DashboardTile
import tiles.DashboardTileModel

@Composable
fun Dashboard(
    modifier: Modifier = Modifier,
    rating: DashboardState.Rating,
    motivation: DashboardState.Motivation,
    status: DashboardState.Status,
    balance: DashboardState.Balance,
    onTileClicked: (DashboardEvent) -> Unit
) {
    // The rating value is the whole Rating object's toString, while the other tiles read a field
    // or call on their state.
    val ratingTile = DashboardTileModel(
        rating.toString(),
        stringResource(R.string.dashboard_rating),
        R.color.wilhelm_pastels_parchment,
        TileIcon(R.drawable.wilhelm_star, R.color.wilhelm_pastels_peach)
    )
    val motivationTile = DashboardTileModel(
        motivation.value.toString(),
        stringResource(R.string.dashboard_motivation),
        R.color.wilhelm_pastels_plum,
        TileIcon(R.drawable.wilhelm_motivation_round, R.color.wilhelm_pastels_wisteria)
    )
    // Gold, Silver and Bronze get their own labels; any other Status falls back to the standard
    // label.
    val statusTile = DashboardTileModel(
        stringResource(
            when (status) {
                is DashboardState.Status.Gold -> R.string.dashboard_status_gold
                is DashboardState.Status.Silver -> R.string.dashboard_status_silver
                is DashboardState.Status.Bronze -> R.string.dashboard_status_bronze
                else -> R.string.dashboard_status_standard
            }
        ),
        stringResource(R.string.dashboard_status),
        R.color.wilhelm_pastels_pigeon,
        TileIcon(R.drawable.wilhelm_achievement, R.color.wilhelm_pastels_sign)
    )
    val balanceTile = DashboardTileModel(
        balance.amount.formatted(),
        stringResource(R.string.dashboard_account),
        R.color.wilhelm_pastels_nebula,
        TileIcon(R.drawable.wilhelm_wallet, R.color.wilhelm_pastels_wealth)
    )

    Column(modifier) {
        // Only the first row is given fillMaxWidth; the second Row is created without a modifier.
        Row(Modifier.fillMaxWidth()) {
            // The rating click sends RatingClicked, which carries no data, unlike the other three
            // events.
            DashboardTile(
                Modifier.weight(1f).wrapContentHeight(),
                ratingTile,
                { onTileClicked(DashboardEvent.RatingClicked) }
            )
            Spacer(Modifier.width(12.dp))
            DashboardTile(
                Modifier.weight(1f).wrapContentHeight(),
                motivationTile,
                { onTileClicked(DashboardEvent.MotivationClicked(motivation.details)) }
            )
        }
        // The vertical gap between rows matches the 12 dp horizontal gap between tiles.
        Spacer(Modifier.height(12.dp))
        Row {
            DashboardTile(
                Modifier.weight(1f).wrapContentHeight(),
                statusTile,
                { onTileClicked(DashboardEvent.StatusClicked(status.details())) }
            )
            Spacer(Modifier.width(12.dp))
            DashboardTile(
                Modifier.weight(1f).wrapContentHeight(),
                balanceTile,
                { onTileClicked(DashboardEvent.BalanceClicked(balance.details)) }
            )
        }
    }
}
