/*
 * Builds the view for one public transport option on a brief route card. It inflates a layout,
 * sets the title from the transport icon's type, and sets the icon. It then adds each name view
 * produced by buildPublicTransportNamesRow to the root layout and to a Flow helper, so the names
 * are laid out together in a wrapping row.
 */
package ru.alneria.sdk.routing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow

import ru.alneria.sdk.R

/** @suppress */
@SuppressLint("InflateParams")
internal fun PublicTransportView(context: Context, model: BriefPublicTransportCardModel.Transport): View {
    // The layout is inflated with a null parent, so the caller must attach the returned view.
    val view = LayoutInflater.from(context).inflate(R.layout.dgis_public_transport_info, null)

    // Title:
    view.findViewById<TextView>(R.id.dgisPublicTransportTitle).apply {
        // The cast throws ClassCastException if the icon is not an OfType icon.
        text = (model.icon as BriefPublicTransportCardModel.TransportIcon.OfType).type.toUiString(context)
    }

    // Icon:
    val icon = view.findViewById<ImageView>(R.id.dgisPublicTransportIcon)
    icon.setTransportIcon(model.icon)

    // Names:
    val contentView = view as ViewGroup
    // This assumes the inflated root is a ViewGroup; the name views are added to it directly.
    val namesWrapper = view.findViewById<Flow>(R.id.dgisPublicTransportNames)
    // Each name view gets a fresh id before registration, because a Flow references its children
    // by id.
    buildPublicTransportNamesRow(context, model) { nameView ->
        nameView.id = View.generateViewId()
        contentView.addView(nameView)

        // Register the added view as a reference of the Flow helper.
        namesWrapper.addView(nameView)
    }

    return view
}
