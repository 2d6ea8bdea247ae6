package app.math.spline;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

/**
 * A smooth monotonic cubic through the time points, handed on to ConstraintLayout's MonotonicCurveFit.
 */
public class CubicSpline extends SplineInterpolator {
    private final MonotonicCurveFit fit;

    public CubicSpline(double[] times, double[][] values) {
        this.fit = new MonotonicCurveFit(times, values);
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
