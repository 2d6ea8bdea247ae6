package app.snapshot

import androidx.annotation.ColorRes

/**
 * The colours a screen that is opened (a web page, a document) is drawn in: its background, texts, icons and
 * buttons; null keeps the screen's own.
 */
data class Snapshot(
    @ColorRes val headerColorRes: Int?,
    @ColorRes val headerTitleColorRes: Int?,
    @ColorRes val arrowColorRes: Int?,
    @ColorRes val handleColorRes: Int?
)
