package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * Keyframe wraps the instantaneous start and end values of an animation as well
 * as the progress value in the animation (between 0 and 1) at which this keyframe
 * occurs and the interpolator to be used during this keyframe.
 * <p>
 * A keyframe can either be an interpolation between two values or it can be a hold for a
 * single value. A hold keyframe simply has startValue equal to endValue and interpolator
 * equal to null.
 */
public class Keyframe<T> {
    public final LottieComposition composition;

    /**
     * may be null if both values of type T are equal (hold keyframe)
     */
    public final Interpolator interpolator;

    /**
     * Cached value computed from keyframe information so that we don't recompute on every set.
     */
    public float startProgress;

    /**
     * Cached value computed from keyframe information so that we don't recompute on every set.
     */
    public float endProgress;

    public final float startFrame;

    public Float endFrame;

    public final T startValue;
    public T endValue;

    /**
     * Distinct initial values for the cache fields; the shown code never compares against them.
     */
    public float startFrameCache = -3987645.8f;
    public float endFrameCache = -3987645.8f;
    public int pathCp1Cache = 784923401;
    public int pathCp2Cache = 784923401;
    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    public Keyframe(
            LottieComposition composition, T startValue, T endValue,
            Interpolator interpolator, float startFrame, Float endFrame) {
        // Float.MIN_VALUE marks the progress values as not yet computed; the getters replace it
        // lazily.
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.pathCp1 = null;
        this.pathCp2 = null;

        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Keyframe with only a start value.
     */
    public Keyframe(T value) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.pathCp1 = null;
        this.pathCp2 = null;

        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        // Without a composition, the getters report the full range [0, 1] regardless of these
        // frames.
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;

    }

    /**
     * Whether this keyframe is a single value hold.
     */
    public boolean isHold() {
        return interpolator == null;
    }

    /**
     * @param progress Value between 0 and 1
     */
    public boolean containsProgress(float progress) {
        // Half-open range, so a boundary progress belongs to the next keyframe. For [0.25, 0.5),
        // 0.5 is not contained, and progress 1 is never contained.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * @return The normalized progress value for the start of this keyframe in the overall animation.
     */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition starting at frame 0 with 100 frames, startFrame 25, gives 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    /**
     * @return The normalized progress value for the end of this keyframe in the overall animation.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame makes this keyframe run to the end of the animation.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float progressCp = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                // Continuing the example, endFrame 50 adds 25/100, giving 0.5.
                endProgress = progressCp + durationProgress;
            }
        }
        return endProgress;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
