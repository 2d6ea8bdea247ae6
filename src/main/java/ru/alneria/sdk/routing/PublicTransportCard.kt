/*
 * Displays a public transport route as a brief card plus one view per transfer, both found in the
 * inflated layout. The model setter passes the brief part on at once but builds transfer views
 * only while attached, and onAttachedToWindow rebuilds them for the current model.
 */
package ru.alneria.sdk.routing

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.alneria.sdk.R

/**
 * View для отображения маршрута публичного транспорта.
 */
class PublicTransportCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  private val briefCard: BriefPublicTransportCard
  private val transfersView: ViewGroup
  var model: PublicTransportCardModel? = null
    set(value) {
      // Equal models are ignored, so assigning the same value again does not rebuild the views.
      if (field == value) return
      field = value
      briefCard.model = value?.briefModel
      if (value != null && isAttachedToWindow) {
        attachToModel(value)
      } else if (value == null) {
        transfersView.removeAllViews()
      }
    }

  init {
    inflate(context, R.layout.dgis_public_transport_card, this)
    briefCard = findViewById(R.id.dgisBriefPublicTransportCard)
    transfersView = findViewById(R.id.dgisPublicTransportCardTransfers)
  }

  private fun attachToModel(model: PublicTransportCardModel) {
    // Clearing first stops repeated attaches from stacking duplicate transfer views.
    transfersView.removeAllViews()
    model.transfers.forEach { transfer ->
      transfersView.addView(PublicTransportTransferView(transfersView.context, transfer))
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    model?.let { attachToModel(it) }
  }
}
