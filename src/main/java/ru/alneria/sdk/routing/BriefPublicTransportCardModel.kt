/*
 * Builds display values for a brief public-transport route card: a duration title, an icon and
 * names for each transfer whose first route part carries vehicles, and description lines for the
 * transfer count and walking time. All are computed once in init through the extension helpers, so
 * the Context is only used during construction to read resources.
 */
package ru.alneria.sdk.routing

import android.content.Context

import ru.alneria.sdk.Duration
import ru.alneria.sdk.R
import ru.alneria.sdk.map.Color

class BriefPublicTransportCardModel(route: TrafficRoute, context: Context) {
    val title: String
    val transports: List<Transport>
    val description: List<String>

    private val _transfers = route.route.publicTransportTransfers.entries

    sealed class TransportIcon {
        data class OfType(val type: PublicTransportType, val color: Color?) : TransportIcon()

        object Combined : TransportIcon()

        /**
         * Carries a non-empty route logo, while fallback keeps the type-based icon.
         */
        data class Special(val name: String, val fallback: TransportIcon) : TransportIcon()
    }

    data class Transport(val icon: TransportIcon, val names: List<String>)

    init {
        title = route.getEstimatedDuration().toUiString(context)
        transports = _transfers
            .mapNotNull { it.value.getTransportIcon()?.let { info -> Transport(info, it.value.getTransportNames())  } }
        description = listOfNotNull(
            _transfers.getTransferCount()
                .run {
                    when {
                        this == 0 -> context.getString(R.string.dgis_no_transfers)
                        else -> context.resources.getQuantityString(R.plurals.dgis_transfers, this, this)
                    }
                },
            route.getOnFootDuration()
                .let {
                    // A zero walking time yields null, which listOfNotNull drops, leaving a single
                    // description line.
                    if (it != Duration.ZERO)
                        context.getString(R.string.dgis_on_foot_duration, it.toUiString(context))
                    else null
                }
        )
    }
}
