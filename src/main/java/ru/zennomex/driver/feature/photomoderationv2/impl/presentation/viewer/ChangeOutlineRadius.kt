/*
 * A framework Transition that animates a view's corner radius between two sizes read from XML
 * attributes. The start and end captures each pick a radius from whether the view's current
 * outline is empty. createAnimator turns clipping on for the view. It then drives an int animation
 * through a private Property whose setter installs a new OutlineRadiusProvider on every frame, so
 * the view's clip follows the animated radius.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.presentation.viewer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Outline
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewGroup
import ru.zennomex.driver.R

internal class ChangeOutlineRadius(context: Context, attrs: AttributeSet) :
    Transition(context, attrs) {
    private val unroundedRadius: Int
    private val roundedRadius: Int

    /**
     * A missing attribute gives a radius of 0. The typed array is recycled once both values are
     * read.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChangeOutlineRadius)
        roundedRadius = a.getDimensionPixelSize(R.styleable.ChangeOutlineRadius_roundedRadius, 0)
        unroundedRadius =
            a.getDimensionPixelSize(R.styleable.ChangeOutlineRadius_unroundedRadius, 0)
        a.recycle()
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val roundedOutline = Outline()
        val view = transitionValues.view
        val values = transitionValues.values
        // The !! throws if the view has no outline provider set.
        view.outlineProvider!!.getOutline(view, roundedOutline)
        // End state: an empty outline maps to unroundedRadius, any other outline to roundedRadius,
        // which is the reverse of the start mapping.
        values[PROP_RADIUS] = if (roundedOutline.isEmpty) unroundedRadius else roundedRadius
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        val unroundedOutline = Outline()
        val view = transitionValues.view
        val values = transitionValues.values
        view.outlineProvider!!.getOutline(view, unroundedOutline)
        // An empty start outline maps to roundedRadius. So an empty outline at both ends animates
        // from rounded to unrounded, and a non-empty one at both ends animates from unrounded to
        // rounded.
        values[PROP_RADIUS] = if (unroundedOutline.isEmpty) roundedRadius else unroundedRadius
    }

    override fun getTransitionProperties(): Array<String> {
        return TRANSITION_PROPERTIES
    }

    override fun createAnimator(
        sceneRoot: ViewGroup, startValues: TransitionValues,
        endValues: TransitionValues
    ): Animator {
        val view = endValues.view
        // Without clipping, the changing outline would only shape shadows and would not cut the
        // content.
        view.clipToOutline = true
        val startRadius = startValues.values[PROP_RADIUS] as Int
        val endRadius = endValues.values[PROP_RADIUS] as Int
        return ObjectAnimator.ofInt(
            view,
            OutlineRadiusProperty.OUTLINE_RADIUS_PROPERTY,
            startRadius,
            endRadius
        )
    }

    private class OutlineRadiusProperty private constructor() : Property<View, Int>(
        Int::class.java, "outlineRadius"
    ) {
        override fun get(view: View): Int {
            // The getter is not needed, because both start and end values are passed to ofInt.
            return 0 // No getter
        }

        override fun set(view: View, radius: Int) {
            // Replacing the provider makes the view query the outline again using the new radius.
            view.outlineProvider = OutlineRadiusProvider(radius)
        }

        companion object {
            val OUTLINE_RADIUS_PROPERTY = OutlineRadiusProperty()
        }
    }

    companion object {
        /**
         * The key follows the package:class:property naming that Transition values use.
         */
        private const val PROP_RADIUS = "ChangeOutlineRadius:radius"
        private val TRANSITION_PROPERTIES = arrayOf(PROP_RADIUS)
    }
}
