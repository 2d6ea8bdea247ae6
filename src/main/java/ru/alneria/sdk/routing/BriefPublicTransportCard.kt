package ru.alneria.sdk.routing

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ru.alneria.sdk.ui.joinByBulletSeparator

/** The route in one glance: its duration, the row of transports and the transfers and walk, bullet-separated. */
class BriefPublicTransportCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val titleView = TextView(context)
    private val transportsView = LinearLayout(context)
    private val descriptionView = TextView(context)

    var model: BriefPublicTransportCardModel? = null
        set(value) {
            field = value
            bind()
        }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(transportsView)
        addView(descriptionView)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) post { bind() }
    }

    private fun bind() {
        val model = model
        titleView.text = model?.title
        descriptionView.text = model?.description?.joinByBulletSeparator(context)
        transportsView.removeAllViews()
        // The row trims names to the card's width; before the first layout it is built at full length.
        if (model != null) buildPublicTransportRow(transportsView, model.transports, if (width > 0) width else Int.MAX_VALUE)
    }
}
