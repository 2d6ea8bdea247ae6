/*
 * Shows a list of tags as wrapping badges. setTags clears the layout, then builds one TagBadgeView
 * per Tag and adds them in list order. A transparent 12dp divider is drawn only between
 * neighbouring items. A tag with an icon has its SVG, read from a content URI, drawn into a square
 * bitmap and optionally recoloured before the fill, padding, text and text colour are set.
 */
package ru.zennomex.driver.wilhelm.design.system.badges.tag

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import com.caverock.androidsvg.SVG
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import logging.Logger
import model.Tag
import model.TagBadgeView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import dimens.dpToPx

class TagListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs) {

  init {
    flexWrap = FlexWrap.WRAP
    setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
    // setDividerDrawable serves as both the horizontal and the vertical divider, so badges get
    // 12dp gaps within a row and between wrapped rows.
    setDividerDrawable(ShapeDrawable().apply {
      intrinsicWidth = 12.dpToPx
      intrinsicHeight = 12.dpToPx
      setTint(Color.TRANSPARENT)
    })
  }

  fun setTags(tags: List<Tag>) {
    // Clearing first makes each call replace the badges rather than append; an empty list leaves
    // the layout empty.
    removeAllViews()
    tags
      .map { tag -> TagBadgeView(context, null).apply {
        tag.icon?.let { icon ->
          imageTintEnabled = false
          // Render the SVG icon into a square bitmap of the badge's image size
          val picture = SVG.getFromInputStream(context.contentResolver.openInputStream(icon.uri)).renderToPicture()
          val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
          val canvas = Canvas(bitmap)
          // The destination Rect scales the whole picture to fill the imageSize square.
          canvas.drawPicture(picture, Rect(0, 0, imageSize, imageSize))
          canvas.save()
          startImage = BitmapDrawable(context.resources, bitmap).apply {
            icon.color?.let { iconColor ->
              colorFilter = PorterDuffColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN)
            }
          }
          updateImages()
        }
        setFillColor(Color.parseColor(tag.backgroundColor))
        // Only the left padding changes: 8dp without an icon, 6dp when one sits at the start.
        setPadding(
          if (tag.icon == null) 8.dpToPx else 6.dpToPx,
          paddingTop,
          paddingRight,
          paddingBottom
        )
        text = tag.text
        try {
          // valueOf needs an exact, case-sensitive constant name; on no match the error is logged
          // and the badge keeps its previous textColor.
          textColor = TextColor.valueOf(tag.textColor)
        } catch (ex: IllegalArgumentException) {
          Logger.e(Throwable("Tag text color not supported: ${tag.textColor}.", ex))
        }
        updateTextView()
      }}
      .forEach { addView(it) }
  }

}
