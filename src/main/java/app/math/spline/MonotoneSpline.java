/*
 * Moves a 2-D point through keyframes, joining each adjacent pair with either a straight line or a
 * quarter-ellipse arc whose axes are the x and y differences. The constructor turns per-segment
 * mode codes into SplineSegment objects. Each query clamps the time to the covered range, takes
 * the first segment ending at or after it, and either interpolates linearly or calls setAngle and
 * then monotoneX/monotoneY. Arcs are walked at constant speed through a per-segment arc-length
 * table.
 */
package app.math.spline;

import java.util.Arrays;

public class MonotoneSpline extends SplineInterpolator {
    /**
     * Kept by reference and returned by getTimePoints(); must ascend for the segment search to
     * pick the right segment.
     */
    public final double[] timePoints;
    public SplineSegment[] segments;

    /**
     * Mode codes: 0 gives a line, 1 a reversed arc, 2 a forward arc, 3 alternates direction
     * starting with forward, and any other code repeats the previous mode (reversed for the first
     * segment). A line leaves the alternation alone: modes {3, 3, 0, 3} give forward, reversed,
     * line, forward.
     */
    public MonotoneSpline(int[] modes, double[] times, double[][] points) {
        this.timePoints = times;
        this.segments = new SplineSegment[times.length - 1];
        int lastMode = 1;
        int mode = 1;
        for (int i = 0; i < this.segments.length; i++) {
            int requested = modes[i];
            if (requested == 0) {
                mode = 3;
            } else if (requested == 1) {
                mode = 1;
                lastMode = 1;
            } else if (requested == 2) {
                mode = 2;
                lastMode = 2;
            } else if (requested == 3) {
                lastMode = lastMode == 1 ? 2 : 1;
                mode = lastMode;
            }
            SplineSegment[] segmentArray = this.segments;
            int next = i + 1;
            segmentArray[i] = new SplineSegment(mode, times[i], times[next], points[i][0], points[i][1], points[next][0], points[next][1]);
        }
    }

    @Override
    public double getValue(double time, int dimension) {
        // Out-of-range times are clamped, so the curve holds its end values; with a single time
        // point segments is empty and this read throws ArrayIndexOutOfBoundsException.
        if (time < this.segments[0].start) {
            time = this.segments[0].start;
        } else {
            SplineSegment[] segmentArray = this.segments;
            if (time > segmentArray[segmentArray.length - 1].end) {
                time = this.segments[this.segments.length - 1].end;
            }
        }
        // The first segment whose end is at or after time wins, so a shared boundary belongs to
        // the earlier segment. A NaN time fails every comparison and falls through to NaN;
        // dimension 0 is x, anything else y.
        for (int i = 0; i < this.segments.length; i++) {
            if (time <= this.segments[i].end) {
                if (this.segments[i].linear) {
                    return dimension == 0 ? this.segments[i].interpolateX(time) : this.segments[i].interpolateY(time);
                } else if (dimension == 0) {
                    // setAngle stores sin and cos in the segment, so it must precede monotoneX or
                    // monotoneY for the same time.
                    this.segments[i].setAngle(time);
                    return this.segments[i].monotoneX();
                } else {
                    this.segments[i].setAngle(time);
                    return this.segments[i].monotoneY();
                }
            }
        }
        return Double.NaN;
    }

    @Override
    public void getPos(double time, double[] values) {
        if (time < this.segments[0].start) {
            time = this.segments[0].start;
        }
        SplineSegment[] segmentArray = this.segments;
        if (time > segmentArray[segmentArray.length - 1].end) {
            time = this.segments[this.segments.length - 1].end;
        }
        for (int i = 0; i < this.segments.length; i++) {
            if (time <= this.segments[i].end) {
                if (this.segments[i].linear) {
                    values[0] = this.segments[i].interpolateX(time);
                    values[1] = this.segments[i].interpolateY(time);
                    return;
                }
                this.segments[i].setAngle(time);
                values[0] = this.segments[i].monotoneX();
                values[1] = this.segments[i].monotoneY();
                return;
            }
        }
    }

    @Override
    public void getPosFloat(double time, float[] values) {
        if (time < this.segments[0].start) {
            time = this.segments[0].start;
        } else {
            SplineSegment[] segmentArray = this.segments;
            if (time > segmentArray[segmentArray.length - 1].end) {
                time = this.segments[this.segments.length - 1].end;
            }
        }
        for (int i = 0; i < this.segments.length; i++) {
            if (time <= this.segments[i].end) {
                if (this.segments[i].linear) {
                    values[0] = (float) this.segments[i].interpolateX(time);
                    values[1] = (float) this.segments[i].interpolateY(time);
                    return;
                }
                this.segments[i].setAngle(time);
                values[0] = (float) this.segments[i].monotoneX();
                values[1] = (float) this.segments[i].monotoneY();
                return;
            }
        }
    }

    @Override
    public void getSlope(double time, double[] slopes) {
        if (time < this.segments[0].start) {
            time = this.segments[0].start;
        } else {
            SplineSegment[] segmentArray = this.segments;
            if (time > segmentArray[segmentArray.length - 1].end) {
                time = this.segments[this.segments.length - 1].end;
            }
        }
        for (int i = 0; i < this.segments.length; i++) {
            if (time <= this.segments[i].end) {
                if (this.segments[i].linear) {
                    slopes[0] = this.segments[i].baseX;
                    slopes[1] = this.segments[i].baseY;
                    return;
                }
                this.segments[i].setAngle(time);
                SplineSegment segment = this.segments[i];
                // Derivative of (xScale sin a, yScale cos a) with respect to the angle; its length
                // varies around an ellipse, so it is normalised and multiplied by speed.
                double slopeX = segment.xScale * segment.cosAngle;
                double slopeY = -segment.yScale * segment.sinAngle;
                double scale = segment.speed / Math.hypot(slopeX, slopeY);
                // A reversed arc's angle falls as time rises, so the tangent is negated to follow
                // the direction of travel.
                slopes[0] = (segment.reversed ? -slopeX : slopeX) * scale;
                SplineSegment segment2 = this.segments[i];
                double slopeX2 = segment2.xScale * segment2.cosAngle;
                double slopeY2 = -segment2.yScale * segment2.sinAngle;
                double scale2 = segment2.speed / Math.hypot(slopeX2, slopeY2);
                slopes[1] = segment2.reversed ? -slopeY2 * scale2 : slopeY2 * scale2;
                return;
            }
        }
    }

    @Override
    public double[] getTimePoints() {
        return this.timePoints;
    }

    /**
     * One curve piece. A line keeps its endpoints and velocity in baseX/baseY; an arc keeps the
     * ellipse centre in baseX/baseY, signed axes in xScale/yScale, and arcTable, which maps
     * arc-length fraction to angle fraction.
     */
    public static class SplineSegment {
        /**
         * Scratch buffer of cumulative lengths at 1-degree steps, rewritten by each arc
         * constructor; only arcTable survives per segment.
         */
        public static double[] arcSamples = new double[91];
        public double[] arcTable;
        public double baseX;
        public double baseY;
        public double cosAngle;
        public double endX;
        public double endY;
        public double start;
        public double end;
        public double startX;
        public double startY;
        public double xScale;
        public double yScale;
        public double speed;
        public double sinAngle;
        public boolean linear = false;
        public double invDuration;
        public double arcLength;
        public boolean reversed;

        /**
         * Mode 1 reverses, mode 3 forces a line, and an arc whose x or y change is under 0.001 in
         * magnitude also becomes a line, e.g. (0,0) to (5,0.0005).
         */
        public SplineSegment(int mode, double startTime, double endTime, double x0, double y0, double x1, double y1) {
            this.reversed = mode == 1;
            this.start = startTime;
            this.end = endTime;
            this.invDuration = 1.0d / (endTime - startTime);
            if (3 == mode) {
                this.linear = true;
            }
            double dx = x1 - x0;
            double dy = y1 - y0;
            if (!this.linear && !(Math.abs(dx) < 0.001d) && !(Math.abs(dy) < 0.001d)) {
                this.arcTable = new double[101];
                // For a forward arc the centre is (x0, y1), so angle 0 lands on (x0, y0) and π/2
                // on (x1, y1); a reversed arc uses centre (x1, y0) and is walked from π/2 down to
                // 0, reaching the same endpoints while bulging the other way.
                this.xScale = dx * (this.reversed ? -1 : 1);
                this.yScale = dy * (this.reversed ? 1 : -1);
                this.baseX = this.reversed ? x1 : x0;
                this.baseY = this.reversed ? y0 : y1;
                double dyReversed = y0 - y1;
                // sample the length of the quarter-ellipse arc at evenly spaced angles
                double length = 0.0d;
                int i = 0;
                double previousX = 0.0d;
                double previousY = 0.0d;
                while (true) {
                    double[] samples = arcSamples;
                    if (i >= samples.length) {
                        break;
                    }
                    double radians = Math.toRadians(i * 90.0d / (samples.length - 1));
                    double x = Math.sin(radians) * dx;
                    double y = Math.cos(radians) * dyReversed;
                    if (i > 0) {
                        length += Math.hypot(x - previousX, y - previousY);
                        arcSamples[i] = length;
                    }
                    i++;
                    previousY = y;
                    previousX = x;
                }
                // Example: when |dx| equals |dy| every chord is the same, so the normalised
                // samples are i/90, arcTable becomes k/100, and the angle grows uniformly with
                // time.
                this.arcLength = length;
                int j = 0;
                while (true) {
                    double[] samples = arcSamples;
                    if (j >= samples.length) {
                        break;
                    }
                    samples[j] = samples[j] / length;
                    j++;
                }
                // map evenly spaced arc-length fractions back to angle fractions
                int k = 0;
                while (true) {
                    double[] table = this.arcTable;
                    if (k >= table.length) {
                        break;
                    }
                    double fraction = (double) k / (table.length - 1);
                    // Normalised cumulative lengths ascend, as binarySearch requires. A hit gives
                    // index/90; otherwise the insertion point p = -found - 1 lies between samples
                    // p - 1 and p and the angle fraction is interpolated. Example: 0.5 lying a
                    // third of the way from sample 44 to 45 gives (44 + 1/3) / 90.
                    int found = Arrays.binarySearch(arcSamples, fraction);
                    if (found >= 0) {
                        this.arcTable[k] = (double) found / (arcSamples.length - 1);
                    } else if (found == -1) {
                        this.arcTable[k] = 0.0d;
                    } else {
                        int insertion = -found;
                        int lower = insertion - 2;
                        this.arcTable[k] = (lower + ((fraction - arcSamples[lower]) / (arcSamples[insertion - 1] - arcSamples[lower]))) / (arcSamples.length - 1);
                    }
                    k++;
                }
                this.speed = this.arcLength * this.invDuration;
                return;
            }
            // Line fallback. Example: (0,0) to (3,4) over 2 time units gives arcLength 5, speed
            // 2.5, baseX 1.5 and baseY 2, which getSlope returns as they are.
            this.linear = true;
            this.startX = x0;
            this.endX = x1;
            this.startY = y0;
            this.endY = y1;
            double hypot = Math.hypot(dy, dx);
            this.arcLength = hypot;
            this.speed = hypot * this.invDuration;
            this.baseX = dx / (this.end - this.start);
            this.baseY = dy / (this.end - this.start);
        }

        /**
         * No clamping here; callers pass a time already clamped into this segment, which keeps the
         * fraction in [0, 1].
         */
        public double interpolateX(double time) {
            double fraction = (time - this.start) * this.invDuration;
            double from = this.startX;
            return from + ((this.endX - from) * fraction);
        }

        public double interpolateY(double time) {
            double fraction = (time - this.start) * this.invDuration;
            double from = this.startY;
            return from + ((this.endY - from) * fraction);
        }

        public double monotoneX() {
            return this.baseX + (this.xScale * this.sinAngle);
        }

        public double monotoneY() {
            return this.baseY + (this.yScale * this.cosAngle);
        }

        /**
         * Turns time into a segment fraction, counted from the end for a reversed arc, clamps it
         * to [0, 1] and maps it through arcTable so equal time steps cover equal arc length; the
         * constant below is π/2. Example: fraction 0.255 gives position 25.5, halfway between
         * arcTable[25] and arcTable[26].
         */
        public void setAngle(double time) {
            double fraction = (this.reversed ? this.end - time : time - this.start) * this.invDuration;
            if (fraction <= 0.0d) {
                fraction = 0.0d;
            } else if (!(fraction >= 1.0d)) {
                double[] table = this.arcTable;
                double position = fraction * (table.length - 1);
                int index = (int) position;
                fraction = table[index] + ((position - index) * (table[index + 1] - table[index]));
            } else {
                fraction = 1.0d;
            }
            double angle = fraction * 1.5707963267948966d;
            this.sinAngle = Math.sin(angle);
            this.cosAngle = Math.cos(angle);
        }
    }
}
