package app.math.spline;

import androidx.constraintlayout.core.motion.utils.LinearCurveFit;

/**
 * Straight segments between the time points, handed on to ConstraintLayout's LinearCurveFit.
 */
public class LinearSpline extends CurveFitSpline {
    public LinearSpline(double[] times, double[][] values) {
        super(new LinearCurveFit(times, values));
    }
}
