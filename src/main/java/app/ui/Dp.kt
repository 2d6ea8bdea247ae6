package app.ui

/** This many dp in pixels of the system display (DeviceUtils.dpToPx). */
val Int.dp: Int
    get() = DeviceUtils.dpToPx(this)
