/*
 * Builds a vertical list of rows from ContentListItem data, and each renderItems call throws away
 * the previous rows and rebuilds them. The marker of each item picks the row layout and its
 * leading element: a numbered label, a tinted bullet, or an icon loaded from a URI on a rounded
 * coloured background. The theme flag sets one TextColor and its resolved colour int. Both are
 * stored in fields and shared by every text view and by the bullet tint in that pass. Every row
 * except the last gets a bottom margin whose size depends on the marker kind.
 */
package ru.zennomex.driver.feature.stories.presentation.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.sheet2.SheetDimens
import app.stories.ColorFilterRequestListener
import app.ui.drawable.CornerDrawable
import color.ColorResolver
import com.bumptech.glide.Glide
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import story.ContentListItem2 as ContentListItem
import story.ItemMarker
import text2.StyledTextView

class ContentListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    private var themeColor = TextColor.BLACK

    @ColorInt
    private var textColor: Int = 0

    fun renderItems(data: List<ContentListItem>, isBlackTheme: Boolean) {
        // Clears the rows from any earlier call, so repeated calls replace content instead of
        // stacking it; an empty list leaves the view with no children.
        removeAllViews()
        themeColor = if (isBlackTheme) TextColor.BLACK else TextColor.WHITE
        // Resolved once per call from the theme's colour attribute and reused for the bullet tint
        // of every row.
        textColor = ColorResolver.resolveColor(context, themeColor.colorAttrResId)

        // Numbering is 1-based: the item at index 2 is shown with position 3 in the numbered
        // pattern.
        data.forEachIndexed { index: Int, item: ContentListItem ->
            val position = index + 1

            val view: View
            val bottomSpacing: Int

            // Each branch must assign both view and bottomSpacing, because the title, description
            // and margin code below uses them for every kind of marker.
            when (item.itemMarker) {
                is ItemMarker.Placeholder -> {
                    bottomSpacing = SheetDimens.dpToPx(12)
                    // Placeholder and Empty rows share the numbered layout, and each makes only
                    // its own number or bullet view visible.
                    view = inflate(context, R.layout.stories_content_list_view_item_with_number, null)
                    view.findViewById<StyledTextView>(R.id.numberTextView)?.apply {
                        text = resources.getString(R.string.stories_numbered_list_pattern, position)
                        color = themeColor
                        isVisible = true
                        applyColor()
                    }
                }
                is ItemMarker.Empty -> {
                    bottomSpacing = SheetDimens.dpToPx(12)
                    view = inflate(context, R.layout.stories_content_list_view_item_with_number, null)
                    view.findViewById<ImageView>(R.id.bulletImageView).apply {
                        val bullet = ContextCompat.getDrawable(this@ContentListView.context, R.drawable.wilhelm_stories_bullet)
                        // mutate gives this drawable its own state, so the tint does not leak to
                        // other users of the same drawable resource.
                        bullet?.mutate()?.setTint(textColor)
                        setImageDrawable(bullet)
                        isVisible = true
                    }
                }
                is ItemMarker.Icon -> {
                    bottomSpacing = SheetDimens.dpToPx(16)

                    // The explicit cast gives access to the icon's background colour and URI.
                    val itemMarker = item.itemMarker as ItemMarker.Icon
                    val hasDescription = item.secondaryInfo.isNotBlank()

                    view = inflate(context, R.layout.stories_content_list_view_item_with_icon, null)
                    view.findViewById<FrameLayout>(R.id.iconContainer).apply {
                        background = CornerDrawable().apply {
                            setCornerRadius(SheetDimens.dpToPx(22))
                            // backgroundColor must be a string that Color.parseColor accepts, such
                            // as "#RRGGBB"; any other value makes it throw and aborts the whole
                            // render.
                            setFillColor(Color.parseColor(itemMarker.backgroundColor))
                        }

                        // Shift the icon down when a description is shown
                        if (hasDescription) {
                            (layoutParams as ConstraintLayout.LayoutParams).run {
                                topMargin = SheetDimens.dpToPx(4)

                                // Assigning the params back requests a new layout so that the 4dp
                                // top margin takes effect.
                                layoutParams = this
                            }
                        }
                    }
                    val icon = view.findViewById<ImageView>(R.id.iconImageView)

                    // The load is asynchronous, so the icon can appear after the row has already
                    // been added to the list.
                    Glide.with(view)
                        .`as`(BitmapDrawable::class.java)
                        .load(itemMarker.iconUri)
                        .addListener(ColorFilterRequestListener(itemMarker))
                        .into(icon)
                }
            }

            view.findViewById<StyledTextView>(R.id.titleTextView)?.apply {
                text = item.mainInfo
                color = themeColor
                applyColor()
            }

            // Blank secondary text leaves the description view as the layout inflated it; the icon
            // branch uses the same test to decide on its top margin.
            if (item.secondaryInfo.isNotBlank()) {
                view.findViewById<StyledTextView>(R.id.descriptionTextView)?.apply {
                    text = item.secondaryInfo
                    color = themeColor
                    isVisible = true
                    applyColor()
                }
            }

            // Only rows before the last get the spacing. For example, three bullet items get 12dp
            // after the first two rows and no margin after the third.
            if (index != data.lastIndex) {
                val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = bottomSpacing
                }
                addView(view, layoutParams)
            } else {
                // The last row uses the default params supplied by addView, with no bottom margin.
                addView(view)
            }
        }
    }
}
