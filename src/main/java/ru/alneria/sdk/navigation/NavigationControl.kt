/*
 * Base for views that bind to the navigation UI Model. On attach it finds the enclosing
 * NavigationView and takes its manager's uiModel, and on detach it clears the model, which
 * releases the subscriptions.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Abstract class for navigation controls. Note that controls must be placed inside a [NavigationView].
 */
public abstract class NavigationControl : FrameLayout {
    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle)

    public val closeables = mutableListOf<AutoCloseable>()
    public var model: Model? = null
        /**
         * Assigning the same model does nothing. Otherwise the old model is detached and every
         * subscription in closeables is closed before the new model attaches.
         */
        internal set(v) {
            if (field != v) {
                field?.let { oldModel ->
                    detachFromModel(oldModel)
                    closeables.forEach { it.close() }
                    closeables.clear()
                }
                field = v
                v?.let(this::attachToModel)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val view = findNavigationView(this)
            ?: throw RuntimeException("NavigationControl should be placed inside NavigationView")
        // A null navigationManager leaves model null, so attachToModel is not called.
        model = view.navigationManager?.uiModel
    }

    override fun onDetachedFromWindow() {
        model = null
        super.onDetachedFromWindow()
    }

    public abstract fun attachToModel(model: Model)
    public open fun detachFromModel(model: Model) = Unit
}
