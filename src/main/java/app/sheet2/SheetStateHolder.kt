package app.sheet2

/**
 * Links a stories page's video to the page indicator: the page is set as playback once it is
 * shown, and the indicator's VideoProgressAnimator reads the progress from it. Null until then.
 */
class SheetStateHolder {
    var playback: VideoPlayback? = null
}
