/*
 * Pairs a start point with a drag area and compares, hashes and prints by the contents of both.
 */
package app.tooltip.position

import android.graphics.Point
import android.graphics.Rect

class PositioningParams(val startPosition: Point, val draggingArea: Rect) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositioningParams) return false
        if (startPosition != other.startPosition) return false
        if (draggingArea != other.draggingArea) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startPosition.hashCode()
        // Multiplying by 31 keeps field order significant, and using the same two fields as equals
        // keeps the hash consistent with equality.
        result = 31 * result + draggingArea.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("PositioningParams(")
        append("startPosition=")
        append(startPosition)
        append(", ")
        append("draggingArea=")
        append(draggingArea)
        append(')')
    }


}
