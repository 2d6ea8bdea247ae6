package map.widget.positioning

/** The side of its anchor that a tooltip is placed on. */
enum class TooltipPosition { TOP, BOTTOM, LEFT, RIGHT }
