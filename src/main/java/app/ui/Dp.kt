package app.ui

/** This many dp in pixels of the system display (DeviceUtils.dpToPx). */
val Int.dp: Int
    get() = DeviceUtils.dpToPx(this)

/** This many dp in pixels of the system display (DeviceUtils.dpToPx). */
fun Int.dpToPx(): Int = DeviceUtils.dpToPx(this)

/** The display's real size, system bars included; null without a context (DeviceUtils.getRealScreenSize). */
fun android.content.Context?.getRealScreenSize(): android.graphics.Point? = DeviceUtils.getRealScreenSize(this)
