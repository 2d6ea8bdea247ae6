package app.math.spline;

import androidx.constraintlayout.core.motion.utils.LinearCurveFit;

/**
 * Straight segments between the time points, handed on to ConstraintLayout's LinearCurveFit.
 */
public class LinearSpline extends SplineInterpolator {
    private final LinearCurveFit fit;

    public LinearSpline(double[] times, double[][] values) {
        this.fit = new LinearCurveFit(times, values);
    }

    @Override
    public double getValue(double time, int dimension) {
        return fit.getPos(time, dimension);
    }

    @Override
    public void getPos(double time, double[] values) {
        fit.getPos(time, values);
    }

    @Override
    public void getPosFloat(double time, float[] values) {
        fit.getPos(time, values);
    }

    @Override
    public void getSlope(double time, double[] slopes) {
        fit.getSlope(time, slopes);
    }

    @Override
    public double[] getTimePoints() {
        return fit.getTimePoints();
    }
}
