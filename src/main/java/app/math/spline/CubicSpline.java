package app.math.spline;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

/**
 * A smooth monotonic cubic through the time points, handed on to ConstraintLayout's MonotonicCurveFit.
 */
public class CubicSpline extends CurveFitSpline {
    public CubicSpline(double[] times, double[][] values) {
        super(new MonotonicCurveFit(times, values));
    }
}
