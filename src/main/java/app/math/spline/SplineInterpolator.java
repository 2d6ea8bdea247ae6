/*
 * Abstract base for curves sampled by time, with create() choosing an implementation from an
 * integer type code: 0 gives LinearSpline, 2 gives ConstantSpline, and any other code gives
 * CubicSpline. ConstantSpline returns its stored values at any time, reports zero slopes and lists
 * its single time as the only time point.
 */
package app.math.spline;

public abstract class SplineInterpolator {
    public abstract double getValue(double time, int dimension);

    public abstract void getPos(double time, double[] values);

    public abstract void getPosFloat(double time, float[] values);

    public abstract void getSlope(double time, double[] slopes);

    public abstract double[] getTimePoints();

    public static SplineInterpolator create(int type, double[] times, double[][] values) {
        // a single time point always gives a constant curve
        if (times.length == 1) {
            type = 2;
        }
        switch (type) {
            case 0:
                return new LinearSpline(times, values);
            case 2:
                return new ConstantSpline(times[0], values[0]);
            default:
                return new CubicSpline(times, values);
        }
    }

    public static class ConstantSpline extends SplineInterpolator {
        public double time;
        public double[] values;

        public ConstantSpline(double time, double[] values) {
            this.time = time;
            this.values = values;
        }

        @Override
        public double getValue(double time, int dimension) {
            // Time is ignored; dimension must be below values.length.
            return this.values[dimension];
        }

        @Override
        public void getPos(double time, double[] values) {
            double[] source = this.values;
            System.arraycopy(source, 0, values, 0, source.length);
        }

        @Override
        public void getPosFloat(double time, float[] values) {
            for (int i = 0; i < this.values.length; i++) {
                values[i] = (float) this.values[i];
            }
        }

        @Override
        public void getSlope(double time, double[] slopes) {
            for (int i = 0; i < this.values.length; i++) {
                slopes[i] = 0.0d;
            }
        }

        @Override
        public double[] getTimePoints() {
            // A fresh array on each call, so callers cannot change the stored time through it.
            return new double[]{this.time};
        }
    }
}
