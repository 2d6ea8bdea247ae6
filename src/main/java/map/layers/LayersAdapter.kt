/*
 * Shows a list of map layer states followed by one extra footer row. Each position maps to a view
 * type whose int is the layout resource id itself: SingleLayer rows show an icon, checkbox and
 * title, LayerPair rows show a two-option radio control, and the footer button offers clear-all or
 * turn-on-all depending on whether any layer is on. LayerRadioClickListener calls
 * onDoubleItemChecked, while ClickDispatcher receives the adapter with the bound SingleLayer or
 * LayerSelectionAction. The items list is read in place on every bind.
 */
package map.layers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.model2.MapLayerState
import app.model2.MapLayerState.LayerPair.Position
import app.orderdetails.MapLayerCheckedClickListener
import app.orderdetails.MapLayerSecondClickListener
import app.ui.util.UiHelpers.setTextColorSafe
import app.ui.util.UiHelpers.setTextColorSafe as setTextColorRes
import map.widget.ClickDispatcher
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.DefaultSecondaryButtonView
import ru.zennomex.driver.wilhelm.design.system.component.IconWithSquircleBgView
import ru.zennomex.driver.wilhelm.design.system.component.MapLayerRadioButton

class LayersAdapter(
    val items: List<MapLayerState>,
    val onItemClick: (MapLayerState.SingleLayer) -> Unit,
    val onDoubleItemChecked: (MapLayerState.LayerPair, Position) -> Unit,
    val onActionClick: (LayerSelectionAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Ids come from getItemId and equal positions, so they identify slots rather than layers;
        // with 3 items the footer's id is 3.
        setHasStableIds(true)
    }

    /**
     * Position items.size is the footer: with 4 items, position 4 gives ACTION_BUTTON and
     * positions 0 to 3 read items.
     */
    override fun getItemViewType(position: Int) = when {
        position == items.size -> ViewType.ACTION_BUTTON.layoutId
        items[position] is MapLayerState.LayerPair -> ViewType.DOUBLE_ITEM.layoutId
        else -> ViewType.ITEM.layoutId
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * One extra slot for the footer, so an empty items list still shows the button, which then
     * reads turn on all.
     */
    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        fun inflateView(@LayoutRes layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
        // viewType values are the layout ids returned by getItemViewType; anything else throws.
        return when (viewType) {
            ViewType.ITEM.layoutId -> ItemViewHolder(inflateView(ViewType.ITEM.layoutId))
            ViewType.DOUBLE_ITEM.layoutId -> DoubleItemViewHolder(inflateView(ViewType.DOUBLE_ITEM.layoutId))
            ViewType.ACTION_BUTTON.layoutId -> ActionButtonViewHolder(inflateView(ViewType.ACTION_BUTTON.layoutId))
            else -> throw IllegalArgumentException("Unsupported view type $viewType")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from position by the same getItemViewType that chose the holder,
        // so the casts below match it.
        val viewType = getItemViewType(position)
        when (viewType) {
            ViewType.ITEM.layoutId -> {
                val holder = viewHolder as ItemViewHolder
                val model = items[position] as MapLayerState.SingleLayer
                with(holder.itemView) {
                    // When the drawable resolves to null, a recycled row keeps the icon and tint
                    // it had before.
                    val drawable = ContextCompat.getDrawable(context, model.type.drawableResId)
                    if (drawable != null) {
                        val icon = findViewById<IconWithSquircleBgView>(ru.alneria.sdk.R.id.icon)
                        icon.iconImageView.setImageDrawable(drawable)
                        ImageViewCompat.setImageTintList(
                            icon.iconImageView,
                            ColorStateList.valueOf(ContextCompat.getColor(icon.context, model.type.colorResId))
                        )
                    }
                    // Checkbox state and title colour both follow toggled: primary when on,
                    // secondary when off.
                    findViewById<CheckBox>(ru.alneria.sdk.R.id.checkbox).isChecked = model.toggled
                    findViewById<TextView>(ru.alneria.sdk.R.id.title).apply {
                        text = context.getString(model.type.textResId)
                        setTextColorSafe(
                            if (model.toggled) R.color.wilhelm_texts_primary_1
                            else R.color.wilhelm_texts_secondary_1
                        )
                    }
                    // The listener is replaced on every bind so a recycled row never dispatches
                    // its previous model.
                    setOnClickListener(ClickDispatcher(this@LayersAdapter, model))
                }
            }
            ViewType.DOUBLE_ITEM.layoutId -> {
                val holder = viewHolder as DoubleItemViewHolder
                val model = items[position] as MapLayerState.LayerPair
                // The double-item layout's root view must be a MapLayerRadioButton for this cast
                // to hold.
                with(holder.itemView as MapLayerRadioButton) {
                    val layerClickListener = LayerRadioClickListener(this@LayersAdapter, model)
                    applyIcon(context, model.layers.first, firstIcon)
                    applyIcon(context, model.layers.second, secondIcon)
                    firstTitle.text = context.getString(model.layers.first.textResId)
                    secondTitle.text = context.getString(model.layers.second.textResId)
                    // Both titles reset to secondary first because the row may be recycled from
                    // one with the other option highlighted; the selected title is raised to
                    // primary below.
                    firstTitle.setTextColorRes(R.color.wilhelm_texts_secondary_1)
                    secondTitle.setTextColorRes(R.color.wilhelm_texts_secondary_1)
                    when (model.selectedPosition) {
                        Position.FIRST -> {
                            selectedGroup.check(R.id.layer1)
                            this.firstTitle.setTextColorRes(R.color.wilhelm_texts_primary_1)
                        }
                        Position.SECOND -> {
                            selectedGroup.check(R.id.layer2)
                            this.secondTitle.setTextColorRes(R.color.wilhelm_texts_primary_1)
                        }
                        Position.NOT_SELECTED -> {
                            // With no selection the radio group is cleared and both titles stay
                            // secondary.
                            selectedGroup.clearCheck()
                        }
                    }
                    // Each option has two click targets, its row container and its radio button;
                    // index 0 goes with the first option's views and 1 with the second's.
                    firstRowContainer.setOnClickListener(MapLayerCheckedClickListener(layerClickListener, 0))
                    layer1Button.setOnClickListener(MapLayerSecondClickListener(layerClickListener, 0))
                    secondRowContainer.setOnClickListener(MapLayerCheckedClickListener(layerClickListener, 1))
                    layer2Button.setOnClickListener(MapLayerSecondClickListener(layerClickListener, 1))
                }
            }
            ViewType.ACTION_BUTTON.layoutId -> {
                val holder = viewHolder as ActionButtonViewHolder
                with(holder.itemView) {
                    // True if any SingleLayer is toggled or any LayerPair has a selection; items
                    // [SingleLayer off, LayerPair SECOND] give true, so the label is
                    // layers_clear_all and the action CLEAR_ALL.
                    val hasSelectedLayer = items.find { layerState ->
                        when (layerState) {
                            is MapLayerState.SingleLayer -> layerState.toggled
                            is MapLayerState.LayerPair -> layerState.selectedPosition != Position.NOT_SELECTED
                        }
                    } != null
                    findViewById<DefaultSecondaryButtonView>(R.id.button).apply {
                        text =
                            context.getString(
                                if (hasSelectedLayer) {
                                    R.string.layers_clear_all
                                } else {
                                    R.string.layers_turn_on_all
                                }
                            )
                        showHorizontalArrowIcon()
                    }
                    // The action is chosen from the same flag as the label, so text and action
                    // stay in step until the footer is rebound.
                    setOnClickListener(
                        ClickDispatcher(
                            this@LayersAdapter,
                            if (hasSelectedLayer) LayerSelectionAction.CLEAR_ALL else LayerSelectionAction.SELECT_ALL
                        )
                    )
                }
            }
            else -> throw IllegalArgumentException("Unsupported view type $viewType")
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class DoubleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ActionButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Each layoutId serves as both the inflated layout and the RecyclerView view type int, so the
     * two cannot diverge.
     */
    enum class ViewType(
        @LayoutRes val layoutId: Int
    ) {
        ITEM(R.layout.layers_layer_map_item),
        DOUBLE_ITEM(R.layout.wilhelm_map_layer_double_item),
        ACTION_BUTTON(R.layout.layers_map_fragment_action_button)

    }
}
