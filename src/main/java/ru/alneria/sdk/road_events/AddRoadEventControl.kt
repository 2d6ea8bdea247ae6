/*
 * Base FrameLayout for controls that bind to an AddRoadEventCardModel. Subclasses subscribe in
 * attachToModel and store every resource in closeables, which detachFromModel closes and clears.
 * Binding happens only while the view is attached to a window. A model set earlier is bound in
 * onAttachedToWindow, and replacing the model or leaving the window releases the bindings.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

public abstract class AddRoadEventControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    public val closeables = mutableListOf<AutoCloseable>()

    public var model: AddRoadEventCardModel? = null
        set(value) {
            // Setting the same model again does nothing, which avoids a needless detach and
            // re-attach.
            if (field == value) {
                return
            }

            if (field != null) {
                detachFromModel()
            }

            field = value

            // If the view is not in a window yet, binding waits for onAttachedToWindow. Setting
            // null leaves the control unbound.
            if (field != null && isAttachedToWindow) {
                attachToModel(field!!)
            }
        }

    public open fun detachFromModel() {
        closeables.forEach { it.close() }
        closeables.clear()
    }

    public abstract fun attachToModel(model: AddRoadEventCardModel)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        model?.let { attachToModel(it) }
    }

    /**
     * The model field is kept, so attaching to a window again binds the same model.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        detachFromModel()
    }
}
