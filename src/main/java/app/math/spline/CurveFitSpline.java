package app.math.spline;

import androidx.constraintlayout.core.motion.utils.CurveFit;

/**
 * A spline handed on to one of ConstraintLayout's curve fits (CubicSpline, LinearSpline).
 */
abstract class CurveFitSpline extends SplineInterpolator {
    private final CurveFit fit;

    CurveFitSpline(CurveFit fit) {
        this.fit = fit;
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
